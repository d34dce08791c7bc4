/*
 * Shows one activity, taken either from JSON in the intent or, when that yields nothing and the
 * intent has "activityId", from a details request sent in onCreate. Both paths end in
 * showActivity, which fills the views and wires the sign-up and attachments buttons. The activity
 * itself is the RestCallback for both the details load and the sign-up sent through
 * ActivityRequestManager. onRestComplete tells the two apart by the response type.
 */
package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.ActivityRequestManager;
import com.taltevo.android.rest.activity.FindActivityDetailsRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityListCommand;
import com.taltevo.rest.activity.ActivityListResponse;
import com.taltevo.rest.activity.ActivitySignupCommand;
import com.taltevo.rest.activity.FindActivityDetailsRestResponse;

/**
 * One activity: its subject, time, place, guests and sign-ups, with buttons to sign up and to
 * see its attachments. The activity comes as ActivityDTO JSON, or a route gives its id.
 */
public class ActivityDetailActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_ACTIVITY_JSON = "activity_json";

    /**
     * Null until the JSON is read or the details load answers. showActivity closes the screen if
     * it is still null.
     */
    public ActivityDTO mActivityDTO;
    public ActivityRequestManager mRequestManager;

    public static void actionActivity(Context context, String activityJson) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(KEY_ACTIVITY_JSON, activityJson);
        // NEW_TASK is added only for a non-Activity context, such as a service. A start from an
        // Activity stays in that task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail_info);
        mRequestManager = new ActivityRequestManager(this);
        // If this yields null and the intent has no activityId, showActivity finishes the screen
        // at once.
        mActivityDTO = GsonHelper.fromJson(getIntent().getStringExtra(KEY_ACTIVITY_JSON), ActivityDTO.class);
        if (mActivityDTO == null && getIntent().hasExtra("activityId")) {
            // A route gives only the ids: the activity is loaded by its id.
            ActivityListCommand cmd = new ActivityListCommand();
            cmd.setActivityId(getIntent().getLongExtra("activityId", 0L));
            RestRequestBase request = new FindActivityDetailsRequest(this, cmd);
            request.setRestCallback(this);
            executeRequest(request.call());
            // Returning here skips showActivity until the answer arrives, so the views stay empty
            // in the meantime.
            return;
        }
        showActivity();
    }

    private void showActivity() {
        // Covers both a missing DTO and a details answer that carried no activity.
        if (mActivityDTO == null) {
            finish();
            return;
        }
        setTitle(mActivityDTO.getSubject());
        ((TextView) findViewById(R.id.tv_activity_subject)).setText(mActivityDTO.getSubject());
        ((TextView) findViewById(R.id.tv_activity_time)).setText(Utils.isNullString(mActivityDTO.getStopTime())
                ? mActivityDTO.getStartTime() : mActivityDTO.getStartTime() + " - " + mActivityDTO.getStopTime());
        ((TextView) findViewById(R.id.tv_activity_location)).setText(mActivityDTO.getLocation());
        ((TextView) findViewById(R.id.tv_activity_guest)).setText(Utils.isNullString(mActivityDTO.getGuest())
                ? "" : getString(R.string.activity_honored_guest) + mActivityDTO.getGuest());
        ((TextView) findViewById(R.id.tv_activity_enroll_count)).setText(getString(R.string.activity_enroll_user_count)
                + (mActivityDTO.getEnrollUserCount() == null ? 0 : mActivityDTO.getEnrollUserCount()));
        // The buttons are wired only after the DTO is known, because both handlers read it.
        findViewById(R.id.btn_activity_enroll).setOnClickListener(v -> enroll());
        findViewById(R.id.btn_activity_attachments).setOnClickListener(v ->
                ActivityAttachmentsActivity.actionActivity(this, mActivityDTO.getActivityId(), mActivityDTO.getSubject()));
    }

    private void enroll() {
        ActivitySignupCommand cmd = new ActivitySignupCommand();
        cmd.setActivityId(mActivityDTO.getActivityId());
        // No PostDTO is given. The answer returns to onRestComplete.
        mRequestManager.enroll(mActivityDTO, cmd, null, this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof FindActivityDetailsRestResponse) {
            ActivityListResponse dto = ((FindActivityDetailsRestResponse) response).getResponse();
            mActivityDTO = dto == null ? null : dto.getActivity();
            showActivity();
            return true;
        }
        // Any successful answer that is not a details response is taken as the sign-up result,
        // which hides the sign-up button.
        ToastManager.show(this, R.string.activity_enrolled);
        findViewById(R.id.btn_activity_enroll).setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Failures change nothing on screen, so a failed details load leaves the screen without an
        // activity.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
