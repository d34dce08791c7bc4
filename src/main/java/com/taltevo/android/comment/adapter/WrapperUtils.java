/*
 * On a grid, each span size is routed through a callback that also receives the lookup that was in
 * place before. This lets header and footer rows take the full width while inner rows keep the old
 * answer. On a staggered grid, a single row is marked full span through its layout params.
 */
package com.taltevo.android.comment.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Lets a wrapping adapter give its header and footer rows the full width of a grid.
 */
public class WrapperUtils {

    /**
     * Receives the grid, the lookup that was in place before wrapping, and an adapter position,
     * and returns how many columns that row takes: for example getSpanCount() for a header, or
     * oldLookup's answer for an inner row.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /** Tells the inner adapter, and on a grid routes every span size through the callback. */
    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView, final SpanSizeCallback callback) {
        // The inner adapter is told first, so any lookup it installs is the one read as oldLookup
        // below and is then wrapped.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            // Each call wraps whatever lookup is current, so a second attach wraps the first
            // wrapper instead of the original lookup.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, oldLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /** Makes the row span the whole width of a staggered grid. */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        // On other layouts, or when the row has no layout params yet, the instanceof check fails
        // and the row is left unchanged.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
