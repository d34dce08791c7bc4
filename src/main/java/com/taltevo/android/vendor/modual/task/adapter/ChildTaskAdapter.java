/*
 * Shows a task's child tasks as rows with a check icon, where finished ones get the tinted checked
 * icon and grey text. Tapping a row opens TaskDetailActivity; tapping the icon builds an
 * UpdateGeneralTaskStatusRequest that flips the task between FINISHED and PROCESS, and hands it to
 * the TaskDetailAdapter.Callback, which runs it and shows or hides progress. The adapter is its
 * own RestCallback: on a returned task it toasts, posts UpdateTaskStatusEvent and
 * UpdateSubTaskStatusEvent on EventBus, vibrates, and swaps the returned DTO into childTasks so
 * the row redraws.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.event.UpdateSubTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.rest.UpdateGeneralTaskStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class ChildTaskAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> implements RestCallback {
    public List<GeneralTaskDTO> childTasks = new ArrayList<>();
    public Context context;
    /**
     * May be null; then status requests are built but never executed and no progress is shown.
     */
    public TaskDetailAdapter.Callback callback;

    public ChildTaskAdapter(Context context, TaskDetailAdapter.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setChildTasks(List<GeneralTaskDTO> childTasks) {
        // Keeps the caller's list itself, so the in-place replacement in onRestComplete also
        // changes that list.
        this.childTasks = childTasks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_details_child_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(childTasks.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return CollectionUtils.isEmpty(childTasks) ? 0 : childTasks.size();
    }

    public class ViewHolder extends SimpleRcvViewHolder {
        public View itemRoot;
        public ImageView ivSwitch;
        public TextView tvName;

        public int colorTheme;
        public Drawable unCheckedDrawable;
        public Drawable checkedDrawable;

        public GeneralTaskDTO generalTaskDTO;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemRoot = getView(R.id.item_root);
            itemRoot.setOnClickListener(mildClickListener);

            ivSwitch = (ImageView) getView(R.id.iv_switch);
            ivSwitch.setOnClickListener(mildClickListener);

            tvName = (TextView) getView(R.id.tv_name);

            // Theme color and both check drawables are resolved once per holder, not on every
            // bind.
            colorTheme = ContextCompat.getColor(context, R.color.sdk_color_theme);
            unCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.form_choice_multiple_blank_icon);
            checkedDrawable = ContextCompat.getDrawable(context, R.drawable.form_choice_multiple_icon);
        }

        /**
         * A null DTO renders a blank, unchecked row, and the click listener then ignores taps
         * because generalTaskDTO stays null.
         */
        public void bindData(GeneralTaskDTO generalTaskDTO) {
            this.generalTaskDTO = generalTaskDTO;
            if (generalTaskDTO == null) {
                ivSwitch.setImageDrawable(unCheckedDrawable);
                tvName.setText("");
                return;
            }
            tvName.setText(generalTaskDTO.getTitle());

            // Only a status whose code maps to FINISHED shows as checked; every other status,
            // including unknown codes, shows unchecked.
            if (FlowCaseStatus.fromCode(generalTaskDTO.getStatus()) == FlowCaseStatus.FINISHED) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_106));

                Drawable drawableCopy = TintUtils.tintDrawable(checkedDrawable, colorTheme);
                ivSwitch.setImageDrawable(drawableCopy);
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_104));

                ivSwitch.setImageDrawable(unCheckedDrawable);
            }
        }

        /**
         * Per-holder listener reading the generalTaskDTO field, so after a rebind clicks act on
         * the currently bound task.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (generalTaskDTO == null) {
                    return;
                }

                if (v.getId() == R.id.item_root) {
                    TaskDetailActivity.actionActivity(context, generalTaskDTO.getId());
                } else if (v.getId() == R.id.iv_switch) {
                    // Toggles: a finished task is sent back to PROCESS (false), any other status
                    // is marked FINISHED (true).
                    if (FlowCaseStatus.fromCode(generalTaskDTO.getStatus()) == FlowCaseStatus.FINISHED) {
                        updateGeneralTaskStatus(generalTaskDTO.getId(), false);
                    } else {
                        updateGeneralTaskStatus(generalTaskDTO.getId(), true);
                    }
                }
            }
        };
    }

    /*************************************************接口方法*****************************************************/

    /**
     * 更新任务状态
     *
     * @param taskId         任务id
     * @param isMarkFinished 是否是标记为完成
     */
    private void updateGeneralTaskStatus(Long taskId, boolean isMarkFinished) {
        UpdateGeneralTaskStatusCommand cmd = new UpdateGeneralTaskStatusCommand();
        cmd.setId(taskId);
        // The status byte is FINISHED's code when marking finished, otherwise PROCESS's code.
        byte status;
        if (isMarkFinished) {
            status = FlowCaseStatus.FINISHED.getCode();
        } else {
            status = FlowCaseStatus.PROCESS.getCode();
        }
        cmd.setStatus(status);
        UpdateGeneralTaskStatusRequest request = new UpdateGeneralTaskStatusRequest(context, cmd);
        request.setRestCallback(this);
        if (callback != null) {
            // The request is passed to the callback to execute; with no callback nothing is sent.
            callback.executeRequest(request.call());
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress; DONE and QUIT both hide it; other states are ignored.
        switch (state) {
            case RUNNING: {
                if (callback != null) {
                    callback.showProgress();
                }
                break;
            }
            case DONE:
            case QUIT:
                if (callback != null) {
                    callback.hideProgress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String description) {
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes this callback only receives responses from
        // UpdateGeneralTaskStatusRequest, the sole request this adapter registers on.
        GeneralTaskDTO generalTaskDTO = ((UpdateGeneralTaskStatusRestResponse) response).getResponse();
        if (generalTaskDTO != null) {
            ToastManager.showToastShort(context, "操作成功");
            EventBus.getDefault().post(new UpdateTaskStatusEvent(generalTaskDTO));

            // The second event carries only the parent id of the updated task.
            EventBus.getDefault().post(new UpdateSubTaskStatusEvent(generalTaskDTO.getParentId()));

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Short 70 millisecond vibration as feedback for the status change.
            vibrator.vibrate(70);

            // Finds the row whose id equals the returned task's id, replaces that entry with the
            // returned DTO, redraws, and stops at the first match; without a match the list stays
            // unchanged.
            int position = 0;
            for (GeneralTaskDTO dto : childTasks) {
                if (generalTaskDTO.getId() != null && dto != null && generalTaskDTO.getId().equals(dto.getId())) {
                    childTasks.set(position, generalTaskDTO);
                    notifyDataSetChanged();
                    break;
                }
                position++;
            }
        } else {
            ToastManager.showToastShort(context, "操作失败");
        }
        return true;
    }
}
