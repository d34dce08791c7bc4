/*
 * Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, served only from JitPack, not Maven
 * Central): a bar with two thumbs on the range 0..30 (layout attributes are not read); a touch
 * moves the nearer thumb and tells the listener. Only the members the app uses; the indicator
 * format is kept but no indicator is drawn.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar mLeftSeekBar = new SeekBar();
    private final SeekBar mRightSeekBar = new SeekBar();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin = 0;
    /**
     * RangeSeekBar's own default maximum is 100; this stub fixes the range at 0 to 30.
     */
    private float mMax = 30;
    private float mLeft = 0;
    private float mRight = 30;
    private String mIndicatorTextDecimalFormat;
    private OnRangeChangedListener mListener;
    private boolean mTouchLeft;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return mRightSeekBar;
    }

    public void setIndicatorTextDecimalFormat(String format) {
        mIndicatorTextDecimalFormat = format;
    }

    public float getMaxProgress() {
        return mMax;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        mLeft = Math.max(mMin, Math.min(leftValue, mMax));
        mRight = Math.max(mLeft, Math.min(rightValue, mMax));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeft, mRight, false);
        }
    }

    private float valueAt(float x) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float fraction = Math.max(0, Math.min(1, (x - getPaddingLeft()) / width));
        // Rounds to whole values; RangeSeekBar moves continuously unless steps are set.
        return Math.round(mMin + fraction * (mMax - mMin));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchLeft = Math.abs(value - mLeft) <= Math.abs(value - mRight);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mTouchLeft);
                }
                // fall through: the press already moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (mTouchLeft) {
                    mLeft = Math.min(value, mRight);
                } else {
                    mRight = Math.max(value, mLeft);
                }
                invalidate();
                if (mListener != null) {
                    mListener.onRangeChanged(this, mLeft, mRight, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, mTouchLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getHeight() / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + width * (mLeft - mMin) / (mMax - mMin);
        float right = getPaddingLeft() + width * (mRight - mMin) / (mMax - mMin);
        mPaint.setStrokeWidth(6);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(getPaddingLeft(), top, getPaddingLeft() + width, top, mPaint);
        mPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawLine(left, top, right, top, mPaint);
        canvas.drawCircle(left, top, 16, mPaint);
        canvas.drawCircle(right, top, 16, mPaint);
    }
}
