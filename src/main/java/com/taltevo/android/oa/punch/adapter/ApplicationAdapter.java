/*
 * Binds each ExceptionRequestDTO of the list to an ApplicationItemHolder and hands every row the
 * same click listener. setData replaces the list and redraws everything; a null list shows no
 * rows.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationItemHolder;
import com.taltevo.rest.approval.ExceptionRequestDTO;

import java.util.List;

/**
 * One row per exception request of a day; the last row hides its divider.
 */
public class ApplicationAdapter extends RecyclerView.Adapter<ApplicationItemHolder> {

    public List<ExceptionRequestDTO> list;

    public ApplicationItemHolder.OnItemClickListener listener;

    @Override
    public ApplicationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_application_item, parent, false);
        return new ApplicationItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ApplicationItemHolder holder, int position) {
        // The listener is reassigned on every bind, so a recycled holder never keeps an older one;
        // a listener set later applies to rows bound after that.
        holder.bindDate(list.get(position));
        holder.setOnItemClickListener(listener);
        // With 3 rows, positions 0 and 1 show the divider and position 2 does not.
        holder.setShowDivide(position != list.size() - 1);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<ExceptionRequestDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ApplicationItemHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
