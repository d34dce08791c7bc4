/*
 * Paints one rectangle per list entry across the padded width, choosing the taken or the free
 * colour by the entry's value. setSelectedList copies the caller's list into mSelectedList and
 * schedules a redraw, and onDraw reads only that copy.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of a room's day in equal cells (one per quarter hour from 08:00); a cell whose value is
 * non-zero is drawn as taken, the others as free, with a thin gap between cells.
 */
public class TrackBar extends View {

    public List<Integer> mSelectedList = new ArrayList<>();
    public Paint mFreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mTakenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float mGap;

    public TrackBar(Context context) {
        this(context, null);
    }

    public TrackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFreePaint.setColor(ContextCompat.getColor(context, R.color.oa_meeting_track_free));
        mTakenPaint.setColor(ContextCompat.getColor(context, R.color.oa_meeting_track_taken));
        // This is one density unit in pixels, so the gap between cells is 1dp on any screen.
        mGap = context.getResources().getDisplayMetrics().density;
    }

    public void setSelectedList(List<Integer> list) {
        mSelectedList.clear();
        if (list != null) {
            mSelectedList.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mSelectedList.size();
        // An empty list draws nothing, and returning here also keeps the division below from
        // dividing by zero.
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        for (int i = 0; i < count; i++) {
            Integer value = mSelectedList.get(i);
            // A null entry counts as free, the same as zero.
            Paint paint = value != null && value != 0 ? mTakenPaint : mFreePaint;
            float x = left + i * cell;
            // The last cell gets no gap, so the bar ends flush at the right padding. For example,
            // 300px of content and 60 entries give 5px cells, and at density 1 every cell but the
            // last is drawn 4px wide.
            canvas.drawRect(x, top, x + cell - (i < count - 1 ? mGap : 0), bottom, paint);
        }
    }
}
