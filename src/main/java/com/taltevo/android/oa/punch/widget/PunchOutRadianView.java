/*
 * Draws a spinning loading arc whose length grows and shrinks as it turns. Each onDraw strokes an
 * arc starting at mCurrentRadian degrees, with a sweep taken from caculator, and caps both ends
 * with filled dots. While running, it advances the start angle by mRate and calls invalidate, so
 * each draw schedules the next and the view animates. start begins this cycle; stop ends it by no
 * longer scheduling redraws. The view always measures to the arc's diameter plus two pixels.
 */
package com.taltevo.android.oa.punch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;

public class PunchOutRadianView extends View {
    public final static String TAG = "RadianView";
    public int mRadianColor = Color.parseColor("#10A1F1");//圆弧颜色
    public float mMaxRadian = 120; //圆滑梯度变化上限
    public float mMinRadian = 30;  //圆弧梯度变化下限
    public float mRate = 10;       //转速
    public float mStrokeWidth = StaticUtils.dpToPixel(10);     //圆弧宽度
    public float mRadius = StaticUtils.dpToPixel(75)-1;        //圆弧半径
    public float mCurrentRadian = 0;                           //当前圆弧位置
    public boolean isStop = true;

    public PunchOutRadianView(Context context) {
        // Each constructor in the chain calls initialize, so it can run up to three times. Since
        // it only sets the colour, the result is the same.
        this(context, null);
        initialize();
    }

    public PunchOutRadianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initialize();
    }

    public PunchOutRadianView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private float caculator(float radian) {
        // The sweep rises linearly from mMinRadian at 0 degrees to mMaxRadian at 180, then falls
        // back. With 30 and 120 the divisor is 180/90 = 2, so 90 gives 30+45 = 75, 180 gives 120,
        // and 270 gives 120-45 = 75. Near 360 it approaches 30 again, matching the value at 0.
        float mGradientRad = mMaxRadian-mMinRadian;
        if (radian > 180) {
            return mMaxRadian - (radian-180)/(180/mGradientRad);
        } else {
            return mMinRadian + radian/(180/mGradientRad);
        }
    }

    private void initialize() {
        // Replaces the hard-coded default colour with the theme colour resource.
        mRadianColor = getResources().getColor(R.color.theme);
    }

    public boolean isStop() {
        return isStop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(mRadianColor);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);

        canvas.save();
        // Moves the origin to the centre. The extra pixel matches the 2-pixel padding added in
        // onMeasure.
        canvas.translate(mRadius+1, mRadius+1);
        // Insetting the arc's box by half the stroke width keeps the thick stroke inside the view.
        float offset = mStrokeWidth/2;
        paint.setStyle(Paint.Style.STROKE);
        float drawDegree = caculator(mCurrentRadian);
        RectF r = new RectF(-mRadius+offset, -mRadius+offset, mRadius-offset, mRadius-offset);
        canvas.drawArc(r, mCurrentRadian, drawDegree, false, paint);
        //画圆弧两端
        paint.setStyle(Paint.Style.FILL);
        // Dots with half the stroke width, placed at the start and end angles, round off the arc
        // ends. Angles are converted from degrees to radians, and y grows downward as on the
        // canvas.
        float x = (float) ((mRadius - offset) * Math.cos(mCurrentRadian / 180.0 * Math.PI));
        float y = (float) ((mRadius - offset) * Math.sin(mCurrentRadian / 180.0 * Math.PI));
        canvas.drawCircle(x, y, offset, paint);
        x = (float) ((mRadius - offset) * Math.cos((mCurrentRadian + drawDegree) / 180.0 * Math.PI));
        y = (float) ((mRadius - offset) * Math.sin((mCurrentRadian + drawDegree) / 180.0 * Math.PI));
        canvas.drawCircle(x, y, offset, paint);
        canvas.restore();
        if(!isStop) {
            // The modulo keeps the angle in 0 to 360. At 10 degrees per frame, one full turn takes
            // 36 frames.
            mCurrentRadian = (mCurrentRadian + mRate) % 360;
            invalidate();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs. The radius is truncated to int before doubling, so
        // the size is always an even number plus 2.
        setMeasuredDimension(((int) mRadius) * 2 + 2, ((int) mRadius) * 2 + 2);
    }

    /**
     * 启动转动
     */
    public void start() {
        isStop = false;
        invalidate();
    }

    /**
     * 停止转动
     */
    public void stop() {
        isStop = true;
    }
}
