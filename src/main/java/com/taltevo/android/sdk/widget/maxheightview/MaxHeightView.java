/*
 * Caps the height of a frame layout at a fraction of the screen height, which a fixed XML
 * dimension can lower further. The constructors read the attributes, and init then resolves the
 * single cap mMaxHeight once. onMeasure forces every incoming height spec under that cap before
 * normal frame measurement.
 */
package com.taltevo.android.sdk.widget.maxheightview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taltevo.android.sdk.widget.R;

public class MaxHeightView extends FrameLayout {

    public static final float DEFAULT_MAX_RATIO = 0.6F;//默认的最大高度百分比
    public static final float DEFAULT_MAX_HEIGHT = 0;
    public float mMaxRatio = DEFAULT_MAX_RATIO;
    /**
     * Holds the XML dimension in pixels until init replaces it with the resolved cap. A value of 0
     * or less means no dimension was given.
     */
    public float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightView(Context context) {
        super(context);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight(Context context) {
                // Called only from init during construction, so the cap does not follow later
                // changes in screen height.
                return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight();
    }

    /**
     * 求出自定义属性配置的真实最大高度
     */
    private void init() {
        // On a 2000px screen with ratio 0.6, no dimension gives a cap of 1200, a dimension of 800
        // gives 800, and a dimension of 1500 gives 1200.
        if (mMaxHeight <= 0) {
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int count = a.getIndexCount();
        // Loops only over the attributes actually set, so unset ones keep their defaults.
        for (int i = 0; i < count; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.MaxHeightView_mhv_HeightRatio) {
                mMaxRatio = a.getFloat(index, DEFAULT_MAX_RATIO);
            } else if (index == R.styleable.MaxHeightView_mhv_HeightDimen) {
                mMaxHeight = a.getDimension(index, DEFAULT_MAX_HEIGHT);
            }
        }
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            // The incoming size is clamped to the cap in every mode and an unspecified mode
            // becomes AT_MOST, so children can never be measured taller than mMaxHeight.
            size = size <= mMaxHeight ? size : (int) mMaxHeight;
        }
        // With no parent limit, the cap becomes an upper bound, so the frame can still measure
        // smaller than the cap when its content is short.
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            size = (int) mMaxHeight;
            mode = View.MeasureSpec.AT_MOST;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            size = size <= mMaxHeight ? size : (int) mMaxHeight;
        }
        // With a 1200 cap, an AT_MOST 1800 spec reaches the frame as AT_MOST 1200, and EXACTLY
        // 1500 becomes EXACTLY 1200.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(size, mode));
    }
}
