/*
 * Shows one attendance approval request (leave, punch exception or overtime), found by the request
 * token in the launching intent. The query type extra decides which buttons the viewer gets:
 * re-apply, or reject and approve. onResume calls onRefresh, which loads the approval log and
 * flow. onRestComplete routes each response by its request id to fill the reason and date lines,
 * the status badge, the page title and the list. It also stores the punch date, interval number
 * and approval type that the action handlers read. Every click disables the action view, and only
 * a later log-and-flow response enables it again.
 */
package com.taltevo.android.vendor.modual.attendanceapproval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.activity.AskingForLeavesActivity;
import com.taltevo.android.oa.punch.activity.AskingForOverworkActivity;
import com.taltevo.android.oa.punch.activity.PunchAbnormalApplyActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.widget.ZlActionView;
import com.taltevo.android.rest.approval.ApproveApprovalRequestBySceneRequest;
import com.taltevo.android.rest.approval.ListApprovalLogAndFlowOfRequestBySceneRequest;
import com.taltevo.android.rest.techpark.punch.GetDayPunchLogsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.attendanceapproval.adapter.AttendanceApprovalDetailAdapter;
import com.taltevo.android.vendor.modual.attendanceapproval.fragment.AttendanceApprovalRejectFragment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalLogAndFlowOfRequestDTO;
import com.taltevo.rest.approval.ApprovalQueryType;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.ApproveApprovalRequesBySceneCommand;
import com.taltevo.rest.approval.ListApprovalLogAndFlowOfRequestBySceneCommand;
import com.taltevo.rest.approval.ListApprovalLogAndFlowOfRequestBySceneResponse;
import com.taltevo.rest.techpark.punch.GetDayPunchLogsCommand;
import com.taltevo.rest.techpark.punch.PunchGetDayPunchLogsRestResponse;
import com.taltevo.rest.techpark.punch.PunchLogsDay;
import com.taltevo.rest.ui.approval.ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse;

import java.util.Date;
import java.util.List;

/**
 * 考勤审批详情
 */
