/*
 * Shows a multi-line comment box and a send button for the task whose id arrives in the intent.
 * send trims the text and rejects an empty comment with a toast. Otherwise it posts a
 * CommentGeneralTaskCommand with the activity as the callback. A progress indicator shows while
 * the request runs. On success the activity posts a TaskCommentSucEvent on the default EventBus
 * with the task id and the returned record, then closes.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.event.TaskCommentSucEvent;
import com.taltevo.android.vendor.modual.task.rest.CommentGeneralTaskRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generaltask.CommentGeneralTaskCommand;
import com.taltevo.rest.generaltask.CommentGeneralTaskRestResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes a comment on a task; once posted, the task detail reloads.
 */
public class TaskCommentEditActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Written by actionActivity and read in onCreate.
     */
    public static final String KEY_TASK_ID = "taskId";

    public EditText etComment;
    public long taskId;

    public static void actionActivity(Context context, long taskId) {
        Intent intent = new Intent(context, TaskCommentEditActivity.class);
        intent.putExtra(KEY_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which send puts on the command unchanged.
        taskId = getIntent().getLongExtra(KEY_TASK_ID, 0);
        int padding = StaticUtils.dpToPixel(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The same 16 dp padding applies on all four sides.
        root.setPadding(padding, padding, padding, padding);
        etComment = new EditText(this);
        etComment.setHint(R.string.vendor_task_comment_hint);
        etComment.setMinLines(4);
        root.addView(etComment);
        Button btnSend = new Button(this);
        btnSend.setText(R.string.vendor_task_comment_send);
        btnSend.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                send();
            }
        });
        root.addView(btnSend);
        setContentView(root);
        setTitle(getString(R.string.vendor_task_comment));
    }

    private void send() {
        String content = etComment.getText().toString().trim();
        // Text that is only whitespace counts as empty after trimming; the toast reuses the hint
        // text as its message.
        if (TextUtils.isEmpty(content)) {
            ToastManager.showToastShort(this, R.string.vendor_task_comment_hint);
            return;
        }
        CommentGeneralTaskCommand cmd = new CommentGeneralTaskCommand();
        cmd.setTaskId(taskId);
        cmd.setContent(content);
        CommentGeneralTaskRequest request = new CommentGeneralTaskRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The event is posted before finish, so subscribers get the task id even though this
        // screen then goes away.
        EventBus.getDefault().post(new TaskCommentSucEvent(taskId, ((CommentGeneralTaskRestResponse) response).getResponse()));
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // After an error the screen stays open with the typed text kept, so the user can send
        // again.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator and DONE or QUIT hide it; any other state leaves it
        // as it is.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
