/*
 * Loads one going-out punch log by the id passed in and fills the time, address, description and
 * picture views, with UiProgress shown while the request runs. actionActivity also stores
 * organizationId and userId, but onCreate reads only id and user_name. Each UiProgress retry
 * callback calls getGoOutPunchLog again. Because onRestComplete rewrites every field, a repeated
 * load leaves no old values behind.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.rest.GetGoOutPunchLogRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetGoOutPunchLogCommand;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchGetGoOutPunchLogRestResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One going-out punch of a member: when, where, why and its photo.
 */
public class PunchOutDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    /**
     * The log's id; it is 0 when the extra is missing and is sent as it is.
     */
    public long mId;
    public UiProgress mProgress;
    public View mContent;
    public TextView mTvTime;
    public TextView mTvAddress;
    public TextView mTvDescription;
    public ImageView mIvPicture;

    public static void actionActivity(Context context, long organizationId, long id, long userId, String userName) {
        Intent intent = new Intent(context, PunchOutDetailActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        intent.putExtra("user_name", userName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_out_detail);
        mId = getIntent().getLongExtra("id", 0L);
        String userName = getIntent().getStringExtra("user_name");
        // Without a user name, the title falls back to a fixed string.
        setTitle(TextUtils.isEmpty(userName) ? getString(R.string.punch_out_detail_title) : userName);
        mContent = findViewById(R.id.ll_punch_out_detail);
        mTvTime = findViewById(R.id.tv_punch_out_detail_time);
        mTvAddress = findViewById(R.id.tv_punch_out_detail_address);
        mTvDescription = findViewById(R.id.tv_punch_out_detail_description);
        mIvPicture = findViewById(R.id.iv_punch_out_detail_picture);
        FrameLayout container = findViewById(R.id.fl_container);
        mProgress = new UiProgress(this, this);
        mProgress.attach(container, mContent);
        getGoOutPunchLog();
    }

    private void getGoOutPunchLog() {
        GetGoOutPunchLogCommand cmd = new GetGoOutPunchLogCommand();
        // Only the id is sent; the organization and user extras play no part in the request.
        cmd.setId(mId);
        mProgress.loading();
        GetGoOutPunchLogRequest request = new GetGoOutPunchLogRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GoOutPunchLogDTO dto = ((PunchGetGoOutPunchLogRestResponse) response).getResponse();
        // A reply without a log shows the empty state, whose retry loads again.
        if (dto == null) {
            mProgress.loadingSuccessButEmpty();
            return true;
        }
        // A null or non-positive time leaves the field blank. Otherwise the pattern shows the date
        // and a 24-hour time in the device's default time zone, so a punch at 2:05 in the
        // afternoon reads 14:05.
        long punchTime = dto.getPunchTime() == null ? 0 : dto.getPunchTime();
        mTvTime.setText(punchTime <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(punchTime)));
        mTvAddress.setText(dto.getLocationInfo() == null ? "" : dto.getLocationInfo());
        mTvDescription.setText(dto.getDescription() == null ? "" : dto.getDescription());
        // A missing or empty image URL hides the picture. Visibility is set in both branches, so a
        // reload that drops the image hides one shown earlier.
        if (TextUtils.isEmpty(dto.getImgUrl())) {
            mIvPicture.setVisibility(View.GONE);
        } else {
            mIvPicture.setVisibility(View.VISIBLE);
            // Glide ties this load to the activity's lifecycle.
            Glide.with(this).load(dto.getImgUrl()).into(mIvPicture);
        }
        mProgress.loadingSuccess();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The error and network-blocked states both offer a retry that repeats the same request.
        mProgress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {
        getGoOutPunchLog();
    }

    @Override
    public void todoAfterError() {
        getGoOutPunchLog();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getGoOutPunchLog();
    }
}
