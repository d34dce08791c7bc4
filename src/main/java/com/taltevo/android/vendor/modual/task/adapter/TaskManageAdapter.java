/*
 * Shows one page of tasks as rows with title, status and deadline, plus an optional footer row
 * while more pages are expected. The owning screen replaces the rows with setTasks or clear, and
 * switches the footer with setStopLoadingMore. The row count and the view type of each position
 * are both derived from the tasks list, so positions past the tasks are always the footer. Tapping
 * a task row opens TaskDetailActivity for that task's id.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of one task list, with a "loading more" row at the end while more pages follow;
 * a tap on a row opens the task's detail.
 */
public class TaskManageAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {
    /**
     * View types: positions inside tasks use TYPE_TASK, and the one position after them uses
     * TYPE_FOOTER.
     */
    private static final int TYPE_TASK = 0;
    private static final int TYPE_FOOTER = 1;

    public Context context;
    public byte relationType;
    public List<GeneralTaskModel> tasks = new ArrayList<>();
    /**
     * Starts true, so no footer shows until the owner turns paging on with
     * setStopLoadingMore(false).
     */
    public boolean stopLoadingMore = true;

    public TaskManageAdapter(Context context, byte relationType) {
        this.context = context;
        this.relationType = relationType;
    }

    public void setTasks(List<GeneralTaskModel> tasks) {
        // Replaces rather than appends, so a caller that loads more pages must pass the combined
        // list.
        this.tasks.clear();
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        tasks.clear();
        notifyDataSetChanged();
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        this.stopLoadingMore = stopLoadingMore;
        // The whole list is redrawn, because the footer row appears or disappears at the end.
        notifyDataSetChanged();
    }

    /** The row at this position, or null for the footer. */
    public GeneralTaskModel getItem(int position) {
        // Out-of-range positions, including the footer's, return null instead of throwing.
        return position >= 0 && position < tasks.size() ? tasks.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return position < tasks.size() ? TYPE_TASK : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TASK ? R.layout.list_item_task_manage : R.layout.list_item_task_manage_footer;
        return new SimpleRcvViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        // The footer row has no data to bind.
        if (getItemViewType(position) != TYPE_TASK) {
            return;
        }
        final GeneralTaskDTO dto = tasks.get(position).getGeneralTaskDTO();
        TextView tvTitle = holder.getView(R.id.tv_task_title);
        TextView tvStatus = holder.getView(R.id.tv_task_status);
        TextView tvDeadline = holder.getView(R.id.tv_task_deadline);
        tvTitle.setText(dto.getTitle());
        // Only FINISHED shows the finished text; every other value that fromCode returns shows the
        // in-process text.
        tvStatus.setText(context.getString(FlowCaseStatus.fromCode(dto.getStatus()) == FlowCaseStatus.FINISHED
                ? R.string.vendor_task_status_finished : R.string.vendor_task_status_process));
        // The deadline is taken as epoch milliseconds and shown as year-month-day with a 24-hour
        // hour and minute, in the default locale; with no deadline the line is hidden.
        if (dto.getDeadline() != null) {
            tvDeadline.setVisibility(View.VISIBLE);
            tvDeadline.setText(context.getString(R.string.vendor_task_deadline,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(dto.getDeadline()))));
        } else {
            tvDeadline.setVisibility(View.GONE);
        }
        // dto is final and captured at bind time, so the tap opens the task this row was bound to.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                TaskDetailActivity.actionActivity(context, dto.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when paging is on and there are tasks. For example, 10 tasks
        // give 11 rows with the footer last; with stopLoadingMore true, 10 tasks give 10 rows, and
        // an empty list gives 0.
        return tasks.size() + (stopLoadingMore || tasks.isEmpty() ? 0 : 1);
    }
}
