/*
 * Shows one member's monthly attendance statistics for an organization. The screen has a day-count
 * summary, an update-time note, and two expandable lists: abnormal punch statuses and exception
 * requests. Loading starts on first display, through lazyFetchData and then initialize.
 * monthlyStatisticsByMemberRequest fetches the month held in mCalendar, and onRestComplete renders
 * it through updateUI, which builds DataTree groups for both adapters. A group's children are
 * fetched only on its first tap: onGroupItemClick remembers the holder and index and sends a
 * detail request, then onRestComplete stores the children and calls onGroupItemClick again to
 * expand. Every new monthly load cancels pending detail loads and forgets the remembered holders.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.picker.PunchMonthlyPickerView;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.adapter.ApplicationAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.PunchAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.SecondaryListAdapter;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalSubItemHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalSubItemHolder;
import com.taltevo.android.oa.punch.rest.ListItemDetailsOfAPunchExceptionRequest;
import com.taltevo.android.oa.punch.rest.ListItemDetailsOfAPunchStatusRequest;
import com.taltevo.android.oa.punch.rest.MonthlyStatisticsByMemberRequest;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestItemDetailCommand;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestItemDetailResponse;
import com.taltevo.rest.techpark.punch.ListPunchStatusItemDetailCommand;
import com.taltevo.rest.techpark.punch.ListPunchStatusItemDetailResponse;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchExceptionRequestRestResponse;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatusItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as its own REST callback, progress-retry callback, group click listener for both adapters
 * and pull-to-refresh listener, so every event of this screen arrives in this one object.
 */
