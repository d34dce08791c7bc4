/*
 * Binds the header row of a task detail list, which shows a deadline and copy-recipient line, an
 * image grid, a file list and a child-task list. The constructor looks up the views and gives each
 * nested RecyclerView its decorations, layout manager and adapter once. After that, bindData only
 * swaps adapter data and toggles visibility. createViewHolder inflates the header layout and
 * passes the callback through to the child-task adapter. On a non-null task, bindData gives each
 * section container an explicit visibility, so a recycled holder does not keep sections from an
 * earlier task.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskUserDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskDetailHeaderHolder extends SimpleRcvViewHolder {

    /**
     * Taken from the item view; used to build the decorations, layout managers and adapters, and
     * to resolve the string resources in bindData.
     */
    public Context context;

    public LinearLayout layoutTaskBaseInfo;
    public TextView tvTaskDeadline;
    public TextView tvTaskCopy;
    public LinearLayout layoutTaskAllAttach;
    public LinearLayout layoutTaskPics;
    public RecyclerView recyclerViewTaskPics;
    /**
     * Created once in the constructor and reused across binds; bindData only replaces its items.
     * The same holds for fileAdapter and childTaskAdapter.
     */
    public MediaAdapter mediaAdapter;
    public LinearLayout layoutTaskAttachment;
    public RecyclerView recyclerViewTaskAttachment;
    public FileAdapter fileAdapter;
    public LinearLayout layoutChildTasks;
    public RecyclerView recyclerViewChildTasks;
    public ChildTaskAdapter childTaskAdapter;

    public TaskDetailHeaderHolder(View itemView, TaskDetailAdapter.Callback callback) {
        super(itemView);

        context = itemView.getContext();

        this.layoutTaskBaseInfo = getView(R.id.layout_task_base_info);
        this.tvTaskDeadline = getView(R.id.tv_task_deadline);
        this.tvTaskCopy = getView(R.id.tv_task_copy);

        this.layoutTaskAllAttach = getView(R.id.layout_task_all_attach);
        this.layoutTaskPics = getView(R.id.layout_task_pics);
        this.layoutTaskAttachment = getView(R.id.layout_task_attachment);

        // 图片列表
        this.recyclerViewTaskPics = getView(R.id.recycler_view_task_pics);
        // Nested scrolling is turned off so this inner list does not take part in nested scrolling
        // with the list that hosts the header.
        recyclerViewTaskPics.setNestedScrollingEnabled(false);
        // A transparent drawable with a 4dp width here and a 4dp height below gives spacing
        // between grid cells without a visible line.
        DividerItemDecoration itemDecorationHorizontal = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL_LIST, ContextCompat.getDrawable(context, R.drawable.shape_transparent), true);
        itemDecorationHorizontal.setWidth(DensityUtils.dp2px(context, 4));
        DividerItemDecoration itemDecorationVertical = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST, ContextCompat.getDrawable(context, R.drawable.shape_transparent), true);
        itemDecorationVertical.setHeight(DensityUtils.dp2px(context, 4));
        recyclerViewTaskPics.addItemDecoration(itemDecorationHorizontal);
        recyclerViewTaskPics.addItemDecoration(itemDecorationVertical);
        // GridLayoutManager extends LinearLayoutManager, so this one local can also hold the
        // linear managers for the two lists below; the grid has four columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerViewTaskPics.setLayoutManager(layoutManager);
        mediaAdapter = new MediaAdapter(context);
        recyclerViewTaskPics.setAdapter(mediaAdapter);

        // 文件列表
        this.recyclerViewTaskAttachment = getView(R.id.recycler_view_task_attachment);
        recyclerViewTaskAttachment.setNestedScrollingEnabled(false);
        // Reassigning the local variable is fine because the previous decoration is already
        // attached to the image list.
        itemDecorationVertical = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST, ContextCompat.getDrawable(context, R.drawable.shape_transparent), false);
        itemDecorationVertical.setHeight(DensityUtils.dp2px(context, 4));
        recyclerViewTaskAttachment.addItemDecoration(itemDecorationVertical);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerViewTaskAttachment.setLayoutManager(layoutManager);
        fileAdapter = new FileAdapter(context);
        recyclerViewTaskAttachment.setAdapter(fileAdapter);

        // 子任务列表
        this.layoutChildTasks = getView(R.id.layout_child_tasks);
        this.recyclerViewChildTasks = getView(R.id.recycler_view_child_tasks);
        recyclerViewChildTasks.setNestedScrollingEnabled(false);
        itemDecorationVertical = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST, ContextCompat.getDrawable(context, R.drawable.divider_vertical), false);
        // Unlike the 4dp gaps above, this height is a raw value of 1 and is not passed through
        // dp2px.
        itemDecorationVertical.setHeight(1);
        recyclerViewChildTasks.addItemDecoration(itemDecorationVertical);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL ,false);
        recyclerViewChildTasks.setLayoutManager(layoutManager);
        // The callback reaches only the child-task adapter; the image and file adapters get just
        // the context.
        childTaskAdapter = new ChildTaskAdapter(context, callback);
        recyclerViewChildTasks.setAdapter(childTaskAdapter);

    }

    public static TaskDetailHeaderHolder createViewHolder(Context context, ViewGroup parent, TaskDetailAdapter.Callback callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still used to build the layout params.
        TaskDetailHeaderHolder viewHolder = new TaskDetailHeaderHolder(inflater.inflate(R.layout.list_item_task_details_header, parent, false), callback);
        return viewHolder;
    }

    public void bindData(GeneralTaskDTO taskDTO) {
        // A null task hides the three outer containers and returns, so the inner views keep
        // whatever text and data they had before.
        if (taskDTO == null) {
            layoutTaskBaseInfo.setVisibility(View.GONE);
            layoutTaskAllAttach.setVisibility(View.GONE);
            layoutChildTasks.setVisibility(View.GONE);
            return;
        }

        // base info
        if (taskDTO.getDeadline() == null && CollectionUtils.isEmpty(taskDTO.getCarbonCopyUsers())) {
            layoutTaskBaseInfo.setVisibility(View.GONE);
        } else {
            layoutTaskBaseInfo.setVisibility(View.VISIBLE);

            // 截止时间
            if (taskDTO.getDeadline() != null) {
                // The deadline is passed to Date(long), so it is read as milliseconds since the
                // epoch. A new formatter is built on each bind and uses the device's default time
                // zone.
                Date deadline = new Date(taskDTO.getDeadline());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String target = context.getResources().getString(R.string.task_detail_deadline, simpleDateFormat.format(deadline));
                tvTaskDeadline.setText(target);
                tvTaskDeadline.setVisibility(View.VISIBLE);
            } else {
                tvTaskDeadline.setVisibility(View.GONE);
            }

            // 抄送人
            List<GeneralTaskUserDTO> carbonCopyUsers = taskDTO.getCarbonCopyUsers();
            if (CollectionUtils.isNotEmpty(carbonCopyUsers)) {
                StringBuilder stringBuilder = new StringBuilder();
                // With more than two recipients, only the first name and its quit-flag suffix are
                // shown, along with the total count. For example, with 5 users the first user's
                // name and 5 fill task_create_copy_user_num, and that result is then wrapped by
                // task_detail_copy.
                if (carbonCopyUsers.size() > 2) {
                    stringBuilder.append(carbonCopyUsers.get(0).getUserName());
                    if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(carbonCopyUsers.get(0).getQuitFlag())) {
                        stringBuilder.append("（离职）");
                    }
                    String s = context.getString(R.string.task_create_copy_user_num, stringBuilder.toString(), carbonCopyUsers.size());
                    tvTaskCopy.setText(context.getString(R.string.task_detail_copy, s));
                } else {
                    // In this branch the size is 1 or 2, so copyCount equals the size.
                    int copyCount = Math.min(2, carbonCopyUsers.size());
                    for (int i = 0; i < copyCount; i++) {
                        GeneralTaskUserDTO user = carbonCopyUsers.get(i);
                        stringBuilder.append(user.getUserName());
                        if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(user.getQuitFlag())) {
                            stringBuilder.append("（离职）");
                        }
                        // The separator goes only between names: two users give "A、B", and one
                        // user gives just "A".
                        if (i < copyCount - 1) {
                            stringBuilder.append("、");
                        }
                    }
                    tvTaskCopy.setText(context.getString(R.string.task_detail_copy, stringBuilder));
                }
                tvTaskCopy.setVisibility(View.VISIBLE);
            } else {
                tvTaskCopy.setVisibility(View.GONE);
            }
        }

        // The attachments container is hidden only when both the image list and the file list are
        // empty; otherwise each sub-section is shown or hidden on its own.
        if (CollectionUtils.isEmpty(taskDTO.getImages()) && CollectionUtils.isEmpty(taskDTO.getFiles())) {
            layoutTaskAllAttach.setVisibility(View.GONE);
        } else {
            layoutTaskAllAttach.setVisibility(View.VISIBLE);

            // images
            if (CollectionUtils.isNotEmpty(taskDTO.getImages())) {
                layoutTaskPics.setVisibility(View.VISIBLE);
                // An adapter gets new items only when its list is non-empty. A hidden section
                // keeps its previous items, but it is not visible.
                mediaAdapter.setImageValueItems(taskDTO.getImages());
            } else {
                layoutTaskPics.setVisibility(View.GONE);
            }

            // 文件附件
            if (CollectionUtils.isNotEmpty(taskDTO.getFiles())) {
                layoutTaskAttachment.setVisibility(View.VISIBLE);
                fileAdapter.setFileValueItems(taskDTO.getFiles());
            } else {
                layoutTaskAttachment.setVisibility(View.GONE);
            }
        }

        // 子任务
        if (CollectionUtils.isNotEmpty(taskDTO.getSubTasks())) {
            layoutChildTasks.setVisibility(View.VISIBLE);
            childTaskAdapter.setChildTasks(taskDTO.getSubTasks());
        } else {
            layoutChildTasks.setVisibility(View.GONE);
        }

    }

}
