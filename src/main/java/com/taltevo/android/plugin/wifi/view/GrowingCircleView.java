/*
 * The setters only store values. startLoading runs an endlessly repeating animator from 0 to 1,
 * and its fraction drives onDraw. onDraw interpolates the radius and both alphas linearly from
 * their from values to their to values.
 */
package com.taltevo.android.plugin.wifi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that grows again and again from one radius to another while its fill and its ring fade
 * from one alpha to another: the "searching" pulse of the Wi-Fi page.
 */
public class GrowingCircleView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    /**
     * Alphas run from 0 to 255. The defaults keep both fill and ring fully opaque with no fade.
     */
    private int fromStrokeAlpha = 255, toStrokeAlpha = 255;
    private int fromAlpha = 255, toAlpha = 255;
    /**
     * Both radii default to 0, so nothing visible is drawn until setRadius is called.
     */
    private int fromRadius, toRadius;
    private long duration = 1000;
    private long startDelay;
    private float fraction;
    private ValueAnimator animator;

    public GrowingCircleView(Context context) {
        this(context, null);
    }

    public GrowingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The ring is 2 dp wide, converted to pixels with the display density.
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * This setter and the other range setters do not invalidate. They show on the next frame, and
     * duration and delay only take effect at the next startLoading.
     */
    public void setStrokeColorAlpha(int from, int to) {
        fromStrokeAlpha = from;
        toStrokeAlpha = to;
    }

    public void setColorAlpha(int from, int to) {
        fromAlpha = from;
        toAlpha = to;
    }

    public void setRadius(int from, int to) {
        fromRadius = from;
        toRadius = to;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void startLoading() {
        // Any running animator is stopped first, so calling startLoading twice leaves a single
        // pulse.
        stopLoading();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        // Each cycle restarts from 0, so the circle jumps back to its from radius. The start delay
        // applies only before the first cycle.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLoading() {
        if (animator != null) {
            // cancel leaves fraction at its last value, so the circle stays drawn at that frame.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animator is stopped when the view leaves the window, so it stops
        // invalidating a detached view.
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a radius from 20 to 100 at fraction 0.25 gives 40. At the same point a fill
        // alpha from 255 to 0 gives (int) 191.25, which is 191.
        float radius = fromRadius + (toRadius - fromRadius) * fraction;
        fillPaint.setColor(color);
        fillPaint.setAlpha((int) (fromAlpha + (toAlpha - fromAlpha) * fraction));
        strokePaint.setColor(color);
        strokePaint.setAlpha((int) (fromStrokeAlpha + (toStrokeAlpha - fromStrokeAlpha) * fraction));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The fill is drawn first, then the ring on top at the same radius.
        canvas.drawCircle(cx, cy, radius, fillPaint);
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }
}
