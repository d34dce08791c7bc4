/*
 * Collects a reason and optional attachments for one attendance interval and files an exception
 * approval request for it. The caller passes the date, interval number and a JSON punch log.
 * onCreate parses these, builds the views and shows the date, weekday, punch record and status.
 * Submitting first uploads every attachment in parallel and collects their descriptors in
 * onUploadComplete; only when the pending counter reaches zero is the approval command built, and
 * with no attachments it is sent at once. A successful response sets RESULT_OK, opens the returned
 * flow case URL if there is one, and closes the screen.
 */
package com.taltevo.android.oa.punch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.rest.approval.CreateApprovalRequestBySceneRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalExceptionContent;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.news.AttachmentDescriptor;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class PunchAbnormalApplyActivity extends BaseFragmentActivity implements RestCallback, OnRequest,
        UploadRestCallback, PermissionUtils.PermissionListener {
    public final static String KEY_PUNCH_INTEVAL_LOG_JSON = "punch_day_logs_json";
    public static final String KEY_PUNCH_INTERVAL_NO = "punch_interval_no";
    /**
     * Formats the header date, for example "2024-03-05"; it is used only from showPunchLog on the
     * UI thread.
     */
    public final SimpleDateFormat YYYYMMDD_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public TextView tvWeek, tvDate;//日期
    public EditText mEditText;//事由

    public OnRequestListener onRequestListener;
    /**
     * Number of uploads still outstanding. attachTransaction sets it, onUploadComplete counts it
     * down, and reaching zero triggers the submit.
     */
    public volatile int attacmentCount = 0; //附件个数
    /**
     * Maps each upload request id to the attachment it carries, so a completion callback can
     * recover the content type.
     */
    public HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
    /**
     * Uploaded descriptors in the order their uploads finished, which need not match selection
     * order; this list becomes the command's attachment list.
     */
    public List<AttachmentDescriptor> attachments = new ArrayList<>();

    public TextView mTvInputLimit;
    public TextView mTvPunchRecord; //打卡记录
    public TextView mTvPunchStatus; //打卡状态
    public FrameLayout mLayoutAttachments;
    public EditAttachments mEditAttachments;

    public PunchIntevalLogDTO mPunchIntevalLogDTO;
    public Date mDate;//页面日期
    public int mPunchIntervalNo;
    public String mReason;

    /**
     * punchIntervalNo is unboxed for putInt, so it must not be null. The date must be non-null
     * too, because showPunchLog formats it unconditionally.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, Date date, Integer punchIntervalNo, String punchDayLogsJson) {
        Intent intent = new Intent();
        intent.setClass(activity, PunchAbnormalApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PUNCH_INTEVAL_LOG_JSON, punchDayLogsJson);
        bundle.putSerializable("date", date);
        bundle.putInt(KEY_PUNCH_INTERVAL_NO, punchIntervalNo);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_abnormal_apply);

        parseArgument();

        initViews();
        initListeners();
        showPunchLog();
    }

    private void parseArgument() {
        mDate = (Date) getIntent().getSerializableExtra("date");
        // Defaults to interval 0 when the extra is absent.
        mPunchIntervalNo = getIntent().getIntExtra(KEY_PUNCH_INTERVAL_NO, 0);
        //解析出打卡记录
        String punchDayLogsJson = getIntent().getStringExtra(KEY_PUNCH_INTEVAL_LOG_JSON);
        // With no log JSON, mPunchIntevalLogDTO stays null; the record and status views are left
        // unset and the submitted status name is empty.
        if (!Utils.isNullString(punchDayLogsJson)) {
            mPunchIntevalLogDTO = GsonHelper.fromJson(punchDayLogsJson, PunchIntevalLogDTO.class);
        }
    }

    private void initViews() {
        tvWeek = (TextView) findViewById(R.id.tv_week);
        tvDate = (TextView) findViewById(R.id.tv_date);
        mEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);
        mTvPunchRecord = (TextView) findViewById(R.id.tv_punch_record);
        mTvPunchStatus = (TextView) findViewById(R.id.tv_punch_status);
        mLayoutAttachments = (FrameLayout) findViewById(R.id.layout_attachment);
        // Audio attachments are disabled. Picking an attachment goes through onRequest, because
        // this activity is the editor's request handler.
        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View attachView = mEditAttachments.getView(LayoutInflater.from(this), mLayoutAttachments);
        int pading = DensityUtils.dp2px(this, 6);
        attachView.setPadding(pading, pading, pading, pading);
        mLayoutAttachments.addView(attachView);
    }

    private void initListeners() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 50; for example, typing "abc" displays
                // 3 and 50 through the format string.
                mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(s.toString().length()), "50"));
            }
        });
    }

    //打卡记录
    private void showPunchLog() {
        tvDate.setText(YYYYMMDD_FORMAT.format(mDate));
        tvWeek.setText(getWeek(mDate));
        String status = "";
        if (mPunchIntevalLogDTO != null) {
            // The status string must parse as a decimal byte in the range -128 to 127, or
            // Byte.parseByte throws NumberFormatException.
            status = PunchUtils.getPunchStatus(Byte.parseByte(mPunchIntevalLogDTO.getStatus()));
            mTvPunchRecord.setText(getString(R.string.punch_abnormal_apply_record, PunchUtils.formatPunchRecord(this, mPunchIntevalLogDTO)));
            mTvPunchStatus.setText(getString(R.string.punch_abnormal_apply_status, status));
        }
    }

    //星期
    public static String getWeek(Date date) {
        String dayOfweek;
        // "EEEE" gives the full weekday name in the default locale, for example "Tuesday".
        SimpleDateFormat format = new SimpleDateFormat("EEEE");
        dayOfweek = format.format(date);
        return dayOfweek;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the listener stored by onRequest only once, then clears it so a
        // later result cannot reach a stale listener.
        if (onRequestListener != null) {
            onRequestListener.onActivityResult(requestCode, resultCode, data);
            onRequestListener = null;
        }
    }

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int code) {
        // The listener is stored before the permission check so that onActivityResult can deliver
        // the picker result to it.
        this.onRequestListener = onRequestListener;
        // Permissions are requested only when storage, camera and audio are all missing; if any
        // one is granted, the intent is started directly.
        if (!PermissionUtils.hasPermissionForStorage(this)
                && !PermissionUtils.hasPermissionForCamera(this)
                && !PermissionUtils.hasPermissionForAudio(PunchAbnormalApplyActivity.this)) {
            PermissionUtils.requestPermissions(PunchAbnormalApplyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            startActivityForResult(intent, code);
        }
    }

    //菜单按钮
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //提交点击事件
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            onSubmit();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void onSubmit() {
        mReason = mEditText.getText().toString();

        // A blank reason stops the submit with a toast, before any upload begins.
        if (Utils.isNullString(mReason)) {
            ToastManager.show(this, R.string.punch_apply_empty);
            return;
        }
        //上传附件
        if (attachTransaction()) {
        } else {
            createForgotRequestByScene();
        }
    }

    //上传附件
    private boolean attachTransaction() {
        ArrayList<AttachmentDTO> attachmentDTOS = mEditAttachments.getAttachments();
        //清空
        attachments.clear();
        if (attachmentDTOS == null || attachmentDTOS.size() == 0) {
            return false;
        }
        showProgress(getString(R.string.uploading));
        // The counter is set before any upload starts, so an early completion cannot drive it to
        // zero too soon.
        attacmentCount = attachmentDTOS.size();
        attachMap.clear();
        for (AttachmentDTO attachmentDTO : attachmentDTOS) {
            // A random int key ties each UploadRequest back to its AttachmentDTO through
            // attachMap.
            int id = UUID.randomUUID().hashCode();
            attachMap.put(id, attachmentDTO);
            //构造请求
            UploadRequest request = new UploadRequest(this, attachmentDTO.getContentUri(), this);
            request.setId(id);
            request.call();
        }
        return true;
    }

    //创建漏打卡
    private void createForgotRequestByScene() {
        ApprovalExceptionContent content = new ApprovalExceptionContent();
        // The punch date is sent as epoch milliseconds, or null when no date was passed.
        content.setPunchDate(mDate == null ? null : mDate.getTime());
        if (mPunchIntevalLogDTO != null) {
            content.setPunchDetail(PunchUtils.formatPunchRecord(this, mPunchIntevalLogDTO));
        }
        content.setPunchStatusName(getPunchStatus());
        content.setPunchIntervalNo(mPunchIntervalNo);

        CreateApprovalRequestBySceneCommand cmd = new CreateApprovalRequestBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setApprovalType(ApprovalType.EXCEPTION.getCode());
        cmd.setReason(mReason);
        // Holds the uploaded descriptors, or an empty list when there were no attachments, because
        // attachTransaction cleared it.
        cmd.setAttachmentList(attachments);
        cmd.setContentJson(GsonHelper.toJson(content));
        CreateApprovalRequestBySceneRequest request = new CreateApprovalRequestBySceneRequest(this, cmd);
        // Registering this activity makes onRestStateChanged drive the progress dialog and routes
        // the outcome to onRestComplete or onRestError.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private String getPunchStatus() {
        // An empty name is sent when no punch log was passed in.
        if (mPunchIntevalLogDTO == null) {
            return "";
        }
        byte val = Byte.parseByte(mPunchIntevalLogDTO.getStatus());
        return PunchUtils.getPunchStatus(val);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The result is set before finish so the caller's onActivityResult sees RESULT_OK even
        // when no URL is opened.
        setResult(Activity.RESULT_OK);
        // The cast assumes the only REST request completing here is the approval-creation request.
        ApprovalCreateApprovalRequestBySceneRestResponse res = (ApprovalCreateApprovalRequestBySceneRestResponse) response;
        CreateApprovalRequestBySceneResponse resp = res.getResponse();
        if (resp != null) {
            Router.open(this, resp.getFlowCaseUrl());
        }
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String raw) {
        // Code 506 is consumed here with a specific toast; returning false for any other code
        // leaves the error unhandled by this method.
        if (errorCode == 506) { //应用未设置审批规则
            ToastManager.show(this, R.string.punch_unset_approval_rule);
            return true;
        }
        return false;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils consumes the result it reports to onPermissionGranted or
        // onPermissionDenied, and the super call is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response only hides the progress dialog; the counter is not decremented, so the
        // approval is not sent from this path.
        if (response == null) {
            hideProgress();
            return;
        }
        // Ids are checked against attachMap, so completions that arrive after onUploadFailed has
        // cleared the map are ignored.
        if (attachMap != null && attachMap.containsKey(request.getId())) {
            synchronized (this) {
                attacmentCount--;
            }
            AttachmentDescriptor descriptor = new AttachmentDescriptor();
            descriptor.setContentType(attachMap.get(request.getId()).getContentType());
            descriptor.setContentUri(response.getResponse().getUri());
            // The returned URI is stored as both the content URI and the content URL.
            descriptor.setContentUrl(response.getResponse().getUri());

            attachments.add(descriptor);

            if (attacmentCount == 0) {
                //全部上传完毕后，提交
                createForgotRequestByScene();
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // Resets the map, the descriptor list and the counter together, so a later submit starts
        // from a clean state.
        hideProgress();
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.show(this, R.string.upload_failed);
    }
}
