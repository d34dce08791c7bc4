/*
 * Draws a row of numbered circles joined by lines, with each step's name under its circle, from
 * the list given to setup. The width is split into equal cells per step. The height is fixed at 56
 * dp plus padding. The current value decides which circles, lines and labels use the highlight
 * colour.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of a flow in a row: a numbered dot per step joined by a line, each with its name under it.
 * Steps up to the current one (counted from 1) are drawn in the highlight colour.
 */
public class StepsLineView extends View {

    private static final int DONE_COLOR = 0xFF4285F4;
    private static final int TODO_COLOR = 0xFFCCCCCC;
    private static final int LABEL_COLOR = 0xFF666666;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final List<String> mSteps = new ArrayList<>();
    private int mCurrent;

    public StepsLineView(Context context) {
        this(context, null);
    }

    public StepsLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows the steps, with the first current ones done.
     */
    public void setup(List<String> steps, int current) {
        // Copies the list, so later changes to the caller's list are not drawn; null gives no
        // steps and an empty drawing.
        mSteps.clear();
        if (steps != null) {
            mSteps.addAll(steps);
        }
        mCurrent = current;
        // Both calls are needed: one to measure again, the other to redraw with the new steps.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the content and is resolved against the parent's spec, so an exact
        // height from the layout wins.
        int height = (int) (56 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mSteps.size();
        if (count == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cell = width / count;
        float radius = 10 * mDensity;
        float cy = getPaddingTop() + 16 * mDensity;
        mPaint.setStrokeWidth(2 * mDensity);
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            // Steps are counted from 1, so with current 2 the first two circles (i 0 and 1) are
            // done, and with current 0 none are.
            boolean done = i < mCurrent;
            if (i < count - 1) {
                // A joining line is highlighted only when both of its ends are done. With current
                // 2 the line from step 1 to step 2 is highlighted, and the line from 2 to 3 is
                // not.
                mPaint.setColor(i + 1 < mCurrent ? DONE_COLOR : TODO_COLOR);
                // Runs from the right edge of this circle to the left edge of the next, so it
                // never overlaps a circle.
                canvas.drawLine(cx + radius, cy, cx + cell - radius, cy, mPaint);
            }
            mPaint.setColor(done ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(cx, cy, radius, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12 * mDensity);
            // Subtracting half of descent plus ascent moves the baseline so the number sits
            // centred on cy.
            canvas.drawText(String.valueOf(i + 1), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            mPaint.setColor(done ? DONE_COLOR : LABEL_COLOR);
            // The label reuses the 12 dp centred text settings; only its colour changes.
            canvas.drawText(mSteps.get(i), cx, cy + radius + 18 * mDensity, mPaint);
        }
    }
}
