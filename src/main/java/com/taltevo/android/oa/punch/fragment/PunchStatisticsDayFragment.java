/*
 * Shows one day's attendance statistics for a department and lets the user change the date or the
 * department. Arguments are read on the first lazy fetch. Views are then looked up, and a
 * daily-statistics request for the current department, organization and date fills a percentage
 * view, a rest-count label and two five-column grids. Picking a date, choosing a department,
 * swiping to refresh or pressing retry on the UiProgress page all send the request again with the
 * current fields. REST callbacks switch the UiProgress overlay and the swipe layout between
 * loading, content and error states. Grid items and section headers open member lists for the same
 * organization, department, date and appId.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.taltevo.android.oa.base.picker.OADate1PickerView;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchExceptionMemberActivity;
import com.taltevo.android.oa.punch.activity.PunchMemberListActivity;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsApplicationAdapter;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsAttendanceAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsApplicationHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsAttendanceHolder;
import com.taltevo.android.oa.punch.rest.DailyStatisticsByDepartmentRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.view.OAPunchPercentageView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentResponse;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentRestResponse;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.Calendar;
import java.util.List;

public class PunchStatisticsDayFragment extends OABaseFragment implements UiProgress.Callback, RestCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code used to start the department chooser; onActivityResult handles only this code
     * itself and passes all others to the superclass.
     */
    public static final int REQUEST_ORGANIZATION_ID = 0x66;

    public FrameLayout mFlContainer;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public NestedScrollView mNsvContainer;
    public LinearLayout mllPercentageContainer;
    public LinearLayout mllAttendance;
    public LinearLayout mllApplication;
    public RecyclerView mRvAttendance;
    public RecyclerView mRvApplication;
    public ViewGroup windowView;
    public TextView mTvSwitcherDepartment;
    public TextView mTvSwitcherDate;
    public TextView mTvMemberList;
    public TextView mTvSleepPeople;
    /**
     * Department path handed to the chooser. It starts as "/" plus the starting department id and
     * is replaced by the cached path once another department is chosen.
     */
    public String path;
    /**
     * Default used only when the fragment has no arguments; parseArgument overwrites it otherwise.
     */
    public long departmentId = WorkbenchHelper.getOrgId();
    public String departmentName;
    public boolean hasSubDepartments;
    /**
     * Set once in parseArgument to the starting department and passed unchanged to every chooser
     * launch, even after the user switches departments.
     */
    public long mTopDepartmentId;
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Day being shown, in epoch milliseconds. It starts at the current time and changes through
     * the picker and updateUI. onRestComplete compares it with the server's date to decide whether
     * a response is current.
     */
    public long mStatisticsDate;
    public long mAppId;

    public UiProgress mProgress;

    public OADate1PickerView pickerView;
    public OAPunchPercentageView progressView;

    public PunchStatisticsAttendanceAdapter attendanceAdapter;

    public PunchStatisticsApplicationAdapter applicationAdapter;

    /**
     * Lists from the last response; the section header clicks open the first entry of each.
     */
    public List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;

    public List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oa_punch_statistics_day, null);
        return view;

    }

    /**
     * All setup waits until the base class asks for data, so every view field stays null until
     * this runs.
     */
    @Override
    public void lazyFetchData() {
        initialize();
    }

    /**
     * Order matters. parseArgument sets mStatisticsDate before initView formats it, initView
     * creates the adapters that initListener attaches to, and iniData needs the swipe layout and
     * mProgress that initView creates.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        iniData();
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Each grid item opens the status member list filtered by that item's type, narrowed to a
        // byte.
        attendanceAdapter.setOnItemClickListener(new PunchStatisticsAttendanceHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchStatusStatisticsItemDTO dto) {
                PunchStatusMemberActivity.actionActivity(getContext(),mOrganizationId,departmentId,departmentName,mStatisticsDate,dto.getItemType().byteValue(),mAppId);
            }
        });
        applicationAdapter.setOnItemClickListener(new PunchStatisticsApplicationHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchExceptionRequestStatisticsItemDTO dto) {
                PunchExceptionMemberActivity.actionActivity(getContext(),mOrganizationId,departmentId,departmentName,mStatisticsDate,dto.getItemType().byteValue(),mAppId);
            }
        });
        mTvSwitcherDate.setOnClickListener(mildClickListener);
        mTvSwitcherDepartment.setOnClickListener(mildClickListener);
        mTvMemberList.setOnClickListener(mildClickListener);
        mllApplication.setOnClickListener(mildClickListener);
        mllAttendance.setOnClickListener(mildClickListener);

    }

    /**
     * Debounced click handler shared by the date and department switchers, the member-list link
     * and both section headers, dispatching on view id.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_oa_punch_statistics_switcher_date){
                showDayPickerView();
            }else if (v.getId() ==R.id.tv_oa_punch_statistics_switcher_department){
                DepartmentChooseActivity.actionActivityForResult(PunchStatisticsDayFragment.this, path, departmentId, REQUEST_ORGANIZATION_ID, mTopDepartmentId);
            }else if (v.getId() ==R.id.oa_punch_statistics_member_list){
                PunchMemberListActivity.actionActivity(getContext(),mOrganizationId,departmentId,departmentName,mStatisticsDate,mAppId);
            }else if(v.getId() == R.id.ll_oa_punch_statistics_data_attendance){
               // Before any response arrives, or when the server sent an empty list, tapping the
               // header does nothing.
               if (punchStatusStatisticsList != null && !punchStatusStatisticsList.isEmpty()){
                   PunchStatusStatisticsItemDTO itemDTO = punchStatusStatisticsList.get(0);
                   PunchStatusMemberActivity.actionActivity(getContext(),mOrganizationId,departmentId,departmentName,mStatisticsDate,itemDTO.getItemType().byteValue(),mAppId);
               }
            }else if (v.getId() ==R.id.ll_oa_punch_statistics_data_application){
                if (exceptionRequestStatisticsList != null && !exceptionRequestStatisticsList.isEmpty()){
                    PunchExceptionRequestStatisticsItemDTO exceptionRequestStatisticsItemDTO = exceptionRequestStatisticsList.get(0);
                    PunchExceptionMemberActivity.actionActivity(getContext(),mOrganizationId,departmentId,departmentName,mStatisticsDate,exceptionRequestStatisticsItemDTO.getItemType().byteValue(),mAppId);
                }
            }
        }
    };

    private void iniData() {
        // Runs after initListener. setOnClickListener makes a view clickable again, so clearing
        // clickability earlier would be undone and the department switcher would stay tappable.
        if (!hasSubDepartments) {
            //不显示修改标记
            mTvSwitcherDepartment.setCompoundDrawables(null, null, null, null);
            mTvSwitcherDepartment.setCompoundDrawablePadding(0);
            mTvSwitcherDepartment.setClickable(false);
        }
        updateDepartmentUI();
        getDailyStatisticsByDepartment();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mTvSwitcherDepartment = (TextView) findViewById(R.id.tv_oa_punch_statistics_switcher_department);
        mTvSwitcherDate = (TextView) findViewById(R.id.tv_oa_punch_statistics_switcher_date);
        mTvMemberList = (TextView) findViewById(R.id.oa_punch_statistics_member_list);
        mTvSleepPeople = (TextView) findViewById(R.id.tv_oa_punch_statistics_data_sleep_people);
        mllPercentageContainer = (LinearLayout) findViewById(R.id.ll_percentage_container);
        mRvAttendance =(RecyclerView)findViewById(R.id.rv_oa_punch_statistics_data_attendance);
        mRvApplication = (RecyclerView)findViewById(R.id.rv_oa_punch_statistics_data_application);
        mllAttendance =(LinearLayout)findViewById(R.id.ll_oa_punch_statistics_data_attendance);
        mllApplication = (LinearLayout)findViewById(R.id.ll_oa_punch_statistics_data_application);
        // The activity's content root, used as parent for the date picker so it overlays the whole
        // screen rather than only this fragment.
        windowView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme));
        initPercentageView();

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFlContainer, mNsvContainer);

        initAdapter();
        updateDateUI();

    }

    private void initAdapter(){
        // Five items per row; nested scrolling is off so the grids scroll with the outer
        // NestedScrollView instead of on their own.
        mRvAttendance.setLayoutManager(new GridLayoutManager(getContext(),5));
        mRvApplication.setLayoutManager(new GridLayoutManager(getContext(),5));

        mRvAttendance.setNestedScrollingEnabled(false);
        mRvApplication.setNestedScrollingEnabled(false);

        attendanceAdapter = new PunchStatisticsAttendanceAdapter();
        applicationAdapter = new PunchStatisticsApplicationAdapter();

        mRvAttendance.setAdapter(attendanceAdapter);
        mRvApplication.setAdapter(applicationAdapter);
    }

    private void initPercentageView() {
        progressView = new OAPunchPercentageView(getContext());
        mllPercentageContainer.addView(progressView.getView());
    }


    private void showDayPickerView() {
        // The picker is built once and reused, so its limits and listener are fixed at first open.
        // maxDate therefore stays at the time of that first open.
        if (pickerView == null) {
            // 最低时间限制为 2018年8月1日
            Calendar c = Calendar.getInstance();
            // Calendar months are zero-based, so the second argument is one less than the calendar
            // month. Only the date is set, so minDate keeps the current time of day.
            c.set(2018, 7, 1);
            long minDate = c.getTimeInMillis();
            long maxDate = System.currentTimeMillis();
            pickerView = new OADate1PickerView(getContext());
            pickerView.setTimeLimit(minDate, maxDate);
            // If PunchDateUtils.isSimpleDate reports the picked time matches the shown date,
            // nothing changes. Otherwise the date is stored, the label updated and a full load
            // with the loading overlay started.
            pickerView.setOnPositiveClickListener((year, month, day) -> {
                long date = pickerView.getTimeMillis();
                boolean isSimpleDate = PunchDateUtils.isSimpleDate(mStatisticsDate, date);
                if (isSimpleDate) {
                    return;
                }

                mStatisticsDate = date;
                updateDateUI();
                getDailyStatisticsByDepartment();
            });

            windowView.addView(pickerView.getView());
        }

        // Reselects the currently shown date each time, so the picker reflects changes made by
        // updateUI.
        pickerView.setSeletedTime(mStatisticsDate);
        pickerView.show();
    }

    private void updateDateUI() {
        String dateText = DateUtils.changeDateStringCN(mStatisticsDate);
        mTvSwitcherDate.setText(dateText);
    }

    private void updateDepartmentUI() {
        mTvSwitcherDepartment.setText(departmentName);
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            departmentId = bundle.getLong("department_id",0);
            // The organization id keeps its field default when the argument is absent.
            mOrganizationId = bundle.getLong("organizationId",mOrganizationId);
            departmentName = bundle.getString("department_name", "");
            hasSubDepartments = bundle.getBoolean("has_subject_departments",false);
            mAppId = bundle.getLong("appId",0);
            // A missing or non-positive department id falls back to the organization. For example,
            // no "department_id" gives 0, so the organization id is used.
            departmentId = departmentId>0?departmentId:mOrganizationId;
        }
        // Built from the final id; for departmentId 42 the path is "/42".
        path = "/"+departmentId;
        mTopDepartmentId = departmentId;
        mStatisticsDate = System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chooser's result counts only with RESULT_OK, non-null data and an id above zero; the
        // default 0 is ignored.
        if (requestCode == REQUEST_ORGANIZATION_ID) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                //机构的id
                long departmentId = data.getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0);
                if (departmentId > 0) {
                    parseDepartment(departmentId);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh skips mProgress.loading, so the old content stays visible. Disabling
        // the layout blocks a second pull until a callback re-enables it. The callbacks use
        // isRefreshing to tell this path from a full load.
        mSwipeRefreshLayout.setEnabled(false);
        dailyStatisticsByDepartmentRequest();
    }

    /**
     * Each retry path from the UiProgress pages performs the same full load with the loading
     * overlay.
     */
    @Override
    public void todoAfterEmpty() {
        getDailyStatisticsByDepartment();
    }

    @Override
    public void todoAfterError() {
        getDailyStatisticsByDepartment();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getDailyStatisticsByDepartment();
    }

    /**
     * The department is resolved through OrganizationCache. An id missing from the cache is
     * ignored, and choosing the already shown department skips the reload.
     */
    private void parseDepartment(long departmentId) {
        if (departmentId > 0) {
            OrganizationDTO dto = OrganizationCache.query(getContext(), departmentId);
            if (dto != null) {
                if (this.departmentId == dto.getId()) {
                    return;
                }
                this.departmentId = dto.getId();
                this.departmentName = dto.getName();
                this.path = dto.getPath();
                updateDepartmentUI();
                getDailyStatisticsByDepartment();
            }
        }
    }

    /**
     * Full load: shows the loading page and blocks swiping until a callback restores the state.
     */
    private void getDailyStatisticsByDepartment(){
        mSwipeRefreshLayout.setEnabled(false);
        mProgress.loading();
        dailyStatisticsByDepartmentRequest();
    }

    public GsonRequest requestCall;

    /**
     * The command copies department, organization and date at call time. Any earlier request still
     * held is cancelled first, so only the newest request's callbacks are expected.
     */
    private void dailyStatisticsByDepartmentRequest(){
        PunchDailyStatisticsByDepartmentCommand command = new PunchDailyStatisticsByDepartmentCommand();
        command.setDepartmentId(departmentId);
        command.setOrganizationId(mOrganizationId);
        command.setStatisticsDate(mStatisticsDate);
        if (requestCall != null){
            executeCancel(requestCall);
        }
        DailyStatisticsByDepartmentRequest request = new DailyStatisticsByDepartmentRequest(getContext(), command);
        request.setRestCallback(this);
        requestCall = request.call();
        executeRequest(requestCall);

    }

    /**
     * During a pull-to-refresh, the old content is kept and only a toast is shown. On a full load
     * the error page with a retry button replaces it. The message is shown as a toast in both
     * cases.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            loadingSuccess();
        } else {
            error(message);
        }
        ToastManager.show(getContext(), message);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof PunchDailyStatisticsByDepartmentRestResponse) {
            PunchDailyStatisticsByDepartmentResponse response1 = ((PunchDailyStatisticsByDepartmentRestResponse) response).getResponse();
            if (response1 != null) {
                Long statisticDate = response1.getStatisticsDate();
                // A response for another day, for example one sent before the user picked a new
                // date, is discarded. The request is then rebuilt from the current fields without
                // changing the UI state.
                if (statisticDate != null && statisticDate.equals(mStatisticsDate)){
                    updateUI(response1);
                    loadingSuccess();
                }else {
                    //再次发起请求
                    dailyStatisticsByDepartmentRequest();
                }
            }else {
                // A successful call without a payload is shown as the network error page.
                networkblocked();
            }

        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only QUIT is handled; a refresh keeps its content, while a full load shows the network
        // error page.
        switch (restState) {
            case QUIT:
                if (mSwipeRefreshLayout.isRefreshing()) {
                    loadingSuccess();
                } else {
                    networkblocked();
                }
                break;
        }
    }

    private void error(String message) {
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, "重试");
    }

    /**
     * The only place that re-enables pull-to-refresh after any load.
     */
    private void loadingSuccess() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.loadingSuccess();
    }

    private void networkblocked() {
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
    }

    private void updateUI(PunchDailyStatisticsByDepartmentResponse response){
        if (response == null){
            return;
        }
        // The server's date, when present, becomes the shown date; otherwise the current value is
        // kept.
        long statisticDate = mStatisticsDate;
        if (response.getStatisticsDate() != null){
            statisticDate = response.getStatisticsDate();
        }
        // These three items are read without null checks; only their counts default to 0 when
        // null.
        PunchStatusStatisticsItemDTO itemDTO = response.getRestMemberCount();
        PunchStatusStatisticsItemDTO shouldItemDTO = response.getShouldArrivedMemberCount();
        PunchStatusStatisticsItemDTO arriveItemDTO = response.getArrivedMemberCount();
        Integer arrivedCount = arriveItemDTO.getNum() == null ? 0:arriveItemDTO.getNum();
        Integer shouldArriveCount = shouldItemDTO.getNum() ==null?0:shouldItemDTO.getNum();
        punchStatusStatisticsList = response.getPunchStatusStatisticsList();
        exceptionRequestStatisticsList = response.getExceptionRequestStatisticsList();
        // Arrived count, expected count and rate go to the percentage view, each defaulting to 0
        // when the server omits it.
        Integer rateOfAttendance = response.getRateOfAttendance() == null?0:response.getRateOfAttendance();

        mStatisticsDate =statisticDate;
        progressView.showView(arrivedCount,shouldArriveCount,rateOfAttendance);
        int restNum = itemDTO.getNum() == null?0:itemDTO.getNum();
        // The rest count goes into full-width parentheses followed by the item name; a count of 3
        // with name N gives "（3人N）".
        mTvSleepPeople.setText(String.format("（%1$d人%2$s）",restNum,itemDTO.getItemName()));
        // Both adapters get the lists kept in the fields, so header clicks and the grids show the
        // same response.
        attendanceAdapter.setDatas(punchStatusStatisticsList);
        applicationAdapter.setDatas(exceptionRequestStatisticsList);
    }


}
