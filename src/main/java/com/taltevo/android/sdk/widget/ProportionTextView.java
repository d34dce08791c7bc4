/*
 * Draws a filled bar across the left part of a TextView, under the text, whose width follows a
 * fraction set from code; setting a new fraction schedules a redraw.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProportionTextView extends TextView {

    public float progress;// 0 到 1之间的数值 ,控制TextView显示比例
    public Paint progressPaint = new Paint();// 画笔

    public ProportionTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bar is painted before super.onDraw so the text lands on top of it. For example, a
        // width of 200 with progress 0.25 fills x from 0 to 50.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(),progressPaint); // 按比例填充进度颜色
        super.onDraw(canvas);
    }

    /**
     * 设置显示比例
     *
     * @param progress 范围 0-1
     */
    public void setProgress(float progress){
        this.progress = progress;
        postInvalidate();
    }

    public void  setProgressColor(int color){
        this.progressPaint.setColor(color);
    }

    public ProportionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
