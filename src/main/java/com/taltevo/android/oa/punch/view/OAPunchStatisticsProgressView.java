/*
 * Draws a ring that is open at the bottom. It has a translucent 250-degree track starting at 145°
 * with rounded ends, and a white progress arc on top with round caps. setMaxAngle sets a target
 * rate and restarts the arc from zero. Each onDraw paints the current rate, reports it to the
 * OnChangedListener, then raises the rate by 2 (clamped to the target) and invalidates, so the arc
 * grows frame by frame until it reaches the target. init builds all geometry from density-scaled
 * sizes around the ring centre, and onDraw moves the canvas to that centre before drawing.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OAPunchStatisticsProgressView extends View {

    public static final String TAG = OAPunchStatisticsProgressView.class.getSimpleName();

    //画笔的宽度
    public float mStrokeWidth;
    //大圆环的半径
    public float mRadius;

    //最外层的大圆环
    public RectF rectF;
    //两个小圆
    public RectF rightRectF;
    public RectF leftRectF;

    //弧度颜色
    public int mRadianColor;
    //弧度整体背景颜色
    public int mBgColor;

    //最终的角度（实际为255度）
    public static float ARC_MAX_ANGLE = 255f;
    //初始的角度
    private static final int ARC_INIT_ANGLE = 145;

    //当前的角度
    public float mCurrentAngle;
    //最大进度
    public float mMaxRate;
    //当前进度
    public float mCurrentRate;

    //角度
    public float mAngle;
    /**
     * Arcs are drawn on the ring's centreline at mRadius - mHalfStrokeWidth, so the outer edge of
     * the stroke touches mRadius; the round caps also use this value as their radius.
     */
    public float mHalfStrokeWidth;

    public OnChangedListener onChangedListener;

    private void init() {
        mBgColor = Color.parseColor("#4CFFFFFF");
        mRadianColor = Color.parseColor("#FFFFFF");

        mMaxRate = 0;
        mCurrentRate = 0;

        mCurrentAngle = 0;
        mStrokeWidth = dp2px(getContext(), 12);
        mRadius = dp2px(getContext(), 74) - 1;

        mHalfStrokeWidth = mStrokeWidth / 2;

        // Degrees per rate unit: 255 / 100 = 2.55. Rate 100 gives mCurrentAngle 255, and after
        // onDraw subtracts 5 that is a 250-degree sweep, which exactly covers the track.
        mAngle = ARC_MAX_ANGLE / 100;

        //大圆环所在区域
        rectF = new RectF(
                -mRadius + mHalfStrokeWidth,
                -mRadius + mHalfStrokeWidth,
                mRadius - mHalfStrokeWidth,
                mRadius - mHalfStrokeWidth);

        // The cap squares depend on mRadius and mHalfStrokeWidth, so they must be built after
        // those two are set.
        leftRectF = getLeftRectF();
        rightRectF = getRightRectF();
    }

    /**
     * Returns a square of side mStrokeWidth centred on the ring centreline at 145°, where the
     * track starts. Angles run clockwise from the positive x axis because y points down; onDraw
     * fills half of this square to round that end.
     */
    public RectF getLeftRectF() {
        float leftX = (float) ((mRadius - mHalfStrokeWidth) * Math.cos(ARC_INIT_ANGLE * Math.PI / 180));
        float leftY = (float) ((mRadius - mHalfStrokeWidth) * Math.sin(ARC_INIT_ANGLE * Math.PI / 180));
        return new RectF(leftX - mHalfStrokeWidth, leftY- mHalfStrokeWidth, leftX + mHalfStrokeWidth, leftY + mHalfStrokeWidth);
    }

    public RectF getRightRectF() {
        // 145 + 250 = 395°, the same direction as 35°, which is where the 250-degree track ends.
        float rightX = (float) ((mRadius - mHalfStrokeWidth) * Math.cos((ARC_INIT_ANGLE + 250) * Math.PI / 180));
        float rightY = (float) ((mRadius - mHalfStrokeWidth) * Math.sin((ARC_INIT_ANGLE + 250) * Math.PI / 180));
        return new RectF(rightX - mHalfStrokeWidth, rightY - mHalfStrokeWidth, rightX + mHalfStrokeWidth, rightY + mHalfStrokeWidth);
    }

    public OAPunchStatisticsProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public OAPunchStatisticsProgressView(Context context) {
        this(context, null);
        init();
    }

    /**
     * The other constructors chain here; init sets the rates back to zero and rebuilds the
     * geometry from the current display density.
     */
    public OAPunchStatisticsProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One Paint is created per frame, and its colour and style are switched before each
        // drawing stage below.
        Paint paint = new Paint();
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);

        canvas.save();
        // Moves the origin to the ring centre; the extra pixel matches the +2 in onMeasure and the
        // -1 taken off mRadius in init.
        canvas.translate(mRadius + 1, mRadius + 1);

        //底下背景大圆环
        paint.setColor(mBgColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, ARC_INIT_ANGLE, 250, false, paint);

        //两个小圆
        paint.setStyle(Paint.Style.FILL);
        // With FILL and useCenter false, a 180° sweep fills a half disc. Starting at -33° on the
        // left and 393° (33°) on the right puts the flat side close to the radius, so the round
        // half points away from the track and rounds each end.
        canvas.drawArc(leftRectF, -33, 180, false, paint);
        canvas.drawArc(rightRectF, 393, 180, false, paint);

        //当前进度
        paint.setColor(mRadianColor);
        paint.setStyle(Paint.Style.STROKE);
        // The progress arc is drawn 5° shorter than mCurrentAngle, and the round caps below cover
        // its ends. Example: rate 50 gives an angle of 127.5, so the sweep is 122.5 from 145° to
        // 267.5°.
        if (mCurrentAngle >= 5) {
            canvas.drawArc(rectF, ARC_INIT_ANGLE, mCurrentAngle - 5, false, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        if (mCurrentAngle > 0) {
            // The start cap at 145° appears once the angle reaches 2.5. The end cap follows the
            // end of the sweep at mCurrentAngle - 5 + 145 degrees, converted to radians.
            if (mCurrentAngle >= 2.5) {
                canvas.drawCircle(
                        (float) ((mRadius - mHalfStrokeWidth) * Math.cos(ARC_INIT_ANGLE * Math.PI / 180)),
                        (float) ((mRadius - mHalfStrokeWidth) * Math.sin(ARC_INIT_ANGLE * Math.PI / 180)),
                        mHalfStrokeWidth,
                        paint);
            }

            if (mCurrentAngle >= 5) {
                canvas.drawCircle(
                        (float) ((mRadius - mHalfStrokeWidth) * Math.cos((mCurrentAngle - 5 + ARC_INIT_ANGLE) / 180 * Math.PI)),
                        (float) ((mRadius - mHalfStrokeWidth) * Math.sin((mCurrentAngle - 5 + ARC_INIT_ANGLE) / 180 * Math.PI)),
                        mHalfStrokeWidth,
                        paint);
            }
        }

        canvas.restore();

        // The listener is called on every draw, including redraws after the target is reached, so
        // it can receive the same value more than once.
        if (onChangedListener != null) {
            int rate = mCurrentRate <= 0 ? 0 : (int) mCurrentRate;
            onChangedListener.onChanged(rate);
        }
        // Example: with a target of 7, the listener receives 0, 2, 4, 6 and then 7 (8 is clamped
        // down to 7), and the animation stops there.
        if (mCurrentRate < mMaxRate) {
            mCurrentRate += 2;
            mCurrentRate = mCurrentRate > mMaxRate ? mMaxRate : mCurrentRate;
            mCurrentAngle = mAngle * mCurrentRate;
            invalidate();
        }
    }

    /**
     * Ignores the measure specs and sizes the view to the ring: width is 2r + 2, while height is
     * only 0.85 of the diameter plus 2, which trims empty space below the opening at the bottom.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) mRadius * 2 + 2;
        int height = (int) (2 *mRadius * 0.85) + 2;

        setMeasuredDimension(width, height);
    }

    /**
     * The +0.5 makes the int cast round to the nearest pixel. Example: 12 dp at density 2.625 is
     * 31.5, plus 0.5 gives 32.
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    /**
     * Sets the target rate rather than an angle; 100 maps onto the full track. Each call restarts
     * the animation from zero.
     */
    public void setMaxAngle(int max) {
        mCurrentRate = 0;
        mCurrentAngle = 0;
        mMaxRate = max;
        invalidate();
    }

    /**
     * Receives the rate truncated to an int, with any value at or below zero reported as 0.
     */
    public interface OnChangedListener {
        void onChanged(int progress);
    }
}
