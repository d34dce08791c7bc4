/*
 * Holds a RecyclerView row and remembers child lookups by view id, so later binds of the same
 * holder search the item view once per id.
 */
package com.taltevo.android.sdk.widget;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleRcvViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views;

    public SimpleRcvViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A stored null also counts as a miss, so an id that was not found is searched again on
        // the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
