package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.rest.AskForLeaveRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.AskForLeaveCommand;
import com.taltevo.rest.meeting.MeetingLeaveType;

/**
 * Asks for leave from a meeting with a reason the user writes (the "other" leave type); on
 * success it returns the reason under "ask_for_leave_reason".
 */
public class OAMeetingLeaveReasonActivity extends BaseFragmentActivity implements RestCallback {

    public long mMeetingReservationId;
    public long mOrganizationId;
    public EditText mEtReason;

    public static void actionActivityForResult(int requestCode, Activity activity, long meetingReservationId, long organizationId) {
        Intent intent = new Intent(activity, OAMeetingLeaveReasonActivity.class);
        intent.putExtra("meetingReservationId", meetingReservationId);
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_leave_reason);
        setTitle(getString(R.string.oa_meeting_leave_reason_title));
        mMeetingReservationId = getIntent().getLongExtra("meetingReservationId", 0L);
        mOrganizationId = getIntent().getLongExtra("organizationId", 0L);
        mEtReason = findViewById(R.id.et_oa_meeting_leave_reason);
        findViewById(R.id.btn_oa_meeting_leave_reason_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String reason = mEtReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastManager.show(this, getString(R.string.oa_meeting_leave_reason_hint));
            return;
        }
        AskForLeaveCommand cmd = new AskForLeaveCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mMeetingReservationId);
        cmd.setLeaveType(MeetingLeaveType.OTHER.getCode());
        cmd.setLeaveTypeName(reason);
        cmd.setReason(reason);
        AskForLeaveRequest request = new AskForLeaveRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        Intent data = new Intent();
        data.putExtra("ask_for_leave_reason", ((AskForLeaveCommand) request.getCommand()).getReason());
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
