/*
 * Draws a deadline group header above each row that starts a group. getItemOffsets reserves
 * titleHeight of empty space above such rows, and onDraw paints "group name · count" into that
 * space. Counts come from groupResult, keyed by the group's byte code. Both methods go through
 * groupHead, so a row gets a header gap exactly when it gets header text.
 */
package com.taltevo.android.vendor.modual.task;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageAdapter;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;

import java.util.Map;

/**
 * Draws the deadline group title with its count above the first row of each group of a list
 * sorted by deadline.
 */
public class TaskItemDecoration extends RecyclerView.ItemDecoration {
    public TaskManageAdapter adapter;
    public Map<Byte, Long> groupResult;
    public int titleHeight = StaticUtils.dpToPixel(32);
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TaskItemDecoration(TaskManageAdapter adapter, Map<Byte, Long> groupResult) {
        this.adapter = adapter;
        this.groupResult = groupResult;
        paint.setTextSize(StaticUtils.dpToPixel(13));
    }

    private GeneralTaskModel groupHead(View view, RecyclerView parent) {
        GeneralTaskModel model = adapter.getItem(parent.getChildAdapterPosition(view));
        // A row counts as a group head only if the adapter marks it first of its group and it has
        // a deadline group. Anything else, including a missing model, returns null.
        return model != null && model.isGroupFirst() && model.getDeadlineGroup() != null ? model : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (groupHead(view, parent) != null) {
            outRect.top = titleHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The colour is read from the parent's context on every draw, before any header is
        // painted.
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.sdk_color_106));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            GeneralTaskModel model = groupHead(child, parent);
            if (model == null) {
                continue;
            }
            // A missing map or a missing code shows a count of 0 rather than leaving the number
            // out.
            Long count = groupResult == null ? null : groupResult.get(model.getDeadlineGroup().getCode());
            String title = parent.getContext().getString(model.getDeadlineGroup().getNameRes()) + " · " + (count == null ? 0 : count);
            // The text baseline sits titleHeight / 3 above the row's top; with a 32dp gap that is
            // about 10.7dp, inside the reserved space. The text starts at the row's left edge.
            c.drawText(title, child.getLeft(), child.getTop() - titleHeight / 3f, paint);
        }
    }
}
