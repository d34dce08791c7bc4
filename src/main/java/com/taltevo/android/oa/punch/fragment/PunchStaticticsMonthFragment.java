/*
 * Shows one month of attendance statistics for a department: a grid of punch-status counts, a grid
 * of exception-request counts and the time the figures were last updated. Loading starts lazily:
 * lazyFetchData reads the arguments, binds views and listeners, then issues the first request.
 * Changing the month in the picker, changing the department in the chooser, pulling to refresh and
 * pressing retry all end in monthlyStatisticsByDepartmentRequest, which cancels any earlier call
 * before sending a new one. The rest callbacks then either fill both grids or put the progress
 * view into an error state. Tapping a grid item or heading opens a member list, filtered by
 * organization, department, month, item type and app id.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.picker.PunchMonthlyPickerView;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchExceptionMemberActivity;
import com.taltevo.android.oa.punch.activity.PunchMemberListActivity;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsApplicationAdapter;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsAttendanceAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsApplicationHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsAttendanceHolder;
import com.taltevo.android.oa.punch.rest.MonthlyStatisticsByDepartmentRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PunchStaticticsMonthFragment extends OABaseFragment implements UiProgress.Callback, RestCallback,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the latest matching response. Null until then, so the block click handlers check
     * for null and empty before using the first entry.
     */
    public List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    public List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;
    /**
     * Defaults to the workbench organization. The arguments may replace it, and it also stands in
     * for a missing department id.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public PunchStatisticsApplicationAdapter applicationAdapter;
    public PunchStatisticsAttendanceAdapter attendanceAdapter;
    public PunchMonthlyPickerView punchMonthlyPickerView;
    public boolean hasSubDepartments;
    /**
     * Sent to the department chooser. It starts as the department id written as text and is later
     * set to the path of the organization chosen there.
     */
    public String path;
    public long departmentId = WorkbenchHelper.getOrgId();
    /**
     * Any timestamp inside the month being shown. Only its year and month are used, and it is
     * compared with the month echoed back by the server.
     */
    public long mStatisticsDate;
    /**
     * The department the fragment opened with. It is passed to the chooser on every open and never
     * changes after parseArgument.
     */
    public long mTopDepartmentId;
    public ViewGroup windowView;
    public RecyclerView mRvAttendance;
    public RecyclerView mRvApplication;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public NestedScrollView mNsvContainer;
    public FrameLayout mFlContainer;
    public UiProgress mProgress;
    public TextView mTvSwitcherDepartment;
    public TextView mTvSwitcherDate;
    public TextView mTvMemberList;
    public TextView mTvUpdateTime;
    public TextView mTvSleepPeople;
    public String departmentName;
    public long mAppId;
    /**
     * Kept so the next request can cancel this one before it starts.
     */
    public GsonRequest requestCall;
    public LinearLayout mllAttendance;
    public LinearLayout mllApplication;
    public static final int REQUEST_ORGANIZATION_ID = 102;   //选择部门和员工

    @Override
    public void lazyFetchData() {
        // Runs the whole setup only when the base class triggers the lazy fetch, not in
        // onCreateView.
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_oa_punch_statistics_month, null);
    }

    private void initialize() {
        // The order matters. initView's updateDateUI needs mStatisticsDate from parseArgument,
        // initListener needs the adapters made in initView, and iniData needs hasSubDepartments.
        // iniData must also run after initListener: setOnClickListener turns clickable back on, so
        // iniData's setClickable(false) has to come second.
        parseArgument();
        initView();
        initListener();
        iniData();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mTvSwitcherDepartment = (TextView) findViewById(R.id.tv_oa_punch_statistics_switcher_department);
        mTvSwitcherDate = (TextView) findViewById(R.id.tv_oa_punch_statistics_switcher_date);
        mTvMemberList = (TextView) findViewById(R.id.oa_punch_statistics_member_list);
        mTvSleepPeople = (TextView) findViewById(R.id.tv_oa_punch_statistics_data_sleep_people);
        mRvAttendance = (RecyclerView) findViewById(R.id.rv_oa_punch_statistics_data_attendance);
        mRvApplication = (RecyclerView) findViewById(R.id.rv_oa_punch_statistics_data_application);
        mTvUpdateTime = (TextView) findViewById(R.id.tv_oa_punch_statistics_update_time);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme));
        mTvSleepPeople.setVisibility(View.GONE);
        // The month picker is later added to the activity's content frame, so it overlays the
        // whole screen and not just this fragment.
        windowView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        mProgress = new UiProgress(getContext(), this);
        // UiProgress switches between loading, error and content over the scroll container. This
        // fragment's retry callbacks are invoked from it.
        mProgress.attach(mFlContainer, mNsvContainer);
        mllAttendance = (LinearLayout) findViewById(R.id.ll_oa_punch_statistics_data_attendance);
        mllApplication = (LinearLayout) findViewById(R.id.ll_oa_punch_statistics_data_application);
        initAdapter();
        updateDateUI();

    }

    private void initAdapter() {
        // Both grids use five columns.
        mRvAttendance.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRvApplication.setLayoutManager(new GridLayoutManager(getContext(), 5));

        // Nested scrolling is turned off for both grids so they do not pass scroll events up to an
        // enclosing scrolling parent.
        mRvAttendance.setNestedScrollingEnabled(false);
        mRvApplication.setNestedScrollingEnabled(false);

        attendanceAdapter = new PunchStatisticsAttendanceAdapter();
        applicationAdapter = new PunchStatisticsApplicationAdapter();

        mRvAttendance.setAdapter(attendanceAdapter);
        mRvApplication.setAdapter(applicationAdapter);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        attendanceAdapter.setOnItemClickListener(new PunchStatisticsAttendanceHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchStatusStatisticsItemDTO dto) {
                // The month is sent as the string from DateUtils.getYearMonthByTime1, the same
                // format used in the request command and in the response check.
                PunchStatusMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
            }
        });
        applicationAdapter.setOnItemClickListener(new PunchStatisticsApplicationHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchExceptionRequestStatisticsItemDTO dto) {
                PunchExceptionMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
            }
        });

        mTvSwitcherDate.setOnClickListener(mildClickListener);
        mTvSwitcherDepartment.setOnClickListener(mildClickListener);
        mTvMemberList.setOnClickListener(mildClickListener);
        mllAttendance.setOnClickListener(mildClickListener);
        mllApplication.setOnClickListener(mildClickListener);
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Dispatches on the clicked view's id. MildClickListener is the base type that
            // delivers these clicks through onMildClick.
            if (v.getId() == R.id.tv_oa_punch_statistics_switcher_date) {
                showMonthPicker();

            } else if (v.getId() == R.id.tv_oa_punch_statistics_switcher_department) {
                DepartmentChooseActivity.actionActivityForResult(PunchStaticticsMonthFragment.this, path, departmentId, REQUEST_ORGANIZATION_ID, mTopDepartmentId);
            } else if (v.getId() == R.id.oa_punch_statistics_member_list) {
                PunchMemberListActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), mAppId);
            } else if (v.getId() == R.id.ll_oa_punch_statistics_data_attendance) {
                // Tapping the attendance block as a whole opens the member list for the first
                // status item. Nothing happens until a response has filled the list with at least
                // one entry.
                if (punchStatusStatisticsList != null && !punchStatusStatisticsList.isEmpty()) {
                    PunchStatusStatisticsItemDTO dto = punchStatusStatisticsList.get(0);
                    PunchStatusMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
                }
            } else if (v.getId() == R.id.ll_oa_punch_statistics_data_application) {
                if (exceptionRequestStatisticsList != null && !exceptionRequestStatisticsList.isEmpty()) {
                    PunchExceptionRequestStatisticsItemDTO dto = exceptionRequestStatisticsList.get(0);
                    PunchExceptionMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
                }
            }
        }
    };

    private void iniData() {
        // A department without sub-departments gets no chooser arrow and no click response. The
        // listener from initListener stays attached but no longer fires.
        if (!hasSubDepartments) {
            mTvSwitcherDepartment.setCompoundDrawables(null, null, null, null);
            mTvSwitcherDepartment.setCompoundDrawablePadding(0);
            mTvSwitcherDepartment.setClickable(false);
        }
        updateDepartmentUI();
        getMonthlyStatisticsByDepartmentRequest();
    }

    private void getMonthlyStatisticsByDepartmentRequest() {
        // The full-page loading state is used for first loads, month and department changes and
        // retries. Pull-to-refresh calls the request directly, so the current data stays visible.
        mProgress.loading();
        // Swipe refresh stays off while a request runs. loadingSuccess turns it back on, and the
        // error states leave it off.
        mSwipeRefreshLayout.setEnabled(false);
        monthlyStatisticsByDepartmentRequest();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing or non-positive department id falls back to the organization id. For
            // example, department_id 0 with organizationId 42 gives departmentId 42. Without a
            // bundle, both keep the workbench organization id.
            departmentId = bundle.getLong("department_id", 0);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            departmentName = bundle.getString("department_name", "");
            hasSubDepartments = bundle.getBoolean("has_subject_departments", false);
            mAppId = bundle.getLong("appId", 0);
            departmentId = departmentId <= 0 ? mOrganizationId : departmentId;
        }
        mTopDepartmentId = departmentId;
        path = String.valueOf(departmentId);
        // Statistics open on the current month.
        mStatisticsDate = System.currentTimeMillis();
    }

    private void showMonthPicker() {
        // The picker is built and attached to windowView once. Later calls reuse it and only reset
        // the selected time before showing it.
        if (punchMonthlyPickerView == null) {
            // 最早可选 2018年8月1日
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so the month argument is one less than the calendar
            // month. Hour, minute and second keep the current time of day.
            calendar.set(2018, 7, 1);
            long minTime = calendar.getTimeInMillis();
            long maxTime = System.currentTimeMillis();
            punchMonthlyPickerView = new PunchMonthlyPickerView(getContext());
            punchMonthlyPickerView.setTimeLimit(minTime, maxTime);
            punchMonthlyPickerView.setOnPositiveClickListener(new PunchMonthlyPickerView.OnPositiveClickListener() {
                @Override
                public void onClick(long startTime) {
                    // Picking the month already shown does nothing, so no request is sent.
                    if (PunchDateUtils.isSimpleYearMonth(mStatisticsDate, startTime)) {
                        return;
                    }
                    mStatisticsDate = startTime;
                    updateDateUI();
                    getMonthlyStatisticsByDepartmentRequest();
                }
            });
            windowView.addView(punchMonthlyPickerView.getView());
        }
        punchMonthlyPickerView.setSeletedTime(mStatisticsDate);
        punchMonthlyPickerView.show();
    }

    private void monthlyStatisticsByDepartmentRequest() {
        PunchMonthlyStatisticsByDepartmentCommand cmd = new PunchMonthlyStatisticsByDepartmentCommand();
        cmd.setDepartmentId(departmentId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStatisticsMonth(DateUtils.getYearMonthByTime1(mStatisticsDate));
        // The previous call is cancelled first, so a slower reply for the old month or department
        // cannot arrive after the new one. Cancelling happens even if the earlier call has already
        // finished.
        if (this.requestCall != null) {
            executeCancel(requestCall);
        }
        MonthlyStatisticsByDepartmentRequest request = new MonthlyStatisticsByDepartmentRequest(getContext(), cmd);
        request.setRestCallback(this);
        requestCall = request.call();
        executeRequest(requestCall);
    }

    private void updateDepartmentUI() {
        mTvSwitcherDepartment.setText(departmentName);
    }

    private void updateDateUI() {
        String dateStr = DateUtils.changeDateStringCN1(mStatisticsDate);
        mTvSwitcherDate.setText(dateStr);
    }

    @Override
    public void onRefresh() {
        // Only swipe is disabled here. The pull gesture's own spinner stays visible until a
        // callback ends it.
        mSwipeRefreshLayout.setEnabled(false);
        monthlyStatisticsByDepartmentRequest();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed pull-to-refresh keeps the data already shown and only stops the spinner. Any
        // other failure replaces the content with the error page. The toast with the server
        // message appears in both cases.
        if (mSwipeRefreshLayout.isRefreshing()) {
            loadingSuccess();
        } else {
            error(errorDescription);
        }
        ToastManager.show(getContext(), errorDescription);
        return true;
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getMonthlyStatisticsByDepartmentRequest();
    }

    @Override
    public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT is treated like a network failure: during a pull-to-refresh the spinner stops
            // and the old data stays, otherwise the no-network page is shown.
            case QUIT:
                if (mSwipeRefreshLayout.isRefreshing()) {
                    loadingSuccess();
                } else {
                    networkblocked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase base, RestResponseBase object) {
        // Responses of any other type are ignored but still reported as handled.
        if (object instanceof PunchMonthlyStatisticsByDepartmentRestResponse) {
            PunchMonthlyStatisticsByDepartmentRestResponse response = (PunchMonthlyStatisticsByDepartmentRestResponse) object;
            PunchMonthlyStatisticsByDepartmentResponse data = response.getResponse();
            if (null != data) {
                String statisticsMonth = data.getStatisticsMonth();
                String yearMonth = DateUtils.getYearMonthByTime1(mStatisticsDate);

                // The month in the response must equal the month currently selected, compared
                // without case. If it differs, for example because the user has since picked
                // another month, the request is sent again for the current selection instead of
                // showing outdated figures.
                if (!TextUtils.isEmpty(statisticsMonth) && statisticsMonth.equalsIgnoreCase(yearMonth)) {
                    updateUI(data);
                    loadingSuccess();
                } else {
                    getMonthlyStatisticsByDepartmentRequest();
                }
            } else {
                // A reply with no data is shown as the no-network page, not as empty grids.
                networkblocked();
            }
        }
        return true;
    }

    private void updateUI(PunchMonthlyStatisticsByDepartmentResponse data) {

        if (data == null) {
            return;
        }

        // An empty or missing month becomes an empty string before it is parsed back into a
        // timestamp.
        String statisticsMonth = TextUtils.isEmpty(data.getStatisticsMonth()) ? "" : data.getStatisticsMonth();
        punchStatusStatisticsList = data.getPunchStatusStatisticsList();
        exceptionRequestStatisticsList = data.getExceptionRequestStatisticsList();
        // A missing update time is shown as the time the reply was handled.
        long updateTime = data.getLastUpdateTime() == null ? System.currentTimeMillis() : data.getLastUpdateTime();

        // Replaces the selected timestamp with one parsed from the server's month string.
        // onRestComplete has already checked that this is the same month.
        mStatisticsDate = DateUtils.getTimeByYearMonthStr(statisticsMonth);
        attendanceAdapter.setDatas(punchStatusStatisticsList);
        applicationAdapter.setDatas(exceptionRequestStatisticsList);

        String updateTimeStr = DateUtils.changeDate2String3(new Date(updateTime));
        // Two spans: the fixed prefix in one color, then the formatted update time in another.
        mTvUpdateTime.setText(new SpanUtils().append("月度数据非实时统计，更新于")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106))
                .append(updateTimeStr)
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_020))
                .create());
    }

    private void loadingSuccess() {
        // The only place that turns swipe refresh back on after a request.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.loadingSuccess();
    }

    private void networkblocked() {
        mTvUpdateTime.setText("");
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
    }

    private void error(String msg) {
        mTvUpdateTime.setText("");
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, msg, "重试");
    }

    @Override
    public void todoAfterEmpty() {
        getMonthlyStatisticsByDepartmentRequest();
    }

    @Override
    public void todoAfterError() {
        getMonthlyStatisticsByDepartmentRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the department chooser's result is handled here. Cancelled results, missing data
        // and ids of zero or below leave the current department unchanged.
        if (requestCode == REQUEST_ORGANIZATION_ID) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                long organizationId = data.getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0);

                if (organizationId > 0) {
                    parseDepartment(organizationId);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void parseDepartment(long organizationId) { //选择部门后执行
        if (organizationId > 0) {
            // The id is resolved through OrganizationCache. If it is not found there, the
            // selection is ignored.
            OrganizationDTO organizationDTO = OrganizationCache.query(getContext(), organizationId);
            if (organizationDTO != null) {
                // Choosing the department already shown does nothing, so no request is sent.
                if (this.departmentId == organizationDTO.getId().longValue()) {
                    return;
                }
                // 新的部门id
                departmentId = organizationDTO.getId();
                departmentName = organizationDTO.getName();
                // From here on, the chooser is opened with the chosen organization's stored path
                // instead of the initial id string.
                path = organizationDTO.getPath();
                updateDepartmentUI();
                getMonthlyStatisticsByDepartmentRequest();
            }
        }
    }
}
