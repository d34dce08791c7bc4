/*
 * Renders one work day's punch intervals as rows and lets the user submit a punch from the last
 * row. parseArgument decodes the day status passed as JSON and a cached list of supportive
 * addresses, then parsePunchLogs builds one row per interval. checkAbnormalStatus fetches approval
 * fields and rebuilds the rows so approval hints can appear. Tapping the submit button builds a
 * status-area view chosen by whether Wi-Fi and/or geo points exist, and its onStatusChange
 * callback drives punchClock. A successful punch refetches the day status and rebuilds the rows
 * again, with fields holding the responses and the last row's views between these steps.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.statistics.OAPunchStatistics;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.bean.PunchAbnormalParameter;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.oa.punch.rest.CheckAbnormalStatusRequest;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchSupportiveAddressRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.view.LocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.PunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiAndLocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiPunchStatusAreaView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRestResponse;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.associationindex.adapter.WebUrlUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.enterpriseApproval.GeneralApprovalFormFlagType;
import com.taltevo.rest.general_approval.GeneralApprovalStatus;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusResponse;
import com.taltevo.rest.techpark.punch.ClockCode;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PunchCompleteFragment extends OABaseFragment implements PunchStatusAreaView.OnStatusChangeListener{

    public static final String TAG = "PunchCompleteFragment";

    public static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm");
    /**
     * Bit flags OR-ed together in parseListPunchSupportAddress, so 1 means Wi-Fi only, 2 means geo
     * points only and 3 means both.
     */
    public static final byte PUNCH_STATUS_AREA_CODE_WIFI = 1;
    public static final byte PUNCH_STATUS_AREA_CODE_GEO_POINT = 2;

    /**
     * Default organization, replaced by the "organizationId" argument when the fragment has
     * arguments.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Assigned only in parseArgument after arguments are found; onStatusChange does nothing while
     * this is null.
     */
    public FragmentActivity mActivity;
    public View mContainer;
    public TextView mTvPunchRuleUrl;
    public String mPunchRuleURL;

    public LinearLayout mLlPunchLogsContainer;
    /**
     * Together with the three fields below it, this is set only for the last row of a day that is
     * not shown as tomorrow, and each rebuild in parsePunchLogs replaces them with the new row's
     * views.
     */
    public Button mBtnPunchRefreshSubmit;

    /**
     * Derived from mPunchDate in parseArgument and not recomputed by getPunchDayStatus; when true,
     * exceptionTime moves back one day and no row gets the submit button.
     */
    public boolean isTomorrow; // true:当天打卡结束，显示次日
    /**
     * Falls back to the current time when the day status has no punch date.
     */
    public Long mPunchDate; // 本次打卡-日期
    public GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    public ListPunchSupportiveAddressCommandResponse mListPunchSupportiveAddressCommandResponse;
    /**
     * Each interval is read as holding at least two punch logs, the on-duty log at index 0 and the
     * off-duty log at index 1.
     */
    public List<PunchIntevalLogDTO> mPunchIntevalLogDTOList;

    /**
     * Null until checkAbnormalStatus returns a body; approval hints are shown only while this
     * equals the RUNNING approval code.
     */
    public Byte mAbnormalStatus;
    /**
     * Base URL of the abnormal application form, used by toAbnormalArppval, which returns without
     * navigating when it is empty.
     */
    public String mApprovalRoute;
    /** 异常申请表单版本标识 */
    public String mFormFlag;
    public Long mSourceId;  // 异常id
    public Long exceptionTime; // 异常申请查询日期


    /**
     * A new instance is built on each detection attempt, released when it reports a status and
     * destroyed in onDestroyView.
     */
    public PunchStatusAreaView mPunchStatusAreaView;

    public TextView mTvPunchProgressHint;
    public LinearLayout mLlPunchInfoOff;
    public RelativeLayout mRlPunchProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in mContainer because punchClock later posts delayed work on it.
        mContainer = inflater.inflate(R.layout.view_punch_complete, null);
        return mContainer;
    }

    @Override
    public void lazyFetchData() {
        // All setup, including the network calls, starts here rather than in onCreateView.
        initialize();
    }

    @Override
    public void onDestroyView() {
        // Lets a detection still running in the status-area view stop before the view hierarchy is
        // torn down.
        if (mPunchStatusAreaView != null)
            mPunchStatusAreaView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Order matters: parseArgument sets mActivity and the data, initViews must find the views
     * before initListener attaches to them, and intData renders into those views last.
     */
    private void initialize(){
        parseArgument();
        initViews();
        initListener();
        intData();
    }

    private void intData() {

        // Re-applies a rule URL that an earlier call to updateRuleUI stored while the text view
        // did not yet exist.
        updateRuleUI(mPunchRuleURL);

        // The first render happens before any approval fields are known, so it shows no approval
        // hints.
        parsePunchLogs();

        // A successful response rebuilds the rows with approval hints; a failure leaves the first
        // render as it is.
        checkAbnormalStatus();//检查打卡相关异常状态
    }

    private void initViews(){
        mLlPunchLogsContainer = (LinearLayout)mContainer.findViewById(R.id.linear_punch_logs_container);
        mTvPunchRuleUrl = (TextView)findViewById(R.id.tv_punch_rule_url);
    }

    private void initListener(){
        mTvPunchRuleUrl.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The tap is tracked even when no rule URL is set.
                OAPunchStatistics.track(getContext(), OAPunchStatistics.A0007_0004, mOrganizationId);
                if (!TextUtils.isEmpty(mPunchRuleURL)) {
                    // Opens the in-app browser titled "考勤规则" with the stored rule URL.
                    Router.open(new Route.Builder(mActivity).path("zl://browser/i").withParam("displayName", "考勤规则").withParam("url", mPunchRuleURL).build());
                }
            }
        });
    }

    /**
     * Builds a request only to read its API key, which serves as the LocalPreferences key of the
     * cached address list; the request is never executed.
     */
    private String listPunchSupportAddressApiKey() {
        ListPunchSupportiveAddressCommand command = new ListPunchSupportiveAddressCommand();
        command.setEnterpriseId(mOrganizationId);
        return new ListPunchSupportiveAddressRequest(ModuleApplication.getContext(), command).getApiKey();
    }

    private void parseArgument(){
        Bundle bundle = getArguments();
        // Without arguments, mActivity, the day status and the cached addresses all stay unset.
        if (bundle == null) {
            return;
        }
        mActivity = getActivity();
        mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        // When the day status is missing, the interval list stays null and parsePunchLogs shows no
        // rows.
        mGetPunchDayStatusResponse = GsonHelper.fromJson(bundle.getString("get_punch_day_status"), GetPunchDayStatusResponse.class);
        if (mGetPunchDayStatusResponse != null){
            mPunchIntevalLogDTOList = mGetPunchDayStatusResponse.getIntervals();
            mPunchDate = mGetPunchDayStatusResponse.getPunchDate() == null ? System.currentTimeMillis() : mGetPunchDayStatusResponse.getPunchDate();
            isTomorrow = PunchDateUtils.isTomorrow(mPunchDate);
        }
        // The cache read defaults to an empty string; when no list results,
        // parseListPunchSupportAddress later returns without starting detection.
        mListPunchSupportiveAddressCommandResponse = GsonHelper.fromJson(LocalPreferences.getString(mActivity, listPunchSupportAddressApiKey(), ""), ListPunchSupportiveAddressCommandResponse.class);
    }

    /**
     * Called after a successful punch to refresh the rows; every outcome ends in parsePunchLogs,
     * and on error or QUIT the old interval list is rendered again.
     */
    private void getPunchDayStatus(){
        GetPunchDayStatusCommand command = new GetPunchDayStatusCommand();
        // Sends the device's default time zone ID so the server can compute the day in local time.
        command.setTimeZone(TimeZone.getDefault().getID());
        command.setEnterpriseId(mOrganizationId);
        RestRequestBase request = new GetPunchDayStatusRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                mGetPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse)response).getResponse();
                mPunchIntevalLogDTOList = mGetPunchDayStatusResponse.getIntervals();
                parsePunchLogs();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int i, String s) {
                request.setRestCallback(null);
                parsePunchLogs();
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only QUIT is handled; other state changes are ignored.
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        parsePunchLogs();
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * Rebuilds every row from the current fields; clearing the container first keeps repeated
     * calls from the abnormal check or the refresh from stacking duplicate rows.
     */
    private void parsePunchLogs(){
        mLlPunchLogsContainer.removeAllViews();
        // An empty or null list leaves the container empty and leaves exceptionTime unchanged.
        if (mPunchIntevalLogDTOList == null || mPunchIntevalLogDTOList.size() <=0 ){
            return;
        }
        PunchIntevalLogDTO punchIntevalLog = null;
        int count = mPunchIntevalLogDTOList.size();
        View itemView = null;
        Byte status = null;

        if(isTomorrow){
            // Example: with mPunchDate = 1,000,000,000 ms and isTomorrow true, exceptionTime =
            // 1,000,000,000 − 86,400,000 = 913,600,000 ms, one day earlier.
            exceptionTime = mPunchDate - 24 * 60 * 60 * 1000; // 显示次日时，异常参数时间减24小时
        }else {
            exceptionTime = mPunchDate;
        }

        for (int i = 0; i< count; i++){
            punchIntevalLog = mPunchIntevalLogDTOList.get(i);

            // Each row is a fresh inflation, so the views and listeners captured below belong to
            // that row only.
            itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_punch_log, null);
            ImageView ivPunchStateDot = (ImageView) itemView.findViewById(R.id.iv_punch_statedot);
            TextView tvPunchState = (TextView) itemView.findViewById(R.id.tv_punch_state);


            ImageView ivPunchOnState = (ImageView) itemView.findViewById(R.id.iv_punch_on_state);
            LinearLayout llPunchInfoOn = (LinearLayout) itemView.findViewById(R.id.linear_punch_info_on);
            TextView tvPunchOnName = (TextView) itemView.findViewById(R.id.tv_punch_on_name);
            TextView tvPunchOnTime = (TextView) itemView.findViewById(R.id.tv_punch_on_time);
            TextView tvPunchOnState = (TextView) itemView.findViewById(R.id.tv_punch_on_state);
            TextView tvPunchOnApprovalHint = (TextView) itemView.findViewById(R.id.tv_punch_on_approval_hint);

            ImageView ivPunchOffState = (ImageView) itemView.findViewById(R.id.iv_punch_off_state);
            LinearLayout llPunchInfoOff = (LinearLayout) itemView.findViewById(R.id.linear_punch_info_off);
            TextView tvPunchOffName = (TextView) itemView.findViewById(R.id.tv_punch_off_name);
            TextView tvPunchOffTime = (TextView) itemView.findViewById(R.id.tv_punch_off_time);
            TextView tvPunchOffState = (TextView) itemView.findViewById(R.id.tv_punch_off_state);
            TextView tvPunchOffApprovalHint = (TextView) itemView.findViewById(R.id.tv_punch_off_approval_hint);

            RelativeLayout rlPunchProgress = (RelativeLayout) itemView.findViewById(R.id.relative_punch_progress);
            TextView tvPunchProgressHint = (TextView) itemView.findViewById(R.id.tv_punch_progress_hint);
            ProgressBar pbPunchProgress = (ProgressBar) itemView.findViewById(R.id.pb_punch_progress);
            Button btnPunchRefreshSubmit = (Button) itemView.findViewById(R.id.btn_punch_refresh_submit);

            // 考勤项view
            status = null;
            if (!Utils.isNullString(punchIntevalLog.getStatus())) {
                // The status arrives as a numeric string; a non-numeric value makes Byte.parseByte
                // throw NumberFormatException.
                status = Byte.parseByte(punchIntevalLog.getStatus());
            }
            // A row whose interval status is empty gets no state label; the rest of the row and
            // any later intervals are still added.
            if (status == null) {
                // 状态未计算，不显示考勤状态
            } else if (status == PunchStatus.NORMAL.getCode()) {
                ivPunchStateDot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                tvPunchState.setText("正常");
            } else {
                ivPunchStateDot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                // Reached only for non-normal codes, so the dot is always the abnormal one here;
                // codes not listed keep an empty label.
                switch (PunchStatus.fromCode(status)) {
                    case NORMAL:
                            tvPunchState.setText("正常");
                        break;
                    case BELATE:
                            tvPunchState.setText("迟到");
                        break;
                    case LEAVEEARLY:
                            tvPunchState.setText("早退");
                        break;
                    case UNPUNCH:
                            tvPunchState.setText("旷工");
                        break;
                    case BLANDLE:
                            tvPunchState.setText("迟到且早退");
                        break;
                    case FORGOT_ON_DUTY:
                    case FORGOT_OFF_DUTY:
                            tvPunchState.setText("缺卡");
                        break;
                    case BELATE_AND_FORGOT:
                            tvPunchState.setText("迟到且缺卡");
                        break;
                }
            }

            // 上班卡
            List<PunchLogDTO> punchLogDTOList = punchIntevalLog.getPunchLogs();
            // Index 0 is treated as the on-duty punch; an interval with fewer than two logs throws
            // IndexOutOfBoundsException here or at the off-duty read.
            final PunchLogDTO punchOnLog = punchLogDTOList.get(0);

            tvPunchOnName.setText("上班打卡");
            if (punchOnLog.getClockStatus() == PunchStatus.NORMAL.getCode()) {
                ivPunchOnState.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
            } else {
                ivPunchOnState.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
            }
            Long onTime = punchOnLog.getPunchTime();
            if (onTime != null) {
                // The current time is passed along with the punch time to PunchUtils, which
                // produces the displayed text; without a punch time the field keeps its layout
                // text.
                tvPunchOnTime.setText(PunchUtils.getPreHHMMByTimestamp(new Date().getTime(), onTime.longValue()));
            }
            // Wraps the status text in parentheses, so "迟到" becomes "(迟到)" and a null status gives
            // "()".
            tvPunchOnState.setText(String.format("(%1$s)", (punchOnLog.getStatusString() == null ? "" : punchOnLog.getStatusString())));

            PunchStatus tempPunchStatus = PunchStatus.fromCode(punchOnLog.getClockStatus());
            // A normal punch greys its texts and hides the hint; missing-punch statuses replace
            // the time with "无" and clear the state text; other statuses keep the layout's
            // styling.
            switch (tempPunchStatus) {
                case NORMAL:
                    tvPunchOnTime.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_gray_dark));
                    tvPunchOnName.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_gray_dark));
                    tvPunchOnState.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_gray_dark));
                    tvPunchOnApprovalHint.setVisibility(View.GONE);
                    break;
                case UNPUNCH:
                case FORGOT_ON_DUTY:
                case FORGOT_OFF_DUTY:
                    tvPunchOnTime.setText("无");
                    tvPunchOnState.setText("");
            }

            // Hint rules, also applied to the off-duty punch below: with no approval on record, an
            // abnormal punch offers "异常申请", which opens the form; with an approval and a request
            // token, the text reflects agreement, rejection or pending, and a tap opens the
            // token's route; an approval without a token hides the hint.
            if (mAbnormalStatus != null && mAbnormalStatus.byteValue() == GeneralApprovalStatus.RUNNING.getCode()) {
                final String onRequestToken = punchOnLog.getRequestToken();
                Byte approvalStatus = punchOnLog.getApprovalStatus();
                tvPunchOnApprovalHint.setVisibility(View.VISIBLE);
                if (approvalStatus == null) {
                    // Normal, non-workday and not-yet-entered punches need no application, so the
                    // hint is hidden for them.
                    if (tempPunchStatus == PunchStatus.NORMAL || tempPunchStatus == PunchStatus.NOTWORKDAY || tempPunchStatus == PunchStatus.NONENTRY) {
                        tvPunchOnApprovalHint.setVisibility(View.GONE);
                    } else {
                        tvPunchOnApprovalHint.setText("异常申请");
                        tvPunchOnApprovalHint.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // The listener captures this row's log, so the form receives this
                                // punch's interval number, rule time and type.
                                toAbnormalArppval(mApprovalRoute, punchOnLog);
                            }
                        });
                    }
                } else if (!Utils.isNullString(onRequestToken)) {
                    if (approvalStatus == ApprovalStatus.AGREEMENT.getCode()) {
                        tvPunchOnApprovalHint.setText("申请通过，状态已校准");
                    } else if (approvalStatus == ApprovalStatus.REJECTION.getCode()) {
                        tvPunchOnApprovalHint.setText("申请不通过，查看详情");
                    } else {
                        tvPunchOnApprovalHint.setText("查看申请详情");
                    }
                    tvPunchOnApprovalHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if (!Utils.isNullString(onRequestToken)) {
                                // The request token is used directly as the route to open.
                                Router.open(mActivity, onRequestToken);
                            }
                        }
                    });
                } else {
                    tvPunchOnApprovalHint.setVisibility(View.GONE);
                }
            } else {
                tvPunchOnApprovalHint.setVisibility(View.GONE);
            }

            // 下班卡
            final PunchLogDTO punchOffLog = punchLogDTOList.get(1);

            tvPunchOffName.setText("下班打卡");
            if (punchOffLog.getClockStatus() == PunchStatus.NORMAL.getCode()) {
                ivPunchOffState.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
            } else {
                ivPunchOffState.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
            }
            Long offTime = punchOffLog.getPunchTime();
            if (offTime != null) {
                tvPunchOffTime.setText(PunchUtils.getPreHHMMByTimestamp(new Date().getTime(), offTime.longValue()));
            }
            tvPunchOffState.setText(String.format("(%1$s)", (punchOffLog.getStatusString() == null ? "" : punchOffLog.getStatusString())));

            tempPunchStatus = PunchStatus.fromCode(punchOffLog.getClockStatus());
            switch (tempPunchStatus) {
                case NORMAL:
                    tvPunchOffTime.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_gray_dark));
                    tvPunchOffName.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_gray_dark));
                    tvPunchOffState.setTextColor(ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_gray_dark));
                    tvPunchOffApprovalHint.setVisibility(View.GONE);
                    break;
                case UNPUNCH:
                case FORGOT_ON_DUTY:
                case FORGOT_OFF_DUTY:
                    tvPunchOffTime.setText("无");
                    tvPunchOffState.setText("");
                    break;
                default:
                    break;
            }

            if (mAbnormalStatus != null && mAbnormalStatus.byteValue() == GeneralApprovalStatus.RUNNING.getCode()) {
                tvPunchOffApprovalHint.setVisibility(View.VISIBLE);
                final String offRequestToken = punchOffLog.getRequestToken();
                Byte approvalStatus = punchOffLog.getApprovalStatus();

                if (approvalStatus == null) {
                    if (tempPunchStatus == PunchStatus.NORMAL || tempPunchStatus == PunchStatus.NOTWORKDAY || tempPunchStatus == PunchStatus.NONENTRY) {
                        tvPunchOffApprovalHint.setVisibility(View.GONE);
                    } else {
                        tvPunchOffApprovalHint.setText("异常申请");
                        tvPunchOffApprovalHint.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                toAbnormalArppval(mApprovalRoute, punchOffLog);
                            }
                        });
                    }
                } else if (!Utils.isNullString(offRequestToken)) {
                    if (approvalStatus == ApprovalStatus.AGREEMENT.getCode()) {
                        tvPunchOffApprovalHint.setText("申请通过，状态已校准");
                    } else if (approvalStatus == ApprovalStatus.REJECTION.getCode()) {
                        tvPunchOffApprovalHint.setText("申请不通过，查看详情");
                    } else {
                        tvPunchOffApprovalHint.setText("查看申请详情");
                    }
                    tvPunchOffApprovalHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            if (!Utils.isNullString(offRequestToken)) {
                                Router.open(mActivity, offRequestToken);
                            }
                        }
                    });
                } else {
                    tvPunchOffApprovalHint.setVisibility(View.GONE);
                }
            } else {
                tvPunchOffApprovalHint.setVisibility(View.GONE);
            }


            // Only the last interval of a day not shown as tomorrow gets the submit button; its
            // views are stored in fields because the dialogs and callbacks below must toggle them
            // after this loop ends.
            if (!isTomorrow && i == count - 1) {
                mTvPunchProgressHint = tvPunchProgressHint;
                mLlPunchInfoOff = llPunchInfoOff;
                mRlPunchProgress = rlPunchProgress;
                mBtnPunchRefreshSubmit = btnPunchRefreshSubmit;

                // Overrides whatever the hint rules above decided for the last off-duty punch, so
                // the button shows instead.
                tvPunchOffApprovalHint.setVisibility(View.GONE);
                btnPunchRefreshSubmit.setVisibility(View.VISIBLE);
                btnPunchRefreshSubmit.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Reads the response at tap time, so a refreshed day status applies to
                        // taps made after the refresh.
                        Long nextPunchTime = mGetPunchDayStatusResponse.getPunchNormalTime();
                        PunchType nextPunchType = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
                        OAPunchStatistics.track(getContext(), OAPunchStatistics.A0007_0003, mOrganizationId);
                        // A finished day whose clock status is LEAVEEARLY first asks for
                        // confirmation and shows the normal off-duty time; every other case goes
                        // straight to location detection.
                        if (nextPunchType == PunchType.FINISH) {
                            Byte status = mGetPunchDayStatusResponse.getClockStatus();
                            if (status != null && status.byteValue() == PunchStatus.LEAVEEARLY.getCode()) { // 判断打卡时间是否早退
                                // The negative button, labelled "下班打卡", starts detection, while
                                // the positive "取消" only closes the dialog.
                                new AlertDialog.Builder(mActivity).setTitle("未到下班时间").setMessage(PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(), nextPunchTime.longValue()) + " 下班").setNegativeButton("下班打卡", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Each path makes the same swap before detection: hide the
                                        // off-duty info, show the progress area, hide the button
                                        // and set the hint text.
                                        mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                                        mRlPunchProgress.setVisibility(View.VISIBLE);
                                        mBtnPunchRefreshSubmit.setVisibility(View.GONE);

                                        mTvPunchProgressHint.setText("检测所在位置...");
                                        parseListPunchSupportAddress();
                                    }
                                }).setPositiveButton("取消", null).create().show();
                            } else {
                                mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                                mRlPunchProgress.setVisibility(View.VISIBLE);
                                mBtnPunchRefreshSubmit.setVisibility(View.GONE);

                                mTvPunchProgressHint.setText("检测所在位置...");
                                parseListPunchSupportAddress();
                            }
                        } else {
                            mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                            mRlPunchProgress.setVisibility(View.VISIBLE);
                            mBtnPunchRefreshSubmit.setVisibility(View.GONE);

                            mTvPunchProgressHint.setText("检测所在位置...");
                            parseListPunchSupportAddress();
                        }
                    }
                });
            }

            Byte smartAlignment = punchIntevalLog.getSmartAlignment();
            // Appends a marker to whatever label was set above, e.g. "迟到" becomes "迟到（智能校准）"; a
            // row with no state label shows only the marker.
            if(smartAlignment != null && smartAlignment > 0){
                tvPunchState.setText(tvPunchState.getText().toString() +"（智能校准）");
            }

            mLlPunchLogsContainer.addView(itemView);
        }
    }

    /**
     * Starts location or Wi-Fi detection by choosing the status-area view from the cached address
     * list. Example: two geo points and no Wi-Fi give 0|2 = 2, the locate view; both kinds give 3,
     * the combined view. Without a cached list it returns at once, and the progress area shown by
     * the caller stays visible.
     */
    private void parseListPunchSupportAddress() {
        if (mListPunchSupportiveAddressCommandResponse == null) {
            return;
        }

        byte punchStatusAreaViewType = 0x0; // bit-0=wifi, bit-1=geopoint
        List<PunchGeoPointDTO> geoPoints = mListPunchSupportiveAddressCommandResponse.getGeoPoints();
        List<PunchWiFiDTO> wifis = mListPunchSupportiveAddressCommandResponse.getWifis();
        boolean hasGeoPoints = geoPoints != null && geoPoints.size() > 0;
        boolean hasWifis = wifis != null && wifis.size() > 0;

        if (hasGeoPoints)
            punchStatusAreaViewType |= PUNCH_STATUS_AREA_CODE_GEO_POINT;

        if (hasWifis)
            punchStatusAreaViewType |= PUNCH_STATUS_AREA_CODE_WIFI;

        // A value of 0, meaning neither list has entries, also falls to the combined view through
        // the default branch.
        switch (punchStatusAreaViewType) {
            case PUNCH_STATUS_AREA_CODE_WIFI:
                mPunchStatusAreaView = new WifiPunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
                break;
            case PUNCH_STATUS_AREA_CODE_GEO_POINT:
                mPunchStatusAreaView = new LocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse, mOrganizationId);
                break;
            case PUNCH_STATUS_AREA_CODE_WIFI | PUNCH_STATUS_AREA_CODE_GEO_POINT:
                mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse,mOrganizationId);
                break;
            default:
                mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse,mOrganizationId);
                break;
        }
        // The listener is attached before getView is called, and onStatusChange uses
        // mPunchStatusAreaView, so the field must hold this new instance.
        mPunchStatusAreaView.setOnStatusChangeListener(this);
        mPunchStatusAreaView.getView();
    }

    @Override
    public void onStatusChange(byte status) {
        if (mActivity == null) {
            return;
        }
        switch (status){
            case 4: // 在打卡范围内
                mPunchStatusAreaView.release();

                mTvPunchProgressHint.setText("在范围内，正在打卡...");

                punchClock();
                break;
            case 5:
            case 1:
            case 3:
                mPunchStatusAreaView.release();
                new AlertDialog.Builder(mActivity).setTitle("未在打卡范围内")
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                parseListPunchSupportAddress();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling puts the last row back to its state before the tap,
                                // so the user can press submit again.
                                mLlPunchInfoOff.setVisibility(View.VISIBLE);
                                mRlPunchProgress.setVisibility(View.GONE);
                                mBtnPunchRefreshSubmit.setVisibility(View.VISIBLE);
                            }
                        }).show();
                break;
        }
    }

    /**
     * Sends the punch using the request the status-area view prepared, changing only the punch
     * type; it relies on mPunchStatusAreaView and mGetPunchDayStatusResponse both being set.
     */
    private void punchClock(){
        RestRequestBase request = mPunchStatusAreaView.getRequest();
        PunchClockCommand command = (PunchClockCommand) request.getCommand();

        Byte punchType = mGetPunchDayStatusResponse.getPunchType();

        // 已结束工作，但是打卡，同下班打卡
        if (punchType != null && punchType.byteValue() == PunchType.FINISH.getCode()) {
            // A punch after the day is finished is sent as an off-duty punch.
            punchType = PunchType.OFF_DUTY.getCode();
        }

        command.setPunchType(punchType);

        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                PunchClockRestResponse punchClockRestResponse = (PunchClockRestResponse)response;
                // Success needs both HTTP-style error code 200 and the SUCESS punch code; anything
                // else shows the error dialog.
                if (punchClockRestResponse.getErrorCode().intValue() == 200 && punchClockRestResponse.getResponse().getPunchCode() == ClockCode.SUCESS.getCode()) { // 打卡成功
                    // The day status is refreshed at once so the rows are rebuilt, while the
                    // vibration and toast are posted on the container to run 1000 ms later.
                    getPunchDayStatus();
                    mContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            vibrator();
                            ToastManager.show(mActivity, "打卡成功");
                        }
                    }, 1000);
                } else { // 打卡失败
                   showErrorDialog();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int i, String s) {
                request.setRestCallback(null);
                showErrorDialog();
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        showErrorDialog();
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * Shared failure path for a rejected punch, a request error and a QUIT state; confirming
     * restores the submit row hidden when detection started.
     */
    public void showErrorDialog(){
        vibrator();
        // 打卡失败
        new AlertDialog.Builder(mActivity).setTitle("发生异常，请稍后再试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mLlPunchInfoOff.setVisibility(View.VISIBLE);
                mRlPunchProgress.setVisibility(View.GONE);
                mBtnPunchRefreshSubmit.setVisibility(View.VISIBLE);
            }
        }).show();
    }

    /**
     * Fetches whether abnormal applications are open for the organization; a response with a body
     * stores the approval status, route, form flag and source ID, then rebuilds the rows. Errors,
     * QUIT and an empty body leave those fields unchanged.
     */
    private void checkAbnormalStatus(){

        CheckAbnormalStatusCommand command = new CheckAbnormalStatusCommand();
        command.setOrganizationId(mOrganizationId);

        RestRequestBase request = new CheckAbnormalStatusRequest(ModuleApplication.getContext(),command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                PunchCheckAbnormalStatusRestResponse checkAbnormalStatusRestResponse = (PunchCheckAbnormalStatusRestResponse)response;
                CheckAbnormalStatusResponse abnormalApprovalResponse = checkAbnormalStatusRestResponse.getResponse();
                if(abnormalApprovalResponse != null){
                    mAbnormalStatus = abnormalApprovalResponse.getAbnormalStatus();
                    mApprovalRoute = abnormalApprovalResponse.getApprovalRoute();
                    mFormFlag = abnormalApprovalResponse.getFormFlag();
                    mSourceId = abnormalApprovalResponse.getSourceId();
                    parsePunchLogs();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int i, String s) {
                request.setRestCallback(null);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * Opens the abnormal application form for one punch; the tap is tracked before the route
     * check, so it is recorded even when no form opens.
     */
    private void toAbnormalArppval(String routeUrl,PunchLogDTO punchLogDTO){
        OAPunchStatistics.track(mActivity, OAPunchStatistics.A0007_0012, punchLogDTO.getPunchOrganizationId());

        if(Utils.isNullString(routeUrl)){
            return;
        }
        
        PunchAbnormalParameter abnormalParameter = new PunchAbnormalParameter();
        // exceptionTime is the value set by the latest parsePunchLogs call, already moved back a
        // day when the page shows tomorrow.
        abnormalParameter.setQueryDateTimes(exceptionTime);
        abnormalParameter.setPunchIntervalNo(punchLogDTO.getPunchIntervalNo());
        abnormalParameter.setRuleTime(punchLogDTO.getRuleTime());
        abnormalParameter.setPunchType(punchLogDTO.getPunchType());

        PunchFormV2Parameter formV2Parameter = new PunchFormV2Parameter();
        formV2Parameter.setAbnormalParameter(abnormalParameter);
        formV2Parameter.setSourceId(mSourceId);
        
        // The URL is built from mApprovalRoute, the same value callers pass as routeUrl. A form
        // flag equal to the 2.0 code sends the wrapped parameter with the source ID as
        // "businessData"; any other flag, including null, sends the bare abnormal parameter as
        // "metaObject".
        String url = GeneralApprovalFormFlagType.TWO_POINT_ZERO.getCode().equals(mFormFlag) ?
                WebUrlUtils.addParameter(mApprovalRoute,"businessData", GsonHelper.toJson(formV2Parameter)):
                WebUrlUtils.addParameter(mApprovalRoute,"metaObject", GsonHelper.toJson(abnormalParameter));
        Router.open(getContext(),url);
    }
    
    /**
     * Public entry that may be called before the views exist; it then only stores the URL, and
     * intData applies it later.
     */
    public void updateRuleUI(final String punchRuleURL) {
        mPunchRuleURL = punchRuleURL;
        if (mTvPunchRuleUrl == null) {
            return;
        }

        // View.post runs the visibility change on the UI thread's queue, so callers need not be on
        // that thread.
        mTvPunchRuleUrl.post(new Runnable() {
            @Override
            public void run() {
                if (!Utils.isNullString(mPunchRuleURL)) {
                    mTvPunchRuleUrl.setVisibility(View.VISIBLE);
                } else {
                    mTvPunchRuleUrl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does nothing when the activity is gone or finishing, or when the device has no vibrator.
     */
    public void vibrator() {
        Activity activity = getActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }

        // The pattern waits 100 ms and then vibrates for 400 ms; the repeat index -1 plays it
        // once.
        vibrator.vibrate(new long[]{100, 400}, -1);
    }
}
