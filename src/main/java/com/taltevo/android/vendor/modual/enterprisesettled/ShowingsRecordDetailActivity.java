/*
 * Shows one appointment record passed in as JSON and lets the user toggle its status. loadData
 * fills labelled text views, with 无 for missing values, and sets a checkbox from the stored status
 * before the change listener is attached. Toggling the box sends updateApplyEntryStatus with the
 * matching status code and records which status was sent. On completion the box is set from that
 * sent status with the listener detached, and a RefreshRecordsEvent asks the list screen to
 * reload. Tapping the contact text dials the applicant's phone.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryStatus;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约看房详情
 */
public class ShowingsRecordDetailActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {
    public TextView mTvBuildingName;
    public TextView mTvCreateTime;
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvCompany;
    public TextView mTvRemark;

    public CheckBox mCbStatus;
    public TextView mTvContact;

    /**
     * Formats the creation time as year-month-day and 24-hour hour:minute.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public EnterpriseApplyEntryDTO mDTO;
    /**
     * Status sent by the most recent toggle; onRequestComplete reads it to set the checkbox after
     * the update request completes.
     */
    private ApplyEntryStatus mSentStatus;

    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, ShowingsRecordDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_showing_building_detail);

        initView();
        // loadData runs before initListener, so setting the checkbox from the stored status
        // happens with no listener attached and sends no update.
        loadData();
        initListener();
    }

    private void initView() {
        mTvBuildingName = (TextView) findViewById(R.id.tv_building_name);
        mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvRemark = (TextView) findViewById(R.id.tv_remark);
        mCbStatus = (CheckBox) findViewById(R.id.cb_status);
        mTvContact = (TextView) findViewById(R.id.tv_contact);
    }

    private void loadData() {
        String json = getIntent().getStringExtra("json");
        mDTO = GsonHelper.fromJson(json, EnterpriseApplyEntryDTO.class);
        // On null every view keeps the text and visibility set by the layout.
        if (mDTO == null) {
            return;
        }

        // Example: building A with apartment 101 shows "A 101", apartment 101 alone shows "101",
        // and with neither the view is hidden.
        if (!TextUtils.isEmpty(mDTO.getBuildingName())) {
            if (!Utils.isNullString(mDTO.getApartmentName())) {
                mTvBuildingName.setText(mDTO.getBuildingName() + " " + mDTO.getApartmentName());
            } else {
                mTvBuildingName.setText(mDTO.getBuildingName());
            }
            mTvBuildingName.setVisibility(View.VISIBLE);
        } else if (!Utils.isNullString(mDTO.getApartmentName())) {
            mTvBuildingName.setText(mDTO.getApartmentName());
            mTvBuildingName.setVisibility(View.VISIBLE);
        } else {
            mTvBuildingName.setVisibility(View.GONE);
        }

        // Without a creation time the view keeps its layout text.
        if (mDTO.getCreateTime() != null) {
            mTvCreateTime.setText(format.format(mDTO.getCreateTime()));
        }
        // Each of the four labels falls back to 无 when its value is empty.
        if (!Utils.isNullString(mDTO.getApplyUserName())) {
            mTvName.setText("姓名：" + mDTO.getApplyUserName());
        } else {
            mTvName.setText("姓名：无");
        }
        if (!Utils.isNullString(mDTO.getApplyContact())) {
            mTvPhone.setText("手机号：" + mDTO.getApplyContact());
        } else {
            mTvPhone.setText("手机号：无");
        }
        if (!Utils.isNullString(mDTO.getEnterpriseName())) {
            mTvCompany.setText("公司名称：" + mDTO.getEnterpriseName());
        } else {
            mTvCompany.setText("公司名称：无");
        }
        if (!Utils.isNullString(mDTO.getDescription())) {
            mTvRemark.setText("备注：" + mDTO.getDescription());
        } else {
            mTvRemark.setText("备注：无");
        }
        if (mDTO.getStatus() != null) {
            // The status code is mapped through fromType: PROCESSING leaves the box unchecked,
            // INVALID and RESIDED_IN check it, and any other value leaves it as the layout set it.
            switch (ApplyEntryStatus.fromType(mDTO.getStatus())) {
                case PROCESSING:
                    mCbStatus.setChecked(false);
                    break;
                case INVALID:
                case RESIDED_IN:
                    mCbStatus.setChecked(true);
                    break;
            }
        }
    }

    private void initListener() {
        mTvContact.setOnClickListener(mMildClickListener);
        mCbStatus.setOnCheckedChangeListener(this);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_contact:
                    String phone = mDTO.getApplyContact();
                    // Dials only when the record has a contact number.
                    if (!Utils.isNullString(phone)) {
                        DeviceUtils.call(ShowingsRecordDetailActivity.this, phone);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Recorded before the request so the completion handler knows which state was sent.
        // Unchecking always sends PROCESSING, whatever the stored status was.
        mSentStatus = isChecked ? ApplyEntryStatus.RESIDED_IN : ApplyEntryStatus.PROCESSING;
        if (isChecked) {
            mHandler.updateApplyEntryStatus(mDTO.getId(), ApplyEntryStatus.RESIDED_IN.getCode());
        } else {
            mHandler.updateApplyEntryStatus(mDTO.getId(), ApplyEntryStatus.PROCESSING.getCode());
        }
    }

    public EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // No UI change is made on error, so the checkbox keeps the state the user toggled to.
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int code) {
        }
    };

    /**
     * The checkbox is set from the status last sent, and mDTO is never updated after a request. A
     * status of PROCESSING makes the box unchecked and the others make it checked. The listener is
     * detached meanwhile, so a change here sends no further update. The list screen is told to
     * reload only when mDTO's status is not null.
     */
    private void onRequestComplete(RestRequestBase restRequestBase,
                                   RestResponseBase restResponseBase) {
        if (mDTO.getStatus() != null) {
            mCbStatus.setOnCheckedChangeListener(null);
            switch (mSentStatus) {
                case PROCESSING:
                    mCbStatus.setChecked(false);
                    break;
                case INVALID:
                case RESIDED_IN:
                    mCbStatus.setChecked(true);
                    break;
            }
            mCbStatus.setOnCheckedChangeListener(this);

            // ShowingsRecordActivity receives this on the main thread while registered and reloads
            // its list from the first page.
            EventBus.getDefault().post(new RefreshRecordsEvent());
        }
    }
}
