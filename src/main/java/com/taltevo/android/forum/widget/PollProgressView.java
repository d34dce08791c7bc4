/*
 * Draws a horizontal poll bar in three layers: a full-width background, a fill whose width is the
 * stored 0–1 fraction of the view width, and a path in a masking colour. The path covers
 * everything outside two end squares with slightly rounded corners and a centre strip. setProgress
 * clamps the value and schedules a redraw, while setBgColor only changes the fill used on the next
 * draw.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

public class PollProgressView extends View {
    /**目标进度*/
    public float progress;
    public Paint progressPaint = new Paint();
    public Paint bgPaint = new Paint();
    public RectF bgRectF = new RectF();
    public RectF progressRectF = new RectF();
    public Path path = new Path();
    public int mBgColor;
    
    public PollProgressView(Context context) {
        super(context);
    }

    public PollProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBgColor = ContextCompat.getColor(getContext(), R.color.sdk_color_099);
    }

    public PollProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgColor = ContextCompat.getColor(getContext(), R.color.sdk_color_099);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_124));
        bgPaint.setAntiAlias(true);

        progressPaint.setColor(mBgColor);
        progressPaint.setAntiAlias(true);

        bgRectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(bgRectF, bgPaint);

        //计算目标进度宽度
        float progressWidth = getWidth() * this.progress;
        float radius = getHeight()/2f;
        //绘制进度
        progressRectF.set(0, 0, progressWidth, getHeight());
        canvas.drawRect(progressRectF, progressPaint);

        path.reset();

        // Each end square has the view height as its side; with height 20 and width 200 they cover
        // 0–20 and 180–200, and the centre rect spans 10 to 190.
        bgRectF.set(0, 0, getHeight(), getHeight());
        path.addRoundRect(bgRectF, 1.0f, 1.0f, Path.Direction.CW);

        bgRectF.set(getWidth() - getHeight(), 0, getWidth(), getHeight());
        path.addRoundRect(bgRectF, 1.0f, 1.0f, Path.Direction.CW);

        path.addRect(radius, 0, getWidth() - radius, getHeight(), Path.Direction.CW);
        // INVERSE_WINDING fills the area outside the union of the three shapes, which with those
        // sizes is just the four outer corner pixels cut off by the 1 px rounding.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        path.close();
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_002));
        canvas.drawPath(path, bgPaint);
    }

    public void setBgColor(int color){
        mBgColor = color;
    }

    public void setProgress(float progress) {
        //保证值在0~1之间
        this.progress = Math.min(1f, Math.max(0f, progress));
        postInvalidate();
    }
}
