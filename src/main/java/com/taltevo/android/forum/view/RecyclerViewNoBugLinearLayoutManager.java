/*
 * Lays children out like LinearLayoutManager, except that a layout pass throwing
 * IndexOutOfBoundsException is logged and skipped instead of crashing, and predictive item
 * animations are turned off.
 */
package com.taltevo.android.forum.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the list being replaced while a layout pass runs: the
 * "Inconsistency detected" IndexOutOfBoundsException of RecyclerView is caught and the pass
 * dropped; the next pass lays the new list out.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the extra pre-layout pass it runs for predictive
        // animations, so fewer layout passes run against the adapter's data.
        return false;
    }
}
