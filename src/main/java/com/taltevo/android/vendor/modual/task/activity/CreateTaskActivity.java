/*
 * Runs in one of three modes chosen by its extras: createTask, createSubTask (parentId set) and
 * editTask (taskId set). onCreate builds the form in code; when editing, it first loads the task,
 * and the reply fills the title and content before the picture view is built. save sends either an
 * update or a create command under one request id. A successful reply posts UpdateTaskEvent or
 * CreateTaskEvent through EventBus and closes the screen. onRestStateChanged shows and hides
 * progress for both requests.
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
import android.widget.ScrollView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.rest.CreateGeneralTaskRequest;
import com.taltevo.android.vendor.modual.task.rest.GetGeneralTaskByIdRequest;
import com.taltevo.android.vendor.modual.task.rest.UpdateGeneralTaskRequest;
import com.taltevo.android.vendor.modual.task.view.CreateTaskPicUploadView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generaltask.CreateGeneralTaskCommand;
import com.taltevo.rest.generaltask.CreateGeneralTaskRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdCommand;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdRestResponse;
import com.taltevo.rest.generaltask.UpdateGeneralTaskCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * Makes a task, a sub task of another (parentId), or edits one (taskId): title, content and
 * pictures; on success the lists and the detail hear of it.
 */
public class CreateTaskActivity extends BaseFragmentActivity implements RestCallback {
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_MODULE_TYPE = "moduleType";
    public static final String KEY_PARENT_ID = "parentId";
    public static final String KEY_TASK_ID = "taskId";

    /**
     * These request ids route replies in onRestComplete and onRestError. Create and update share
     * one id.
     */
    private static final int REST_ID_GET_TASK = 1;
    private static final int REST_ID_SAVE = 2;

    public EditText etTitle;
    public EditText etContent;
    public CreateTaskPicUploadView picUploadView;
    public LinearLayout picContainer;

    /**
     * These are Long rather than long so that an extra that was never put stays null instead of 0.
     */
    public Long organizationId;
    public Long moduleId;
    public String moduleType;
    public Long parentId;
    public Long taskId;

    public static void createTask(Context context, long organizationId, long moduleId, String moduleType) {
        Intent intent = new Intent(context, CreateTaskActivity.class);
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        intent.putExtra(KEY_MODULE_ID, moduleId);
        intent.putExtra(KEY_MODULE_TYPE, moduleType);
        context.startActivity(intent);
    }

