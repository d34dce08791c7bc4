/*
 * Draws one drawable as a draggable button inside the view and keeps its top-left corner as
 * fractions (0 to 1) of the view's width and height. init must run first, since it loads the
 * drawable, builds the gesture detector and restores the saved fractions. A press inside the
 * button records a down point, and moving past a density-scaled threshold turns it into a drag
 * that changes only a temporary offset. Release folds that offset into the fractions, clamps them
 * and writes them to shared preferences, while taps and long presses inside the button reach the
 * listener through the gesture detector.
 */
package com.taltevo.android.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class FloatingView extends View {
    public static final String TAG = FloatingView.class.getSimpleName();

    public static final String KEY_LOCATION = "key_location";
    /**
     * Threshold in density-independent pixels; init scales it, so at a density of 3 the finger
     * must move more than 30 px before a drag starts.
     */
    public static final int MIN_MOVE = 10;
    public static final String PREFERENCES_KEY_PROPORTION_X = "floatingview-proportion-x";
    public static final String PREFERENCES_KEY_PROPORTION_Y = "floatingview-proportion-y";

    public interface OnClickButtonListener {
        void onClickButton();

        void onLongClickButton();
    }

    public Drawable mButtonDrawable;
    public Rect mButtonRect = new Rect();
    public int mButtonWidth, mButtonHeight;

    public GestureDetector mGestureDetector;
    public int mMinMove;
    public boolean mInMoving;
    public PointF mDownPointF;

    public OnClickButtonListener mOnClickListener;
    /**
     * Drag offset as a fraction of the view size, measured from the down point; it is zero outside
     * a drag and joins the stored fractions only on release.
     */
    public float mProportionOffsetX;
    public float mProportionOffsetY;
    public float mProportionX;
    public float mProportionY;

    public FloatingView(Context context) {
        super(context);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A fraction of 1 still lets the button overhang the edge; getButtonRect corrects that when
     * converting to pixels.
     */
    private void adjustProportionXY() {
        if (mProportionX > 1) {
            mProportionX = 1;
        } else if (mProportionX < 0) {
            mProportionX = 0;
        }

        if (mProportionY > 1) {
            mProportionY = 1;
        } else if (mProportionY < 0) {
            mProportionY = 0;
        }
    }

    private void calculateMove(float x, float y) {
        if (null == mDownPointF)
            return;

        // Either axis passing mMinMove starts the drag, and mInMoving then stays true until up or
        // cancel, so small later motions still move the button.
        if (!mInMoving) {
            if (Math.abs(x - mDownPointF.x) > mMinMove
                    || Math.abs(y - mDownPointF.y) > mMinMove) {
                mInMoving = true;
            }
        }

        if (!mInMoving)
            return;

        // The offset is taken from the down point, not the previous event, so it replaces rather
        // than accumulates: 100 px right in a 1000 px wide view gives 0.1.
        mProportionOffsetX = (x-mDownPointF.x)/getWidth();
        mProportionOffsetY = (y-mDownPointF.y)/getHeight();

    }

    /**
     * 获得计算位置的矩形
     */
    private Rect getButtonRect() {
        // Example: width 1000, fraction 0.95, no offset and a 100 px button give left 950; 950 +
        // 100 exceeds 1000, so left becomes 900, flush with the right edge.
        int left = (int) (getWidth() * (mProportionX + mProportionOffsetX));
        int top = (int) (getHeight() * (mProportionY + mProportionOffsetY));
        // 限制位置，防止滑出屏幕
        if (left + mButtonWidth > getWidth()) {
            left = getWidth() - mButtonWidth;
        } else if (left < 0) {
            left = 0;
        }
        if ((top + mButtonHeight) > getHeight()) {
            top = getHeight() - mButtonHeight;
        } else if (top < 0) {
            top = 0;
        }
        mButtonRect.set(left, top, left + mButtonWidth, top + mButtonHeight);
        return mButtonRect;
    }

    /**
     * 判断当前点击的位置是否在动画球区域里
     */
    private boolean isInButton(MotionEvent event) {
        int x = (int) (event.getX());
        int y = (int) (event.getY());
        return getButtonRect().contains(x, y);
    }

    /**
     * 读取位置
     */
    private void loadPonit() {
        // Missing values default to 1, which the edge clamp in getButtonRect turns into the
        // bottom-right corner.
        mProportionX = getContext().getSharedPreferences(KEY_LOCATION, Context.MODE_PRIVATE).getFloat(PREFERENCES_KEY_PROPORTION_X, 1);
        mProportionY = getContext().getSharedPreferences(KEY_LOCATION, Context.MODE_PRIVATE).getFloat(PREFERENCES_KEY_PROPORTION_Y, 1);
        adjustProportionXY();
    }

    /**
     * 保存位置
     */
    private void savePonit() {
        // Folding the offset in and zeroing it keeps the drawn position unchanged, apart from
        // clamping.
        mProportionX += mProportionOffsetX;
        mProportionY += mProportionOffsetY;

        mProportionOffsetX = 0;
        mProportionOffsetY = 0;

        adjustProportionXY();

        SharedPreferences.Editor editor = getContext().getSharedPreferences(KEY_LOCATION, Context.MODE_PRIVATE).edit();
        editor.putFloat(PREFERENCES_KEY_PROPORTION_X, mProportionX);
        editor.putFloat(PREFERENCES_KEY_PROPORTION_Y, mProportionY);
        editor.apply();
    }

    /**
     * 设置可以拖动的球的图片
     */
    public void init(int resId) {
        mMinMove = (int) (MIN_MOVE * getResources().getDisplayMetrics().density);
        mButtonDrawable = getResources().getDrawable(resId);
        mButtonWidth = mButtonDrawable.getIntrinsicWidth();
        mButtonHeight = mButtonDrawable.getIntrinsicHeight();
        mButtonDrawable.setBounds(0, 0, mButtonWidth, mButtonHeight);

        mGestureDetector = new GestureDetector(getContext(), mGestureListener);
        loadPonit();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The drawable's bounds start at 0,0, so translating the canvas to the freshly computed
        // rect places it.
        getButtonRect();
        canvas.translate(mButtonRect.left, mButtonRect.top);
        mButtonDrawable.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the gesture detector first, so taps and long presses are reported
        // whatever the switch below returns.
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the button leaves mDownPointF null and returns false, so, as for
                // any View, the rest of that gesture is not delivered here.
                if (isInButton(event)) {
                    mDownPointF = new PointF(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                calculateMove(event.getX(), event.getY());

                // Returns true only when a drag happened, and only then is the new position saved.
                mDownPointF = null;
                if (mInMoving) {
                    mInMoving = false;
                    savePonit();
                    return true;
                } else {
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                calculateMove(event.getX(), event.getY());
                break;
        }

        if (null != mDownPointF)
            invalidate();

        return (null != mDownPointF);
    }

    public GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener(){

        @Override
        public void onLongPress(MotionEvent e) {
            if (isInButton(e) && null != mOnClickListener) {
                mOnClickListener.onLongClickButton();
            }
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (isInButton(e) && null != mOnClickListener) {
                mOnClickListener.onClickButton();
            }
            return true;
        }
    };

    public void setOnClickButtonListener(OnClickButtonListener listener) {
        mOnClickListener = listener;
    }

}
