/*
 * Draws a rounded track across the view with a highlighted rounded segment over it for the current
 * page. The width is split into mCount equal segments, and the one at mCurrentIndex, clamped into
 * range, is filled. setCount and setCurrentIndex only store the value and redraw. The default size
 * is 40dp by 3dp unless the parent imposes another.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A short track under a pager with one segment per page, the current page's segment highlighted.
 */
public class HorizontalStripeIndicator extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCount;
    private int mCurrentIndex;

    public HorizontalStripeIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStripeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mStripePaint.setColor(Color.parseColor("#2F80ED"));
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the measure spec is exact or allows less.
        setMeasuredDimension(resolveSize((int) (40 * density), widthMeasureSpec), resolveSize((int) (3 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages nothing is drawn, not even the track, and the division by mCount below
        // never sees zero.
        if (mCount <= 0) {
            return;
        }
        // Half the height as the radius gives fully round ends.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        float segment = getWidth() / (float) mCount;
        // An out-of-range index is clamped: with 4 pages, index 7 draws the last segment and -1
        // draws the first.
        int index = Math.max(0, Math.min(mCurrentIndex, mCount - 1));
        // With width 40 and 4 pages the segment is 10, so index 2 fills x from 20 to 30.
        mRect.set(segment * index, 0, segment * (index + 1), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mStripePaint);
    }
}
