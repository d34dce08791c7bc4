/*
 * A FrameLayout whose height is capped during measuring. The cap comes from the HeightRatio and
 * HeightDimen attributes. With no dimension it is the ratio (default 0.6) times the screen height;
 * otherwise it is the smaller of the dimension and that ratio height. Each constructor computes
 * the cap once in init(), after initAttrs has read the attributes, and onMeasure clamps the
 * incoming height spec to it.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class MaxHeightFrameLayout extends FrameLayout {

    public static final float DEFAULT_MAX_RATIO = 0.6F;
    /**
     * Zero marks the height as unset: init() treats any value at or below it as no dimension
     * given.
     */
    public static final float DEFAULT_MAX_HEIGHT = 0F;

    public float mMaxRatio = DEFAULT_MAX_RATIO;
    public float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightFrameLayout(Context context) {
        super(context);
        init();
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    private int getScreenHeight(Context context) {
        // Reads the default display's height in pixels from the window manager.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    private void init() {
        // 未设置mMaxHeight时按屏幕高度比例计算, 否则取两者中较小值
        if (mMaxHeight <= DEFAULT_MAX_HEIGHT) {
            // Example: on a 2000 px screen with the default ratio the cap is 1200 px. With
            // HeightDimen 800 px the else branch keeps 800.
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightFrameLayout);
        int size = typedArray.getIndexCount();
        for (int i = 0; i < size; i++) {
            int index = typedArray.getIndex(i);

            // Only attributes actually present in the XML show up in the index list, so unset ones
            // keep their defaults.
            if (index == R.styleable.MaxHeightFrameLayout_HeightRatio) {
                mMaxRatio = typedArray.getFloat(index, DEFAULT_MAX_RATIO);
            } else if (index == R.styleable.MaxHeightFrameLayout_HeightDimen) {
                mMaxHeight = typedArray.getDimension(index, DEFAULT_MAX_HEIGHT);
            }
        }
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY or AT_MOST mode is kept and only the size is clamped, so an EXACTLY spec is
        // narrowed to the cap.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            if (height > mMaxHeight) {
                height = (int) mMaxHeight;
            }
        }

        // An UNSPECIFIED spec is turned into AT_MOST the cap, so children are measured within it.
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = (int) mMaxHeight;
            mode = MeasureSpec.AT_MOST;
        }

        // This branch also handles the spec just converted from UNSPECIFIED, whose height already
        // equals the cap.
        if (mode == MeasureSpec.AT_MOST) {
            if (height > mMaxHeight) {
                height = (int) mMaxHeight;
            }
        }

        //将限制后的高度信息返回
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
    }

    /**
     * The value is stored as given, without the ratio clamp init() applies, and onMeasure reads it
     * on its next pass. This method does not request a layout itself.
     */
    public void setMaxHeight(float maxHeight){
        this.mMaxHeight = maxHeight;
    }

}