    /**
     * Only non-null ids are put, so onCreate reads the missing ones back as null rather than 0.
     */
    public static void createSubTask(Context context, Long parentId, Long organizationId, Long moduleId, String moduleType) {
        Intent intent = new Intent(context, CreateTaskActivity.class);
        intent.putExtra(KEY_PARENT_ID, parentId);
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        }
        if (moduleId != null) {
            intent.putExtra(KEY_MODULE_ID, moduleId);
        }
        intent.putExtra(KEY_MODULE_TYPE, moduleType);
        context.startActivity(intent);
    }

    /**
     * No module id or type is passed here, so in edit mode those fields stay null.
     */
    public static void editTask(Context context, Long taskId, Long organizationId) {
        Intent intent = new Intent(context, CreateTaskActivity.class);
        intent.putExtra(KEY_TASK_ID, taskId);
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        }
        context.startActivity(intent);
    }

    private static Long longExtra(Intent intent, String key) {
        // getLongExtra alone can't tell an absent extra from a stored 0, so an absent extra maps
        // to null.
        return intent.hasExtra(key) ? intent.getLongExtra(key, 0) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        organizationId = longExtra(intent, KEY_ORGANIZATION_ID);
        moduleId = longExtra(intent, KEY_MODULE_ID);
        moduleType = intent.getStringExtra(KEY_MODULE_TYPE);
        parentId = longExtra(intent, KEY_PARENT_ID);
        taskId = longExtra(intent, KEY_TASK_ID);

        int padding = StaticUtils.dpToPixel(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        etTitle = new EditText(this);
        etTitle.setHint(R.string.vendor_task_create_title_hint);
        root.addView(etTitle);
        etContent = new EditText(this);
        etContent.setHint(R.string.vendor_task_create_content_hint);
        etContent.setMinLines(4);
        root.addView(etContent);
        picContainer = new LinearLayout(this);
        root.addView(picContainer);
        Button btnSubmit = new Button(this);
        btnSubmit.setText(R.string.vendor_task_create_submit);
        btnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                save();
            }
        });
        root.addView(btnSubmit);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        // Editing takes priority over sub task, which takes priority over plain create.
        setTitle(getString(taskId != null ? R.string.vendor_task_edit : parentId != null ? R.string.vendor_task_create_sub : R.string.vendor_task_create));

        // When editing, the picture view waits for the task so it can start with the task's
        // images. Otherwise it starts empty right away.
        if (taskId != null) {
            GetGeneralTaskByIdCommand cmd = new GetGeneralTaskByIdCommand();
            cmd.setTaskId(taskId);
            GetGeneralTaskByIdRequest request = new GetGeneralTaskByIdRequest(this, cmd);
            request.setId(REST_ID_GET_TASK);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else {
            showPictures(null);
        }
    }

    /**
     * Replaces any previous picture view. A null dto means no initial images.
     */
    private void showPictures(GeneralTaskDTO dto) {
        picContainer.removeAllViews();
        picUploadView = new CreateTaskPicUploadView(this, picContainer, dto == null ? null : dto.getImages());
        picContainer.addView(picUploadView.getView());
    }

    private void save() {
        // A title that is blank after trimming blocks saving and reuses the hint text as the
        // warning. Content may be empty.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastManager.showToastShort(this, R.string.vendor_task_create_title_hint);
            return;
        }
        String content = etContent.getText().toString().trim();
        RestRequestBase request;
        // taskId decides between update and create. In create mode, parentId, organizationId and
        // moduleId are sent as they are and may be null.
        if (taskId != null) {
            UpdateGeneralTaskCommand cmd = new UpdateGeneralTaskCommand();
            cmd.setId(taskId);
            cmd.setTitle(title);
            cmd.setContent(content);
            cmd.setImages(picUploadView.getInput());
            request = new UpdateGeneralTaskRequest(this, cmd);
        } else {
            CreateGeneralTaskCommand cmd = new CreateGeneralTaskCommand();
            cmd.setOrganizationId(organizationId);
            cmd.setModuleId(moduleId);
            cmd.setModuleType(moduleType);
            cmd.setParentId(parentId);
            cmd.setTitle(title);
            cmd.setContent(content);
            cmd.setImages(picUploadView.getInput());
            request = new CreateGeneralTaskRequest(this, cmd);
        }
        request.setId(REST_ID_SAVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onDestroy() {
        // The picture view may not exist yet if the task load never answered, hence the null
        // check. It is released before super tears the activity down.
        if (picUploadView != null) {
            picUploadView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_GET_TASK) {
            GeneralTaskDTO dto = ((GetGeneralTaskByIdRestResponse) response).getResponse();
            if (dto != null) {
                etTitle.setText(dto.getTitle());
                etContent.setText(dto.getContent());
            }
            // Called even when the reply carries no task, so the form always gets a picture view.
            showPictures(dto);
        } else if (request.getId() == REST_ID_SAVE) {
            GeneralTaskDTO dto = ((CreateGeneralTaskRestResponse) response).getResponse();
            // Editing sends the saved task with the event; creating sends an event with no data.
            if (taskId != null) {
                EventBus.getDefault().post(new UpdateTaskEvent(dto));
            } else {
                EventBus.getDefault().post(new CreateTaskEvent());
            }
            finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_ID_GET_TASK) {
            // A failed load still builds an empty picture view so the form stays usable. A failed
            // save changes nothing and keeps the screen open.
            showPictures(null);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