public class AttendanceApprovalDetailActivity extends BaseFragmentActivity implements RestCallback
        , ZlActionView.OnClickListener, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {

    public static final String TAG = AttendanceApprovalDetailActivity.class.getSimpleName();

    /**
     * Request ids set on each outgoing request and read back in onRestComplete and onRestError to
     * pick a branch, so the three values must stay distinct.
     */
    public static final int LOG_AND_FLOW = 1;//审批日志和流程
    public static final int PUNCH_LOG = 2;//补卡打卡记录
    public static final int AGREEMENT = 3;//同意

    public AttendanceApprovalDetailActivity mActivity;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public LinearLayout mLinearReason;
    public TextView mTvReson;
    public TextView mTvDate;
    public TextView mTvStatus;
    public AttendanceApprovalDetailAdapter mExamineApproveAdapter;

    public ZlActionView mEavApprove;
    public RecyclerView mRecyclerView;
    public FrameLayout mFrameContainer;
    public UiProgress mProgress;

    public String mRequstToken;//申请的token
    /**
     * 0 shows only the first (re-apply) button, 1 shows the second and third (reject, approve),
     * and 2 shows none. The approve success branch resets it to 0, and onRestComplete compares it
     * with the WAITING_FOR_APPROVE code.
     */
    public byte mQueryType;//状态，不传参默认0只显示申请异常，1为审批管理，可以同意和拒绝，2为详情都不显示
    /**
     * Stays null until the first log-and-flow response stores the approve type. onFirstActionClick
     * reads it to choose which form to open.
     */
    public Byte mType;//类型
    /**
     * Passed to new Date, so it holds milliseconds since the epoch; it is stored from the
     * log-and-flow response.
     */
    public Long mPunchDate;//打卡日期
    public Integer mPunchIntervalNo;//第几次打卡

    public static final String QUERY_TYPE = "queryType";

    /**
     * Uses query type 0, so only the re-apply button is shown.
     */
    public static void actionActivity(Context context, String requestToken) {
        actionActivity(context, requestToken, (byte) 0);
    }

    public static void actionActivity(Context context, String requestToken, byte queryType) {
        // A null or empty token shows a toast and starts nothing, so the screen never opens
        // without a token.
        if (TextUtils.isEmpty(requestToken)) {
            ToastManager.showToastShort(context, R.string.punch_non_existent_data);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("requestToken", requestToken);
        intent.putExtra(QUERY_TYPE, queryType);
        intent.setClass(context, AttendanceApprovalDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller gets RESULT_OK after an approval, after a rejection, or after a leave or overtime
     * re-application finishes.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, String requestToken) {
        actionActivityForResult(activity, requestCode, requestToken, (byte) 0);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, String requestToken, byte queryType) {
        if (TextUtils.isEmpty(requestToken)) {
            ToastManager.showToastShort(activity, R.string.punch_non_existent_data);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("requestToken", requestToken);
        intent.putExtra(QUERY_TYPE, queryType);
        intent.setClass(activity, AttendanceApprovalDetailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_approval_detail);
        mActivity = this;

        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return at once, before super.onActivityResult is called.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 2001 (leave form) and 2004 (overtime form) come from onFirstActionClick; the request
            // was re-submitted, so the detail closes with OK.
            case 2004:
            case 2001: {
                setResult(Activity.RESULT_OK);
                finish();
            }
            break;
            // 2005 comes from the reject fragment. The result is marked OK but the screen stays
            // open, and onResume reloads to show the new status. 2002 (exception form) only
            // reaches super.
            case 2005: {
                setResult(Activity.RESULT_OK);
            }
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        initIntent();
        initView();
        initListener();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        mRequstToken = intent.getStringExtra("requestToken");
        // Falls back to 0 when the extra is missing, which gives the re-apply layout.
        mQueryType = intent.getByteExtra(QUERY_TYPE, (byte) 0);
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mLinearReason = (LinearLayout) findViewById(R.id.linear_reason);
        mTvReson = (TextView) findViewById(R.id.tv_reason);
        mTvDate = (TextView) findViewById(R.id.tv_date);

        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mEavApprove = (ZlActionView) findViewById(R.id.eav_approve);
        // Colours for the second (reject) and third (approve) buttons; the first button keeps its
        // default look.
        mEavApprove.setTextColor(ZlActionView.Position.SECOND, getResources().getColor(R.color.sdk_color_001));
        mEavApprove.setBackgroundColor(ZlActionView.Position.SECOND, getResources().getColor(R.color.sdk_color_007));
        mEavApprove.setTextColor(ZlActionView.Position.THIRD, getResources().getColor(R.color.sdk_color_001));
        mEavApprove.setBackgroundColor(ZlActionView.Position.THIRD, getResources().getColor(R.color.sdk_color_014));
        // Any value other than 0, 1 or 2 leaves the action view's default button visibility
        // unchanged.
        switch (mQueryType) {
            case 0:
                /******是否显示申请异常按钮*******/
                mEavApprove.setVisibility(ZlActionView.Position.FIRST, true);
                mEavApprove.setVisibility(ZlActionView.Position.SECOND, false);
                mEavApprove.setVisibility(ZlActionView.Position.THIRD, false);
                break;
            case 1:
                mEavApprove.setVisibility(ZlActionView.Position.FIRST, false);
                mEavApprove.setVisibility(ZlActionView.Position.SECOND, true);
                mEavApprove.setVisibility(ZlActionView.Position.THIRD, true);
                break;
            case 2:
                mEavApprove.setVisibility(ZlActionView.Position.FIRST, false);
                mEavApprove.setVisibility(ZlActionView.Position.SECOND, false);
                mEavApprove.setVisibility(ZlActionView.Position.THIRD, false);
                break;

        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mFrameContainer = (FrameLayout) findViewById(R.id.frame_container);
        // The progress view covers the swipe layout and stays in the loading state until a
        // log-and-flow response with a non-null list calls loadingSuccess.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFrameContainer, mSwipeRefreshLayout);
        mProgress.loading();
    }

    private void initListener() {
        mEavApprove.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        // The adapter is created here, before onResume runs the first refresh, so
        // updateDataForLogAndFlow always has an adapter to fill.
        mExamineApproveAdapter = new AttendanceApprovalDetailAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mExamineApproveAdapter);
    }

    /**
     * 申请、审批流程日志
     */
    private void loadDataForLogAndFlow() {
        // With no token, no request is sent and the progress view stays in the loading state.
        if (TextUtils.isEmpty(mRequstToken))
            return;
        ListApprovalLogAndFlowOfRequestBySceneCommand command = new ListApprovalLogAndFlowOfRequestBySceneCommand();
        // The scene token and the request token together identify the request on the server; the
        // response is handled in the LOG_AND_FLOW branch.
        command.setSceneToken(SceneHelper.getToken());
        command.setRequestToken(mRequstToken);
        ListApprovalLogAndFlowOfRequestBySceneRequest request = new ListApprovalLogAndFlowOfRequestBySceneRequest(this, command);
        request.setId(LOG_AND_FLOW);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 审核同意
     */
    private void approveApprovalRequestByScene() {
        // The response is handled in the AGREEMENT branch, which refreshes the screen and sets
        // RESULT_OK.
        ApproveApprovalRequesBySceneCommand command = new ApproveApprovalRequesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setRequestToken(mRequstToken);

        ApproveApprovalRequestBySceneRequest request = new ApproveApprovalRequestBySceneRequest(mActivity, command);
        request.setId(AGREEMENT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取某个日期的打卡日志
     */
    private void getDayPunchLogs(String queryDate) {
        GetDayPunchLogsCommand cmd = new GetDayPunchLogsCommand();
        // Asks for the current organisation's punch logs for one day. The date string comes from
        // DateUtils.changeDate2String1 in onFirstActionClick, and the result opens the exception
        // form in the PUNCH_LOG branch.
        cmd.setEnterpirseId(WorkbenchHelper.getOrgId());
        cmd.setQueryDate(queryDate);
        GetDayPunchLogsRequest request = new GetDayPunchLogsRequest(this, cmd);
        request.setId(PUNCH_LOG);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateDataForLogAndFlow(List<ApprovalLogAndFlowOfRequestDTO> logAndFlowList) {
        // Hands the whole new list to the adapter, then redraws every row.
        mExamineApproveAdapter.setLogAndFlowList(logAndFlowList, true);
        mExamineApproveAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadDataForLogAndFlow();
    }

    @Override
    public void onFirstActionClick(TextView textView) {
        // Disabling the whole action view stops further taps. The next log-and-flow response
        // enables it again.
        mEavApprove.setEnabled(false);
        /******申请异常*******/
        if (mType.byteValue() == ApprovalType.ABSENCE.getCode()) {
            AskingForLeavesActivity.actionActivityForResult(AttendanceApprovalDetailActivity.this, 2001);
        } else if (mType.byteValue() == ApprovalType.EXCEPTION.getCode()) {
            getDayPunchLogs(DateUtils.changeDate2String1(new Date(mPunchDate)));

        } else if (mType.byteValue() == ApprovalType.OVERTIME.getCode()) {
            AskingForOverworkActivity.actionActivityForResult(AttendanceApprovalDetailActivity.this, 2004);
        }
    }

    @Override
    public void onSecondActionClick(TextView textView) {
        // Ignores taps while the view is disabled, so one reject flow runs per refresh.
        if (mEavApprove.isEnabled()) {
            mEavApprove.setEnabled(false);
            /******参数*******/
            Bundle bundle = new Bundle();
            bundle.putString("requestToken", mRequstToken);
            // The reject fragment gets the request token; its OK result arrives as 2005 in
            // onActivityResult.
            FragmentLaunch.launchForResult(AttendanceApprovalDetailActivity.this, AttendanceApprovalRejectFragment.class.getName(), bundle, 2005);
        }
    }

    @Override
    public void onThirdActionClick(TextView textView) {
        // Same guard as reject, so a double tap sends only one approval request.
        if (mEavApprove.isEnabled()) {
            mEavApprove.setEnabled(false);
            approveApprovalRequestByScene();
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the status and log are current after returning from a form
        // or the reject fragment.
        super.onResume();

        onRefresh();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LOG_AND_FLOW: {
                ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse response2 = (ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse) response;
                if (response2 != null) {
                    ListApprovalLogAndFlowOfRequestBySceneResponse response3 = response2.getResponse();
                    if (response3 != null) {
                        String title = response3.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            // The title is split on newlines. Part 0 is the reason; parts 1 and 2
                            // form the date. For example, "Leave\n09:00\n18:00" gives the reason
                            // "Leave" and the date "09:00\n18:00". Any parts after the third are
                            // dropped.
                            String[] arr = title.split("\n");
                            if (arr.length == 1) {
                                mTvReson.setText(arr[0]);
                            } else if (arr.length == 2) {
                                mTvReson.setText(arr[0]);
                                mTvDate.setText(arr[1]);
                            } else {
                                mTvReson.setText(arr[0]);
                                mTvDate.setText(arr[1] + "\n" + arr[2]);
                            }
                        }
                        // Kept for onFirstActionClick and the PUNCH_LOG branch, which build a Date
                        // from the punch date and pass the interval number on.
                        mPunchDate = response3.getPunchDate();
                        mPunchIntervalNo = response3.getPunchIntervalNo();
                        mType = response3.getApproveType();
                        // Only the three known types set a page title; any other type keeps the
                        // current title.
                        if (mType != null) {
                            if (mType.byteValue() == ApprovalType.ABSENCE.getCode()) {
                                setTitle(R.string.punch_asking_for_leaves_table);
                            } else if (mType.byteValue() == ApprovalType.EXCEPTION.getCode()) {
                                setTitle(R.string.punch_abnormal_apply_table);
                            } else if (mType.byteValue() == ApprovalType.OVERTIME.getCode()) {
                                setTitle(R.string.punch_asking_for_overwork_table);
                            }
                        }

                        // The status chooses the badge colour and whether the action view is
                        // shown.
                        Byte status = response3.getApprovalStatus();
                        mTvStatus.setText(PunchUtils.getApprovalStatus(status));
                        mTvStatus.setVisibility(View.VISIBLE);
                        // A rejected request shows a red badge. Only query type 0 keeps the action
                        // view, so the applicant can re-apply.
                        if (status.byteValue() == ApprovalStatus.REJECTION.getCode()) {
                            if (mQueryType == 0) {
                                mEavApprove.setVisibility(View.VISIBLE);
                            } else {
                                mEavApprove.setVisibility(View.GONE);
                            }
                            mTvStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_red));
                            mTvStatus.setVisibility(View.VISIBLE);
                        } else if (status.byteValue() == ApprovalStatus.AGREEMENT.getCode()) {
                            mEavApprove.setVisibility(View.GONE);
                            mTvStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.sdk_color_014));
                        } else {
                            mTvStatus.setVisibility(View.GONE);
                            if (mQueryType == ApprovalQueryType.WAITING_FOR_APPROVE.getCode()) {
                                mEavApprove.setVisibility(View.VISIBLE);
                            } else {
                                mEavApprove.setVisibility(View.GONE);
                            }

                        }
                        // Undoes the disabling done by any earlier click, so the buttons work
                        // again once fresh data is shown.
                        mEavApprove.setEnabled(true);

                        List<ApprovalLogAndFlowOfRequestDTO> logAndFlowList = response3.getApprovalLogAndFlowOfRequestList();
                        // The progress view and the refresh spinner stop only when the list is
                        // non-null; a null list leaves both spinning.
                        if (logAndFlowList != null) {
                            updateDataForLogAndFlow(logAndFlowList);
                            mProgress.loadingSuccess();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }
            break;
            case PUNCH_LOG: {
                PunchGetDayPunchLogsRestResponse response2 = (PunchGetDayPunchLogsRestResponse) response;
                // The day's logs go to the exception form as JSON, together with the stored punch
                // date and interval number, under request code 2002.
                PunchLogsDay response3 = response2.getResponse();
                PunchAbnormalApplyActivity.actionActivityForResult(mActivity,
                        2002,
                        new Date(mPunchDate),
                        mPunchIntervalNo,
                        GsonHelper.toJson(response3));
            }
            break;
            case AGREEMENT: {
                // After an approval the screen switches to applicant mode and hides the actions.
                // It then reloads to show the new status and marks RESULT_OK so the caller can
                // reload its list.
                mQueryType = 0;
                ToastManager.showToastShort(mActivity, R.string.approval_agreed);
                mEavApprove.setVisibility(View.GONE);
                onRefresh();
                setResult(RESULT_OK);
            }
            break;

            default:
                break;
        }
        // Returns false from every branch.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only log-and-flow and punch-log failures show a toast. A failed approval goes straight
        // to the error page below.
        switch (request.getId()) {
            case LOG_AND_FLOW: {
                ToastManager.showToastShort(mActivity, R.string.meeting_appointment_tips0);
            }
            break;
            case PUNCH_LOG: {
                ToastManager.showToastShort(mActivity, R.string.meeting_appointment_tips0);
            }
            break;
            default:
                break;
        }
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT changes the UI: it shows the network-blocked page and stops the spinner.
        switch (state) {
            case QUIT:
                mProgress.networkblocked();
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry from the error page reloads the log and flow.
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retry from the network-blocked page also reloads.
        onRefresh();
    }
}
