/*
 * onCreateView builds a ScrollView around a padded vertical LinearLayout held in mRows. Subclasses
 * call showRows or showMessage, and both clear mRows and refill it with TextViews made by row. A
 * row click reports its index to onRowClick, which does nothing unless a subclass overrides it.
 */
package com.taltevo.android.vendor.module.aclink.main.common;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

import java.util.List;

/**
 * A door tab of the access-control home: a scrolling column of rows (one a door) or one message.
 */
public abstract class AclinkListFragment extends BaseFragment {
    private LinearLayout mRows;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        mRows = new LinearLayout(inflater.getContext());
        mRows.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        mRows.setPadding(pad, pad, pad, pad);
        scroll.addView(mRows);
        return scroll;
    }

    /** Rows for the doors; each opens through {@link #onRowClick} when clicked. */
    protected void showRows(List<String> rows) {
        // Before onCreateView has run, mRows is null and the call is dropped, not queued.
        if (mRows == null) {
            return;
        }
        mRows.removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            // A final copy of the index is captured so each listener reports its own position,
            // which indexes the list passed to this call.
            final int position = i;
            TextView row = row(rows.get(i));
            row.setOnClickListener(v -> onRowClick(position));
            mRows.addView(row);
        }
    }

    protected void showMessage(String message) {
        if (mRows == null) {
            return;
        }
        mRows.removeAllViews();
        TextView row = row(message);
        row.setGravity(Gravity.CENTER);
        mRows.addView(row);
    }

    protected void onRowClick(int position) {
    }

    private TextView row(String text) {
        // The padding is 12 dp in pixels, and text size 16 is in sp, the unit setTextSize(float)
        // uses.
        TextView row = new TextView(requireContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16);
        row.setText(text);
        return row;
    }
}