public class PunchStatisticsMyFragment extends OABaseFragment implements RestCallback, UiProgress.Callback, PunchAbnormalAdapter.onPunchAbnormalGroupItemClickListener, ApplicationAbnormalAdapter.onApplicationAbnormalGroupItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request ids set on each request and read back in onRestError and onRestStateChanged to tell
     * which call failed.
     */
    public static final int MONTHLY_STATISTICS_BY_MEMBER = 0;
    public static final int LIST_ITEM_DETAIL_OF_APUNCH_STATUS = 1;
    public static final int LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION = 2;

    /**
     * Handle of the pending monthly request, kept so a new load can cancel it before sending
     * another.
     */
    public GsonRequest requestCall;
    /**
     * Handles of the pending detail requests, one per list; starting another detail load in the
     * same list cancels the earlier one, so at most one is tracked per list.
     */
    public GsonRequest aPunchStatusGsonRequest;
    public GsonRequest aPunchExceptionGsonRequest;


    /**
     * Holder and group index of the group whose children are being loaded, set in onGroupItemClick
     * before the detail request and read when its response arrives. A null holder means the result
     * is no longer wanted, and the response is dropped.
     */
    public PunchAbnormalGroupHolder abnormalGroupHolder;
    public ApplicationAbnormalGroupHolder applicationGroupHolder;
    public int applicationGroupItemIndex;
    public int abnormalGroupItemIndex;

    /**
     * The activity's content view; the month picker's view is added to it once, outside this
     * fragment's own layout.
     */
    public ViewGroup windowView;

    public UiProgress mProgress;
    public FrameLayout mFlContainer;
    public SwipeRefreshLayout mSrlContainer;
    public NestedScrollView mNsvContainer;
    public PunchAbnormalAdapter mPunchAbnormalAdapter;
    public ApplicationAbnormalAdapter mApplicationAbnormalAdapter;

    /**
     * Group trees handed to the adapters; the adapters pass back group indices into these same
     * lists, so the click handlers index them directly.
     */
    public List<SecondaryListAdapter.DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>> punchStaticDts;
    public List<SecondaryListAdapter.DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>> applicationStaticDts;

    public TextView mTvDate;
    public TextView mTvPunchSumStatic;
    public LinearLayout mllDate;
    public ImageView mIvPunchNotAbnoremal;
    public ImageView mIvApplicationNotAbnoremal;
    public RecyclerView mRvPunchAbnoremal;
    public RecyclerView mRvApplicationAbnoremal;
    public TextView mTvUpdateTime;

    /**
     * Default organization, replaced by the "organizationId" argument when one is supplied.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public PunchMonthlyPickerView punchMonthlyPickerView;//月份选择
    /**
     * Selected month, set to now in initView and moved by the month picker; both the title and
     * statisticsMonth are derived from it.
     */
    public Calendar mCalendar;

    /**
     * Also reused by both detail requests, so details belong to the month last requested, and
     * onRestComplete compares the response's month with it.
     */
    public String statisticsMonth;//接口请求传参
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the XML root are not applied.
        return inflater.inflate(R.layout.fragment_punch_statistics_my,null);
    }

    /**
     * Order matters: the organization id is read before any request, views and adapters must exist
     * before listeners are attached, and the first request needs mProgress and mCalendar from
     * initView.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    /**
     * A missing bundle or key keeps the WorkbenchHelper default.
     */
    private void parseArgument() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mSrlContainer = findViewById(R.id.swipe_refresh_layout);
        mNsvContainer = findViewById(R.id.nsv_container);


        mTvDate = findViewById(R.id.tv_oa_punch_date);
        mTvPunchSumStatic = findViewById(R.id.tv_punch_sum_static);
        mllDate = findViewById(R.id.ll_oa_punch_date);
        mIvPunchNotAbnoremal = findViewById(R.id.iv_oa_punch_my_static_punch_not_abnoremal);
        mIvApplicationNotAbnoremal = findViewById(R.id.iv_oa_punch_my_static_application_not_abnoremal);

        mRvPunchAbnoremal = findViewById(R.id.rv_oa_punch_my_static_punch_abnormal);
        mRvApplicationAbnoremal = findViewById(R.id.rv_oa_punch_my_static_application_abnormal);

        mTvUpdateTime = findViewById(R.id.tv_oa_punch_statistics_update_time);


        // Pull-to-refresh stays disabled until a month loads successfully; loadingSuccess enables
        // it, and each new load or full-page failure turns it off again.
        mSrlContainer.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlContainer.setOnRefreshListener(this);
        mSrlContainer.setEnabled(false);

        //考勤异常
        mRvPunchAbnoremal.setNestedScrollingEnabled(false);
        mRvPunchAbnoremal.setLayoutManager(new LinearLayoutManager(getContext()));
        mPunchAbnormalAdapter = new PunchAbnormalAdapter();
        mRvPunchAbnoremal.setAdapter(mPunchAbnormalAdapter);

        //申请异常
        mRvApplicationAbnoremal.setNestedScrollingEnabled(false);
        mRvApplicationAbnoremal.setLayoutManager(new LinearLayoutManager(getContext()));
        mApplicationAbnormalAdapter = new ApplicationAbnormalAdapter();
        mRvApplicationAbnoremal.setAdapter(mApplicationAbnormalAdapter);

        // Host for the month picker view, taken from the activity window rather than from this
        // fragment's layout.
        windowView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFlContainer, mNsvContainer);

        // Starts on the current month and shows it before any data arrives.
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        updateDateUI();

    }

    /**
     * Only the year and month of mCalendar are shown; the day is not displayed.
     */
    private void updateDateUI() {
        String yearMonthByTime = DateUtils.getYearMonthByTime(mCalendar.getTimeInMillis());
        mTvDate.setText(yearMonthByTime);
    }

    private void initData() {
        //我的考勤 -- 接口
        monthlyStatisticsByMemberRequest();
    }

    private void initListener() {
        mllDate.setOnClickListener(mildClickListener);
        //考勤异常childAdapter逻辑实现
        mPunchAbnormalAdapter.setOnPunchAbnormalGroupItemClickListener(this);
        // Tapping a child row opens the punch record screen for that child's day. The group and
        // child indices come from the adapter and are used to index punchStaticDts. A missing
        // punch date is passed as 0.
        mPunchAbnormalAdapter.setOnPunchAbnormalSubItemClickListener(new PunchAbnormalAdapter.onPunchAbnormalSubItemClickListener() {
            @Override
            public void onGroupItemClick(PunchAbnormalSubItemHolder punchAbnormalSubItemHolder,int groupItemIndex, int subItemPos) {
                PunchStatusItemDetailDTO punchStatusItemDetailDTO = punchStaticDts.get(groupItemIndex).getSubItems().get(subItemPos);
                Long punchDate = punchStatusItemDetailDTO.getPunchDate() == null ? 0 : punchStatusItemDetailDTO.getPunchDate();
                //显示当前日期的考勤详情
                PunchRecordActivity.actionActivity(getContext(), mOrganizationId, punchDate);
            }
        });

        //人事申请childAdapter逻辑实现
        mApplicationAbnormalAdapter.setOnApplicationAbnormalGroupItemClickListener(this);
        // Tapping a child row of the request list opens the workflow detail route for its
        // flowCaseId, viewed as the applicant in the OA approval module.
        mApplicationAbnormalAdapter.setOnApplicationAbnormalSubItemClickListener(new ApplicationAbnormalAdapter.onApplicationAbnormalSubItemClickListener() {
            @Override
            public void onGroupItemClick(ApplicationAbnormalSubItemHolder applicationAbnormalSubItemHolder, int groupItemIndex, int subItemPos) {
                //获取当前选中的人事申请的item详情，flowCaseId
                Long flowCaseId = applicationStaticDts.get(groupItemIndex).getSubItems().get(subItemPos).getFlowCaseId();
                //open "人事申请"--->
                Router.open(new Route.Builder(getActivity())
                        .path("zl://workflow/detail")
                        .withParam("flowCaseId", flowCaseId)
                        .withParam("flowUserType", FlowCaseSearchType.APPLIER.getCode())
                        .withParam("moduleId", CaseInfoViewMapping.OA_APPROVAL.getCode())
                        .build());
            }
        });
    }


    @Override
    public void lazyFetchData() {//首次显示时触发
        // View fields and adapters stay null until this runs, because initView is reached only
        // through here.
        initialize();
    }

    /**
     * Opens the month picker when the date row is clicked.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            showMonthPicker();
        }
    };

    /**
     * The picker is built and attached to windowView only once; later calls reuse it and only
     * reseed the selected month from mCalendar before showing it.
     */
    private void showMonthPicker() {
        if (punchMonthlyPickerView == null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based; this sets the earliest selectable time, and the
            // current time is the latest.
            calendar.set(2018, 7, 1);
            long startTime = calendar.getTimeInMillis();
            long endTime = System.currentTimeMillis();
            punchMonthlyPickerView = new PunchMonthlyPickerView(getContext());
            punchMonthlyPickerView.setTimeLimit(startTime, endTime);
            punchMonthlyPickerView.setOnPositiveClickListener(new PunchMonthlyPickerView.OnPositiveClickListener() {
                @Override
                public void onClick(long selectedTime) {
                    // The previous year and month are captured before mCalendar is overwritten, so
                    // an unchanged choice can be detected.
                    int beforeYear = mCalendar.get(Calendar.YEAR);
                    int beforeMonth = mCalendar.get(Calendar.MONTH);
                    mCalendar.setTimeInMillis(selectedTime);
                    // Pins the day, so mCalendar holds the same day of the month whatever day the
                    // picker returned.
                    mCalendar.set(Calendar.DAY_OF_MONTH, 15);//每月 15号
                    int year = mCalendar.get(Calendar.YEAR);
                    int month = mCalendar.get(Calendar.MONTH);
                    // Choosing the month already shown does nothing: no title update and no
                    // request. Example: while March is shown, picking any day in March returns
                    // here.
                    if (beforeYear == year && beforeMonth == month) {
                        return;
                    }
                    updateDateUI();
                    //月度考勤统计--接口
                    monthlyStatisticsByMemberRequest();
                }
            });

            windowView.addView(punchMonthlyPickerView.getView());
        }

        // Reseeded on each opening, so the picker starts on the month currently shown.
        punchMonthlyPickerView.setSeletedTime(mCalendar.getTimeInMillis());
        punchMonthlyPickerView.show();
    }

    //1.按月统计员工考勤
    private void monthlyStatisticsByMemberRequest() {
        // Full-page loading path; pull-to-refresh calls the overload with true instead.
        monthlyStatisticsByMemberRequest(false);
    }


    /**
     * When isShowRefreshing is true, the swipe spinner already shows progress, so the full-page
     * loading view is skipped and the current content stays visible.
     */
    private void monthlyStatisticsByMemberRequest(boolean isShowRefreshing) {
        if (!isShowRefreshing) {
            mProgress.loading();
        }
        // Refresh is disabled while loading, so a second pull cannot start a parallel load.
        mSrlContainer.setEnabled(false);
        // Recomputed from mCalendar on every load; later detail requests and the month check in
        // onRestComplete use this value.
        statisticsMonth = DateUtils.getYearMonthByTime1(mCalendar.getTimeInMillis());
        PunchMonthlyStatisticsByMemberCommand command = new PunchMonthlyStatisticsByMemberCommand();
        command.setOrganizationId(mOrganizationId);
        if (!Utils.isNullString(statisticsMonth)) {
            command.setStatisticsMonth(statisticsMonth);
        }
        // Only the latest monthly request may answer, so the earlier one is cancelled.
        if (null != requestCall) {
            executeCancel(requestCall);
        }
        // Pending group details belong to the groups being replaced, so they are dropped too.
        if (null != aPunchStatusGsonRequest) {
            executeCancel(aPunchStatusGsonRequest);
        }
        // Resets a loading group's arrow to collapsed before its holder is forgotten. With the
        // holder null, a late detail response for the old groups is ignored in onRestComplete.
        aPunchStatusError();
        abnormalGroupHolder = null;
        if (null != aPunchExceptionGsonRequest) {
            executeCancel(aPunchExceptionGsonRequest);
        }
        punchExceptionError();
        applicationGroupHolder = null;
        MonthlyStatisticsByMemberRequest request = new MonthlyStatisticsByMemberRequest(getContext(), command);
        request.setRestCallback(this);
        // The id routes this request's failures in onRestError and onRestStateChanged.
        request.setId(MONTHLY_STATISTICS_BY_MEMBER);
        requestCall = request.call();
        executeRequest(requestCall);
    }



    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Failures are routed by request id, and the method returns true in every case.
        switch (request.getId()) {
            case MONTHLY_STATISTICS_BY_MEMBER:
                // Error code 10300 gets the empty page whose message says the month's report is
                // not generated yet; every other code gets the network-blocked state.
                if (errorCode == 10300) {
                    notCreateMonthStatistics();
                } else {
                    networkblocked();
                }
                break;
            case LIST_ITEM_DETAIL_OF_APUNCH_STATUS:
                // A failed detail load puts its group's arrow back to collapsed. The group's
                // children stay null, so the next tap requests them again.
                aPunchStatusError();
                ToastManager.showToastShort(getContext(), "加载失败");
                break;
            case LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION:
                punchExceptionError();
                ToastManager.showToastShort(getContext(), "加载失败");
                break;
        }
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses are told apart by their type here, not by request id.
        if (response instanceof PunchMonthlyStatisticsByMemberRestResponse) {
            PunchMonthlyStatisticsByMemberResponse punchMonthlyStatisticsByMemberResponse = ((PunchMonthlyStatisticsByMemberRestResponse) response).getResponse();
            if (null != punchMonthlyStatisticsByMemberResponse) {
                String statisticsMonthTemp = punchMonthlyStatisticsByMemberResponse.getStatisticsMonth();

                // A response with no month, or with a month other than statisticsMonth, is not
                // rendered; the current month is requested again with the full-page loading view.
                // Example: statisticsMonth holds the newly picked month but the response carries
                // the previous one.
                if (Utils.isNullString(statisticsMonthTemp)
                        || !statisticsMonthTemp.equals(statisticsMonth)) {
                    monthlyStatisticsByMemberRequest();
                    return true;
                }
                // Content is drawn before loadingSuccess enables refresh and stops the spinner.
                updateUI(punchMonthlyStatisticsByMemberResponse);
                loadingSuccess();
            } else {
                // A null body is handled like a network failure.
                networkblocked();
            }
        } else if (response instanceof PunchListItemDetailsOfAPunchStatusRestResponse) {
            //考勤状态详情
            ListPunchStatusItemDetailResponse listPunchStatusItemDetailResponse = ((PunchListItemDetailsOfAPunchStatusRestResponse) response).getResponse();
            // A null response and a null details list both become an empty list. The group is then
            // marked loaded with no children, and later taps only toggle it.
            List<PunchStatusItemDetailDTO> details = new ArrayList<>();
            if (null != listPunchStatusItemDetailResponse) {
                details = listPunchStatusItemDetailResponse.getDetails();
            }
            if (null == details) {
                details = new ArrayList<>();
            }
            // 请求到数据后逻辑
            if (null == abnormalGroupHolder) {
                return true;
            }
            // Children are stored on the group that was tapped, found by the index remembered when
            // the request was sent.
            SecondaryListAdapter.DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> groupItem = punchStaticDts.get(abnormalGroupItemIndex);
            groupItem.setSubItems(details);
            //再次调用 onGroupItemClick 由于Adapter.groups[x] != null， 展开子项
            onGroupItemClick(true, abnormalGroupHolder, abnormalGroupItemIndex);
        } else if (response instanceof PunchListItemDetailsOfAPunchExceptionRequestRestResponse) {
            //考勤申请详情
            ListPunchExceptionRequestItemDetailResponse listPunchExceptionRequestItemDetailResponse = ((PunchListItemDetailsOfAPunchExceptionRequestRestResponse) response).getResponse();
            // Same flow as the status branch, for the request list, with applicationGroupHolder
            // and applicationGroupItemIndex.
            List<PunchExceptionRequestItemDetailDTO> details = new ArrayList<>();
            if (null != listPunchExceptionRequestItemDetailResponse) {
                details = listPunchExceptionRequestItemDetailResponse.getDetails();
            }
            if (null == details) {
                details = new ArrayList<>();
            }
            //获取到数据后逻辑
            if (null == applicationGroupHolder) {
                return true;
            }
            SecondaryListAdapter.DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> groupItem = applicationStaticDts.get(applicationGroupItemIndex);
            groupItem.setSubItems(details);
            //再次调用 onGroupItemClick 由于Adapter.groups[x] != null， 展开子项
            onGroupItemClick(true, applicationGroupHolder, applicationGroupItemIndex);

        }
        return true;
    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                switch (request.getId()) {
                    case MONTHLY_STATISTICS_BY_MEMBER:
                        networkblocked();
                        break;
                    case LIST_ITEM_DETAIL_OF_APUNCH_STATUS:
                        aPunchStatusError();
                        break;
                    case LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION:
                        punchExceptionError();
                        break;
                }
                break;
        }
    }
    /**
     * Arrow state 0 is collapsed, 1 expanded and 2 loading, as used in onGroupItemClick. Does
     * nothing when no group is remembered.
     */
    private void aPunchStatusError() {
        if (null != abnormalGroupHolder) {
            abnormalGroupHolder.updateArrow(0);
        }
    }

    private void punchExceptionError() {
        if (null != applicationGroupHolder) {
            applicationGroupHolder.updateArrow(0);
        }
    }

    /**
     * During pull-to-refresh, only the spinner stops and the content already shown stays.
     * Otherwise the update note is cleared, refresh is disabled and the empty page shows the
     * not-yet-generated message.
     */
    private void notCreateMonthStatistics() {
        if(mSrlContainer.isRefreshing()){
            mSrlContainer.setRefreshing(false);
        }else{
            mTvUpdateTime.setText("");
            mSrlContainer.setEnabled(false);
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, "本月报表尚未生成，请稍后再试", null);
        }
    }

    /**
     * Same split as notCreateMonthStatistics: a failed pull-to-refresh only stops the spinner, and
     * a failed full load shows the network-blocked page.
     */
    private void networkblocked() {
        if(mSrlContainer.isRefreshing()){
            mSrlContainer.setRefreshing(false);
        }else{
            mTvUpdateTime.setText("");
            mProgress.networkblocked();
            mSrlContainer.setEnabled(false);
        }
    }



    //考勤记录与月度数据
    private void updateUI(@NonNull PunchMonthlyStatisticsByMemberResponse punchMonthlyStatisticsByMemberResponse) {
        // Null counts become 0 and a null update time becomes the current time before formatting.
        Integer workDayCount = punchMonthlyStatisticsByMemberResponse.getWorkDayCount();
        Integer restDayCount = punchMonthlyStatisticsByMemberResponse.getRestDayCount();

        List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList = punchMonthlyStatisticsByMemberResponse.getPunchStatusStatisticsList();
        List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList = punchMonthlyStatisticsByMemberResponse.getExceptionRequestStatisticsList();
        Long lastUpdateTime = punchMonthlyStatisticsByMemberResponse.getLastUpdateTime() == null ? System.currentTimeMillis() : punchMonthlyStatisticsByMemberResponse.getLastUpdateTime();

        Integer punchCount = workDayCount == null ? 0 : workDayCount;
        Integer restCount = restDayCount == null ? 0 : restDayCount;
        String lastUpdateTimeString = DateUtils.changeDate2String3(new Date(lastUpdateTime));

        //更新考勤统计 个数
        String temp = "（出勤：%1$d天 休息：%2$d天）";
        // The positional arguments put attendance days first and rest days second; for example,
        // counts 21 and 9 read as 21 attendance days and 9 rest days.
        String punchString = String.format(temp, punchCount, restCount);
        mTvPunchSumStatic.setText(punchString);

        // The update note is two colored spans: the fixed prefix in one color and the formatted
        // update time in another.
        SpanUtils spanUtils = new SpanUtils();
        CharSequence spannable = spanUtils.append("月度数据非实时统计，更新于")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106))
                .append(lastUpdateTimeString)
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_020))
                .create();
        mTvUpdateTime.setText(spannable);

        //更新UI-->考勤异常
        if (null != punchStatusStatisticsList && !punchStatusStatisticsList.isEmpty()) {
            // Keeps only items whose num is positive and removes the rest in place from the
            // response's own list. After a removal, i and listSize are both decremented, so the
            // item shifted into slot i is checked next. Example with nums [3, null, 0, 2]: i=0
            // keeps 3; i=1 removes null, giving [3,0,2]; i=1 again removes 0, giving [3,2]; i=1
            // keeps 2.
            int listSize = punchStatusStatisticsList.size();
            //getNum为空或不大于0的item不显示，从列表中移除
            boolean isShowAbnormal = false;
            for (int i = 0; i < listSize; i++) {
                PunchStatusStatisticsItemDTO punchStatusStatisticsItemDTO = punchStatusStatisticsList.get(i);
                if(punchStatusStatisticsItemDTO.getNum() != null && punchStatusStatisticsItemDTO.getNum() > 0){
                    isShowAbnormal= true;
                }else{
                    punchStatusStatisticsList.remove(i);
                    listSize --;
                    i--;
                }
            }
            // isShowAbnormal is true exactly when at least one item survived the filter; otherwise
            // the empty image replaces the list.
            if(isShowAbnormal){
                updatePunchAbnormalData(punchStatusStatisticsList);
                mRvPunchAbnoremal.setVisibility(View.VISIBLE);
                mIvPunchNotAbnoremal.setVisibility(View.GONE);
            }else{
                mRvPunchAbnoremal.setVisibility(View.GONE);
                mIvPunchNotAbnoremal.setVisibility(View.VISIBLE);
            }

        } else {
            //考勤异常列表为空
            mRvPunchAbnoremal.setVisibility(View.GONE);
            mIvPunchNotAbnoremal.setVisibility(View.VISIBLE);
        }

        //更新UI  --> 申请异常
        if (null != exceptionRequestStatisticsList && !exceptionRequestStatisticsList.isEmpty()) {
            // Same in-place filter and visibility switch as the status list, applied to the
            // request statistics.
            int listSize = exceptionRequestStatisticsList.size();
            //getNum为空或不大于0的item不显示，从列表中移除
            boolean isShowAbnormal = false;
            for (int i = 0; i < listSize; i++) {
                PunchExceptionRequestStatisticsItemDTO exceptionRequestItemDTO = exceptionRequestStatisticsList.get(i);
               if(exceptionRequestItemDTO.getNum() != null && exceptionRequestItemDTO.getNum() > 0){
                   isShowAbnormal= true;
               }else{
                   exceptionRequestStatisticsList.remove(i);
                   listSize --;
                   i--;
               }
            }
            if(isShowAbnormal){
                updateApplicationAbnormalData(exceptionRequestStatisticsList);
                mRvApplicationAbnoremal.setVisibility(View.VISIBLE);
                mIvApplicationNotAbnoremal.setVisibility(View.GONE);
            }else{
                mRvApplicationAbnoremal.setVisibility(View.GONE);
                mIvApplicationNotAbnoremal.setVisibility(View.VISIBLE);
            }
        } else {
            mRvApplicationAbnoremal.setVisibility(View.GONE);
            mIvApplicationNotAbnoremal.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Enables pull-to-refresh only after a successful render, and ends a running refresh.
     */
    private void loadingSuccess() {
        mProgress.loadingSuccess();
        mSrlContainer.setEnabled(true);
        if (mSrlContainer.isRefreshing()) {
            mSrlContainer.setRefreshing(false);
        }

    }

    //获取考勤异常data, 包装anim subItem
    private void updatePunchAbnormalData(@NonNull List<PunchStatusStatisticsItemDTO> punchStatusStatisticsItemList) {
        // num 为 0 的 group 给一个空的子项列表，其余为 null，点击时再请求
        punchStaticDts = new ArrayList<>();
        // A new tree list is built on every render and handed to the adapter, so group indices
        // from the previous month no longer apply. An empty child list lets a group toggle without
        // a request; a null one triggers a detail load on the first tap.
        for (PunchStatusStatisticsItemDTO item1 : punchStatusStatisticsItemList) {
            SecondaryListAdapter.DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> dataTree;
            if (item1.getNum() != null && item1.getNum() == 0) {
                List<PunchStatusItemDetailDTO> punchStatusItemDtoList = new ArrayList<>();
                dataTree = new SecondaryListAdapter.DataTree<>(item1, punchStatusItemDtoList);
            } else {
                dataTree = new SecondaryListAdapter.DataTree<>(item1, null);
            }
            punchStaticDts.add(dataTree);
        }
        mPunchAbnormalAdapter.setData(punchStaticDts);
    }


    //获取申请异常data, 包装anim subItem
    private void updateApplicationAbnormalData(@NonNull List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsItemList) {
        // Built like updatePunchAbnormalData: empty children for num 0, and null children that are
        // fetched on the group's first tap.
        applicationStaticDts = new ArrayList<>();
        for (PunchExceptionRequestStatisticsItemDTO item1 : exceptionRequestStatisticsItemList) {
            SecondaryListAdapter.DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> dataTree;
            if (item1.getNum() != null && item1.getNum() == 0) {
                List<PunchExceptionRequestItemDetailDTO> punchExceptionRequestItemDetailDTOList = new ArrayList<>();
                dataTree = new SecondaryListAdapter.DataTree<>(item1, punchExceptionRequestItemDetailDTOList);
            } else {
                dataTree = new SecondaryListAdapter.DataTree<>(item1, null);
            }
            applicationStaticDts.add(dataTree);
        }
        mApplicationAbnormalAdapter.setData(applicationStaticDts);
    }


    //考勤异常 listener 绑定
    @Override
    public void onGroupItemClick(Boolean aBoolean, PunchAbnormalGroupHolder holder, int groupItemIndex) {
        // A null holder cannot be marked or expanded, so the click is ignored.
        if (null == holder) {
            return;
        }
        SecondaryListAdapter.DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> groupItem = punchStaticDts.get(groupItemIndex);
        List<PunchStatusItemDetailDTO> punchStatusItemDetailDTOList = groupItem.getSubItems();
        // Null children mean details were never loaded for this group.
        if (null == punchStatusItemDetailDTOList) {
            // 状态 2：正在加载
            if (null != abnormalGroupHolder && abnormalGroupHolder.getState() == 2) {
                //同一个item正在加载则忽略
                if (abnormalGroupItemIndex == groupItemIndex) {
                    return;
                }
                //其他item正在加载，取消之前的请求
                if (null != aPunchStatusGsonRequest) {
                    // Only one detail load is tracked per list, so tapping another group discards
                    // the earlier load and resets its arrow.
                    executeCancel(aPunchStatusGsonRequest);
                }
                aPunchStatusError();
            }
            // The holder and index are remembered before sending. onRestComplete can then store
            // the children on this group and call back here with aBoolean true, and that second
            // call takes the toggle branch because the children are no longer null.
            abnormalGroupHolder = holder;
            abnormalGroupItemIndex = groupItemIndex;
            abnormalGroupHolder.updateArrow(2);
            //显示考勤记录状态详情的子item
            listItemDetailsOfAPunchStatusRequest(groupItem.getGroupItem());
        } else {
            // Flips the adapter's per-group expanded flag and notifies the rows. A group adds
            // exactly its child count in rows, so the adapter and this method must agree on that
            // count.
            List<Boolean> groupItemStatus = mPunchAbnormalAdapter.getGroupItemStatus();
            boolean status = groupItemStatus.get(groupItemIndex);
            int state;
            if (!status) {
                //展开
                groupItemStatus.set(groupItemIndex, true);
                // Children sit right after the group row. Example: a group at adapter position 3
                // with 4 children inserts positions 4 to 7, and collapsing removes the same range.
                mPunchAbnormalAdapter.notifyItemRangeInserted(holder.getAdapterPosition() + 1, punchStatusItemDetailDTOList.size());
                state = 1;
            } else {
                //收起
                groupItemStatus.set(groupItemIndex, false);
                mPunchAbnormalAdapter.notifyItemRangeRemoved(holder.getAdapterPosition() + 1, punchStatusItemDetailDTOList.size());
                state = 0;
            }
            holder.updateArrow(state);
        }


    }

    //人事申请 listener 绑定
    @Override
    public void onGroupItemClick(Boolean aBoolean, ApplicationAbnormalGroupHolder applicationAbnormalGroupHolder, int applicationGroupItemIndex) {
        // Same loading and toggle flow as the status list, using applicationGroupHolder,
        // applicationGroupItemIndex and aPunchExceptionGsonRequest. The parameter shadows the
        // field of the same name, which is why the this qualifiers are needed.
        if (null == applicationAbnormalGroupHolder) {
            return;
        }
        //获取数据data
        SecondaryListAdapter.DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> groupItem = applicationStaticDts.get(applicationGroupItemIndex);
        List<PunchExceptionRequestItemDetailDTO> punchExceptionRequestItemDetailDTOList = groupItem.getSubItems();
        if (null == punchExceptionRequestItemDetailDTOList) {
            //从后台获取子空间数组data
            // 状态 2：正在执行请求
            if (null != this.applicationGroupHolder && this.applicationGroupHolder.getState() == 2) {
                //同一个item正在加载则忽略
                if (PunchStatisticsMyFragment.this.applicationGroupItemIndex == applicationGroupItemIndex) {
                    return;
                }
                //其他item正在加载，取消之前的请求
                if (null != aPunchExceptionGsonRequest) {
                    executeCancel(aPunchExceptionGsonRequest);
                }
                punchExceptionError();
            }
            PunchStatisticsMyFragment.this.applicationGroupHolder = applicationAbnormalGroupHolder;
            this.applicationGroupItemIndex = applicationGroupItemIndex;
            this.applicationGroupHolder.updateArrow(2);
            //显示申请异常状态详情的子item
            listItemDetailsOfAPunchExceptionRequest(groupItem.getGroupItem());
        } else {
            //展开or收起
            List<Boolean> groupItemStatus = mApplicationAbnormalAdapter.getGroupItemStatus();
            boolean status = groupItemStatus.get(applicationGroupItemIndex);
            int state;
            if (!status) {
                //展开
                groupItemStatus.set(applicationGroupItemIndex, true);
                // Inserted right after the group row, with one row per child, mirroring the status
                // list.
                mApplicationAbnormalAdapter.notifyItemRangeInserted(applicationAbnormalGroupHolder.getAdapterPosition() + 1, punchExceptionRequestItemDetailDTOList.size());
                state = 1;
            } else {
                //收起
                groupItemStatus.set(applicationGroupItemIndex, false);
                mApplicationAbnormalAdapter.notifyItemRangeRemoved(applicationAbnormalGroupHolder.getAdapterPosition() + 1, punchExceptionRequestItemDetailDTOList.size());
                state = 0;
            }
            applicationAbnormalGroupHolder.updateArrow(state);
        }

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // All three progress-view retry actions reload the current month with the full-page
        // loading view.
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void todoAfterError() {
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void todoAfterEmpty() {
        monthlyStatisticsByMemberRequest();
    }


    @Override
    public void onRefresh() {
        // Reloads the same month and keeps the swipe spinner instead of the full-page loading
        // view.
        monthlyStatisticsByMemberRequest(true);
    }

    //考勤异常 查看单个考勤状态 详情
    private void listItemDetailsOfAPunchStatusRequest(PunchStatusStatisticsItemDTO temp) {
        // Details are scoped by organization, by the month last requested and by the group's item
        // type; this request also sends the device's default time-zone id.
        ListPunchStatusItemDetailCommand command = new ListPunchStatusItemDetailCommand();
        command.setOrganizationId(mOrganizationId);
        command.setStatisticsMonth(statisticsMonth);
        command.setTimeZone(TimeZone.getDefault().getID());
        command.setPunchStatusStatisticsItemType(temp.getItemType());
        ListItemDetailsOfAPunchStatusRequest request = new ListItemDetailsOfAPunchStatusRequest(getContext(), command);
        request.setId(LIST_ITEM_DETAIL_OF_APUNCH_STATUS);
        request.setRestCallback(this);
        aPunchStatusGsonRequest = request.call();
        executeRequest(aPunchStatusGsonRequest);
    }

    //申请异常 查看单个考勤申请 详情
    private void listItemDetailsOfAPunchExceptionRequest(PunchExceptionRequestStatisticsItemDTO item) {
        // Same scope as the status details, except that no time zone is sent.
        Byte itemType = item.getItemType();
        ListPunchExceptionRequestItemDetailCommand command = new ListPunchExceptionRequestItemDetailCommand();
        command.setOrganizationId(mOrganizationId);
        command.setStatisticsMonth(statisticsMonth);
        command.setPunchExceptionRequestStatisticsItemType(itemType);
        ListItemDetailsOfAPunchExceptionRequest request = new ListItemDetailsOfAPunchExceptionRequest(getContext(), command);
        request.setId(LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION);
        request.setRestCallback(this);
        aPunchExceptionGsonRequest = request.call();
        executeRequest(aPunchExceptionGsonRequest);

    }

}
