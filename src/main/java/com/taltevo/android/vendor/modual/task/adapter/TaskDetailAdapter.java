/*
 * A list of at most one row: a TaskDetailHeaderHolder that renders the whole GeneralTaskDTO. The
 * holder gets the callback that is set at the moment it is created, so the page must call
 * setCallback before the first row appears. setGeneralTaskDTO swaps the task and rebinds the row.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.rest.generaltask.GeneralTaskDTO;

/**
 * The list of the task detail page: one header row with the task's deadline, copied users,
 * attachments and sub tasks.
 */
public class TaskDetailAdapter extends RecyclerView.Adapter<TaskDetailHeaderHolder> {
    public Context context;
    public GeneralTaskDTO generalTaskDTO;
    public Callback callback;

    public TaskDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * A callback set after a holder exists does not reach that holder, because onCreateViewHolder
     * passes the field's current value.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setGeneralTaskDTO(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
        // Rebinding the row is enough to redraw everything, because the single holder renders all
        // of the task.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskDetailHeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TaskDetailHeaderHolder.createViewHolder(context, parent, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskDetailHeaderHolder holder, int position) {
        holder.bindData(generalTaskDTO);
    }

    @Override
    public int getItemCount() {
        // With no task yet, the list is empty; once a task is set it has exactly one row, at
        // position 0.
        return generalTaskDTO == null ? 0 : 1;
    }

    /**
     * Lets the rows send requests and show progress through the page.
     */
    public interface Callback {
        void executeRequest(Request request);

        void hideProgress();

        void showProgress();
    }
}
