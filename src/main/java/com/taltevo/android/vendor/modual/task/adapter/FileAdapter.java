/*
 * Lists file attachments as rows inflated from list_item_task_file, each showing one file's name.
 * setFileValueItems copies the given items into the adapter's own list and redraws everything.
 * Positions map one to one onto that list.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.generaltask.GeneralTaskFileValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The files attached to a task, one row each with the file name.
 */
public class FileAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {
    public Context context;
    /**
     * Owned by the adapter and never null; callers replace its contents through setFileValueItems.
     */
    public List<GeneralTaskFileValue> fileValueItems = new ArrayList<>();

    public FileAdapter(Context context) {
        this.context = context;
    }

    public void setFileValueItems(List<GeneralTaskFileValue> fileValueItems) {
        // The previous files are dropped first, so each call replaces the list, and a null
        // argument leaves it empty.
        this.fileValueItems.clear();
        if (fileValueItems != null) {
            this.fileValueItems.addAll(fileValueItems);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleRcvViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        TextView tvFileName = holder.getView(R.id.tv_file_name);
        // Only the name is shown; the row has no click handling.
        tvFileName.setText(fileValueItems.get(position).getFileName());
    }

    @Override
    public int getItemCount() {
        return fileValueItems.size();
    }
}
