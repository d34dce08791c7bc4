/*
 * Collects an overtime application: a date from a date picker, an hour length from a duration
 * dialog, a reason, and optional attachments from an embedded attachment editor. Submitting
 * validates these inputs and then either creates the approval request at once or first uploads
 * every attachment. In the upload case, each upload's completion is matched back to its attachment
 * by request id, and the approval is created when the last one finishes. A successful create
 * returns RESULT_OK to the caller, opens the returned flow case URL and closes the screen.
 * Attachment pickers launched by the editor pass through onRequest, and their results are routed
 * back to the stored listener.
 */
package com.taltevo.android.oa.punch.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.widget.OverworkDurationPickerDialog;
import com.taltevo.android.rest.approval.CreateApprovalRequestBySceneRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.news.AttachmentDescriptor;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class AskingForOverworkActivity extends BaseFragmentActivity implements RestCallback, OnRequest, PermissionUtils.PermissionListener, UploadRestCallback {

    /**
     * Id given to the create request so onRestComplete can tell its response apart from other
     * requests.
     */
    public static final int REST_ID_CREATE = 1;
    /**
     * Set by onRequest and consumed once by onActivityResult, so each picker result reaches the
     * editor that asked for it.
     */
    public OnRequestListener onRequestListener;
    public FrameLayout mLayoutAttachments;
    public EditAttachments mEditAttachments;
    public TextView mTvDateTime;
    public TextView mTvHourLength;
    /**
     * Holds the time the screen was created and only seeds the date picker with today's date.
     */
    public Calendar mCalendar = Calendar.getInstance();
    /**
     * Stays null until the user picks a date; onSubmit uses null to mean no date chosen.
     */
    public Calendar mOverworkCalendar;
    /**
     * Null or 0 both mean no duration chosen, as checked in onSubmit.
     */
    public Double mHourLength;
    public EditText mEditText;
    public TextView mTvInputLimit;
    public String mReason;

    // 附件相关
    public volatile int attacmentCount = 0;
    /**
     * Maps each upload request id to the attachment it carries, so a completion can recover that
     * attachment's content type.
     */
    public HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
    /**
     * Descriptors of finished uploads; this list is what createApproval sends with the command.
     */
    public List<AttachmentDescriptor> attachments = new ArrayList<>();

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.date_time_container) {
                selectDate();
            } else if (v.getId() == R.id.hourlength_container) {
                selectHourLength();
            }
        }
    };

    public TextWatcher mReasonEditTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after){}
        public void onTextChanged(CharSequence s, int start, int before, int count){}

        // Shows the current length against a fixed 50, e.g. 12 typed characters gives the pair 12
        // and 50; the watcher itself does not shorten the text.
        public void afterTextChanged(Editable mEditable) {
            String contents = mEditable.toString();
            int len = contents.length();
            mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(len), String.valueOf(50)));
        }

    };

    /**
     * The caller receives RESULT_OK in its onActivityResult only when the approval was created.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AskingForOverworkActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asking_for_overwork);

        initViews();
        initListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            onSubmit();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        this.onRequestListener = onRequestListener;
        // A permission request is made only when storage, camera and audio are all missing. In
        // that case this call returns without starting the intent, and onPermissionGranted does
        // nothing further with it.
        if (!PermissionUtils.hasPermissionForStorage(this) && !PermissionUtils.hasPermissionForCamera(this) && !PermissionUtils.hasPermissionForAudio(this)) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            PermissionUtils.requestPermissions(this, permissions, 1);
            return;
        }

        startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        mTvDateTime = (TextView) findViewById(R.id.tv_datetime);
        mTvHourLength = (TextView) findViewById(R.id.tv_hourlength);
        mEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);

        mLayoutAttachments = (FrameLayout) findViewById(R.id.layout_attachment);

        // Audio is turned off, and this activity is registered as the handler for the editor's own
        // requests, so its pickers go through onRequest.
        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View view = mEditAttachments.getView(LayoutInflater.from(this), mLayoutAttachments);

        int padding = DensityUtils.dp2px(this, 6);
        view.setPadding(padding, padding, padding, padding);

        mLayoutAttachments.addView(view);
    }

    private void initListeners() {
        findViewById(R.id.date_time_container).setOnClickListener(mMildClickListener);
        findViewById(R.id.hourlength_container).setOnClickListener(mMildClickListener);

        mEditText.addTextChangedListener(mReasonEditTextWatcher);
    }

    /**
     * Checks run in order date, duration, reason, and the first failure shows a toast and stops.
     */
    private void onSubmit() {
        if(mOverworkCalendar == null) {
            ToastManager.show(this, R.string.punch_overwork_date_empty);
            return;
        }

        if(mHourLength == null || mHourLength == 0) {
            ToastManager.show(this, R.string.punch_overwork_duration_empty);
            return;
        }

        mReason = mEditText.getText().toString();
        if(Utils.isNullString(mReason)) {
            ToastManager.show(this, R.string.punch_apply_empty);
            return;
        }

        // A false result means there are no attachments, so the approval is created at once. A
        // true result means uploads are running and onUploadComplete will create it later.
        if(!attachTransaction()) {
            createApproval();
        }
    }

    /**
     * 提交附件
     **/
    private boolean attachTransaction() {
        ArrayList<AttachmentDTO> gallery = mEditAttachments.getAttachments();
        // Cleared first so descriptors from an earlier attempt are not sent again.
        this.attachments.clear();
        if (null == gallery || 0 == gallery.size()) {
            return false;
        }

        // 标记开始上传
        showProgress(getString(R.string.uploading));

        // The counter is set before any upload starts so that no early completion can bring it to
        // 0 too soon.
        this.attacmentCount = gallery.size();
        attachMap.clear();

        for (AttachmentDTO attachment : gallery) {
            // A random id per upload serves as the key that links the completion callback back to
            // this attachment.
            Integer id = UUID.randomUUID().hashCode();
            attachMap.put(id, attachment);

            // 发送上传请求
            UploadRequest uploadRequest = new UploadRequest(this, attachment.getContentUri(), this);
            uploadRequest.setId(id);
            uploadRequest.call();
        }

        return true;
    }

    /**
     * 提交加班申请
     **/
    private void createApproval() {
        CreateApprovalRequestBySceneCommand command = new CreateApprovalRequestBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setApprovalType(ApprovalType.OVERTIME.getCode());
        command.setReason(mReason);
        command.setAttachmentList(attachments);
        // The date is sent as epoch milliseconds. Calendar.getInstance kept the time of day from
        // when the calendar was first created, and set only changes year, month and day.
        command.setEffectiveDate(mOverworkCalendar.getTimeInMillis());
        command.setHourLength(mHourLength);

        CreateApprovalRequestBySceneRequest createApprovalRequest = new CreateApprovalRequestBySceneRequest(this, command);
        createApprovalRequest.setId(REST_ID_CREATE);
        createApprovalRequest.setRestCallback(this);
        executeRequest(createApprovalRequest.call());
    }

    private void selectDate() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day_of_month) {
                // Date changes are applied only while the picker view is shown.
                if(view.isShown()) {
                    if (mOverworkCalendar == null) {
                        mOverworkCalendar = Calendar.getInstance();
                    }

                    // DatePicker months are zero-based, the same as Calendar, so the month is
                    // passed through unchanged. For display 1 is added, e.g. picking March gives 2
                    // here and 3 in the label.
                    mOverworkCalendar.set(year, month, day_of_month);
                    mTvDateTime.setText(getString(R.string.formater_yyyy_mm_dd, String.valueOf(year),
                            PunchUtils.formatTime(month + 1), PunchUtils.formatTime(day_of_month)));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    private void selectHourLength() {
        OverworkDurationPickerDialog dialog = new OverworkDurationPickerDialog(this);
        dialog.setOnConfirmListener(new OverworkDurationPickerDialog.OnConfirmListener() {
            @Override
            public void onHourLengthConfirm(double hourLength, String hourLengthStr) {
                mHourLength = hourLength;
                mTvHourLength.setText(getString(R.string.formater_hour, String.valueOf(mHourLength)));
            }
        });
        // Re-opening the dialog starts from the duration chosen earlier.
        if(mHourLength != null) {
            dialog.setHourLength(mHourLength);
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are forwarded, and the listener is then cleared. Other results
        // are dropped and the listener is kept.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (null != onRequestListener) {
                    onRequestListener.onActivityResult(requestCode, resultCode, data);
                    onRequestListener = null;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results handled by PermissionUtils stop here; all others go to the base class.
        if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The create response sets RESULT_OK and opens the returned flow case URL when one exists.
        // It then finishes the activity and returns true to mark the response as handled.
        switch (request.getId()) {
            case REST_ID_CREATE: {
                setResult(Activity.RESULT_OK);
                ApprovalCreateApprovalRequestBySceneRestResponse restResponse = (ApprovalCreateApprovalRequestBySceneRestResponse) response;
                CreateApprovalRequestBySceneResponse requestResponse = restResponse.getResponse();
                if(requestResponse != null) {
                    Router.open(this, requestResponse.getFlowCaseUrl());
                }
                finish();
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Error code 506 shows the punch_unset_approval_rule toast and counts as handled. Any
        // other code returns false.
        switch (errorCode) {
            case 506:
                ToastManager.show(this, R.string.punch_unset_approval_rule);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown while a request runs and hidden once it is DONE or QUIT.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response only hides progress. The counter is not reduced, so the approval is not
        // created from this upload.
        if (null == response) {
            // 上传失败
            hideProgress();
            return;
        }

        // Completions whose id is not in the map are ignored, e.g. those arriving after
        // onUploadFailed has cleared it.
        if (null != attachMap && attachMap.containsKey(request.getId())) {
            synchronized (this) {
                attacmentCount -= 1;
            }

            AttachmentDescriptor descriptor = new AttachmentDescriptor();
            descriptor.setContentType(attachMap.get(request.getId()).getContentType());
            // The returned URI is used both as the content URI and as the URL.
            descriptor.setContentUri(response.getResponse().getUri());
            descriptor.setContentUrl(response.getResponse().getUri());
            attachments.add(descriptor);

            // With 3 attachments the counter goes 3, 2, 1, 0. At 0 the approval is created with
            // all three descriptors.
            if (0 == attacmentCount) {
                createApproval();
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // Resets all upload state so a later submit starts a fresh set of uploads.
        hideProgress();
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.show(this, R.string.upload_failed);
    }
}
