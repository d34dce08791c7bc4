/*
 * Renders a rotating arc as a loading indicator, with the same drawing and animation logic as the
 * smaller punch-out variant but a larger radius. onDraw strokes the arc from mCurrentRadian over a
 * sweep from caculator and adds round dots at both ends. While not stopped, it moves the angle
 * forward by mRate and invalidates again, so start keeps the redraw loop going and stop lets it
 * lapse. onMeasure fixes the size at twice the radius plus two pixels.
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

public class RadianView extends View {
    public final static String TAG = "RadianView";
    public int mRadianColor = Color.parseColor("#10A1F1");//圆弧颜色
    public float mMaxRadian = 120; //圆滑梯度变化上限
    public float mMinRadian = 30;  //圆弧梯度变化下限
    public float mRate = 10;       //转速
    public float mStrokeWidth = StaticUtils.dpToPixel(10);     //圆弧宽度
    public float mRadius = StaticUtils.dpToPixel(96)-1;        //圆弧半径
    public float mCurrentRadian = 0;                           //当前圆弧位置
    public boolean isStop = true;

    public RadianView(Context context) {
        // initialize is called once per constructor in the chain. It only assigns the theme
        // colour, so repeated calls give the same result.
        this(context, null);
        initialize();
    }

    public RadianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initialize();
    }

    public RadianView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private float caculator(float radian) {
        // The sweep goes from mMinRadian at angle 0 up to mMaxRadian at 180, then back down. For
        // example, with a gradient of 90 the divisor is 2, so 60 gives 30+30 = 60 and 300 gives
        // 120-60 = 60.
        float mGradientRad = mMaxRadian-mMinRadian;
        if (radian > 180) {
            return mMaxRadian - (radian-180)/(180/mGradientRad);
        } else {
            return mMinRadian + radian/(180/mGradientRad);
        }
    }

    private void initialize() {
        // The theme colour resource overrides the parsed default colour.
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
        // Places the origin at the view's centre, offset by the one-pixel margin that onMeasure
        // adds on each side.
        canvas.translate(mRadius+1, mRadius+1);
        // Half the stroke width is used both to inset the arc's rectangle, so the stroke is not
        // clipped, and as the radius of the end dots.
        float offset = mStrokeWidth/2;
        paint.setStyle(Paint.Style.STROKE);
        float drawDegree = caculator(mCurrentRadian);
        RectF r = new RectF(-mRadius+offset, -mRadius+offset, mRadius-offset, mRadius-offset);
        canvas.drawArc(r, mCurrentRadian, drawDegree, false, paint);
        //画圆弧两端
        paint.setStyle(Paint.Style.FILL);
        // The end dots sit on the stroke's centre line at the start angle and at start plus sweep,
        // converted from degrees to radians.
        float x = (float) ((mRadius - offset) * Math.cos(mCurrentRadian / 180.0 * Math.PI));
        float y = (float) ((mRadius - offset) * Math.sin(mCurrentRadian / 180.0 * Math.PI));
        canvas.drawCircle(x, y, offset, paint);
        x = (float) ((mRadius - offset) * Math.cos((mCurrentRadian + drawDegree) / 180.0 * Math.PI));
        y = (float) ((mRadius - offset) * Math.sin((mCurrentRadian + drawDegree) / 180.0 * Math.PI));
        canvas.drawCircle(x, y, offset, paint);
        canvas.restore();
        if(!isStop) {
            // Wraps at 360. Redraws continue only while isStop is false, which start sets and stop
            // clears.
            mCurrentRadian = (mCurrentRadian + mRate) % 360;
            invalidate();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size does not depend on the parent's constraints.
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
