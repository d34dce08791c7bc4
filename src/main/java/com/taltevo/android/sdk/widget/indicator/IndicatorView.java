/*
 * Hosts a BallBeatIndicator and ties its animators to the view's life. The first attach builds and
 * starts them, later attaches start or end them according to visibility, detaching cancels them,
 * and setVisibility starts or ends them. Size changes are passed to the indicator for its layout,
 * and each draw hands it the canvas and the shared paint, whose colour setIndicatorColor changes.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view showing the beating-dots loading indicator while it is visible.
 */
public class IndicatorView extends View {

    public static final int DEFAULT_SIZE_DP = 30;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BallBeatIndicator mIndicator = new BallBeatIndicator();
    /**
     * True once initAnimation has run: it stops a second set of animators being built on
     * re-attach, and it keeps setVisibility from acting before the first attach.
     */
    private boolean mStarted;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
        mIndicator.setTarget(this);
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is a 30dp square, 60px per side at density 2.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The indicator lays out only from these values, so a draw before the first size change
        // sees width and height 0.
        mIndicator.setWidth(w);
        mIndicator.setHeight(h);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mStarted) {
            // createAnimation starts the animators itself, so the START below finds them already
            // running.
            mIndicator.initAnimation();
            mStarted = true;
        }
        // Attaching while invisible or gone ends the animators, so a hidden indicator does not
        // keep requesting redraws.
        mIndicator.setAnimationStatus(getVisibility() == VISIBLE ? BaseIndicatorController.AnimStatus.START : BaseIndicatorController.AnimStatus.END);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the animator listeners from requesting redraws of a view that
        // is off screen.
        mIndicator.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Before the first attach there are no animators to drive.
        if (mStarted) {
            mIndicator.setAnimationStatus(visibility == VISIBLE ? BaseIndicatorController.AnimStatus.START : BaseIndicatorController.AnimStatus.END);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mIndicator.draw(canvas, mPaint);
    }
}
