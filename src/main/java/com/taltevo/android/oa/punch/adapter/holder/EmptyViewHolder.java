/*
 * Holds a placeholder row whose single text view shows a hint when there is nothing to list.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public TextView tvEmptyHint;

    public EmptyViewHolder(View view) {
        super(view);
        tvEmptyHint = view.findViewById(R.id.tv_empty_hint);
    }

    /**
     * Replaces the hint text; the holder keeps no other state.
     */
    public void setEmptyText(String text) {
        tvEmptyHint.setText(text);
    }
}
