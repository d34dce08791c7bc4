/*
 * Shows one organization member's monthly attendance statistics: a summary line, an update-time
 * note and two expandable lists, one of punch-status groups and one of exception-request groups.
 * Setup is deferred until lazyFetchData, which parses arguments, builds views and adapters, wires
 * listeners and then issues the monthly request, in that order. The monthly response fills both
 * lists with group rows only; a group's detail rows are fetched by a separate request the first
 * time it is tapped, then stored in the group's DataTree so later taps just expand or collapse it.
 * The month in mCalendar and statisticsMonth, plus the holder and index of the group whose details
 * are loading, are shared by the click handlers, the month picker, pull-to-refresh and the REST
 * callbacks.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.picker.PunchMonthlyPickerView;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.adapter.ApplicationAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.PunchAbnormalAdapter;
import com.taltevo.android.oa.punch.adapter.SecondaryListAdapter.DataTree;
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
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as its own callback for all three REST requests, for UiProgress retries, for group taps in
 * both adapters and for swipe refresh. Errors and state changes are told apart by request id, and
 * completions by response class.
 */
public class PunchStatisticsOtherFragment extends OABaseFragment implements RestCallback,
        UiProgress.Callback, PunchAbnormalAdapter.onPunchAbnormalGroupItemClickListener, ApplicationAbnormalAdapter.onApplicationAbnormalGroupItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These ids are set on each request with setId and are switched on in onRestError and
     * onRestStateChanged; onRestComplete dispatches on the response type instead.
     */
    public static final int MONTHLY_STATISTICS_BY_MEMBER = 0; // 员工月统计
    public static final int LIST_ITEM_DETAIL_OF_APUNCH_STATUS = 1; // 列表项的详细打卡列表
    public static final int LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION = 2; // 打卡异常请求项的详情列表

    public FrameLayout mFlContainer;
    public SwipeRefreshLayout mSrlContainer;
    public NestedScrollView mNsvContainer;
    public UiProgress mProgress;
    public TextView mTvDate;
    public LinearLayout mllDate;

    public ImageView mIvPunchNotAbnoremal, mIvApplicationNotAbnoremal;
    public RecyclerView mRvPunchAbnoremal, mRvApplicationAbnoremal;
    public TextView mTvPunchSumStatic, mTvUpdateTime;

    public PunchAbnormalAdapter mPunchAbnormalAdapter;
    public ApplicationAbnormalAdapter mApplicationAbnormalAdapter;
    public PunchMonthlyPickerView punchMonthlyPickerView;
    public ViewGroup windowView;

    /**
     * The GsonRequest returned by call() is kept so the same request can be cancelled before a
     * newer one of its kind is issued.
     */
    public GsonRequest requestCall;
    public GsonRequest aPunchStatusGsonRequest;
    public GsonRequest aPunchExceptionGsonRequest;

    /**
     * Falls back to the workbench organization unless the arguments supply organizationId.
     */
    public long                                                                                                        mOrganizationId                  = WorkbenchHelper.getOrgId();
    /**
     * Millisecond time parsed from statisticsMonth in initView; it only seeds the picker, while
     * mCalendar tracks later month changes.
     */
    public long                                                                                                        selectedTimes;
    /**
     * The month on screen; statisticsMonth is recomputed from it each time a monthly request is
     * built.
     */
    public Calendar                                                                                                    mCalendar;
    /**
     * One DataTree per punch-status group; a null sub-item list means that group's details have
     * not been fetched yet.
     */
    public List<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>>                                      punchStaticDts;
    public List<DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>>                  applicationStaticDts;
    /**
     * Holder and index of the exception-request group whose detail request was started last; the
     * response handler writes the details back at this index.
     */
    public ApplicationAbnormalGroupHolder                                                                              applicationGroupHolder;
    public int                                                                                                         applicationGroupItemIndex;
    /**
     * Same pair for the punch-status list; a holder state of 2 is treated throughout as a detail
     * request still pending.
     */
    public PunchAbnormalGroupHolder                                                                                    abnormalGroupHolder;
    public int                                                                                                         abnormalGroupItemIndex;
    /**
     * Starts as the current month in the request format and can be replaced by the query_by_month
     * argument; responses are accepted only when their month equals this value.
     */
    public String                                                                                                      statisticsMonth                  = DateUtils.getYearMonthByTime1(System.currentTimeMillis());
    /**
     * Hides the contact menu item and picks the page title.
     */
    public boolean                                                                                                     isMyself;
    public long                                                                                                        mUserId;                                                                                                   // 员工userId
    public long                                                                                                        mUserDetailId;
    public String                                                                                                      mUserName;
    /**
     * Item types from the arguments, handed to the adapters' setItemType in initData before the
     * first load.
     */
    public Byte                                                                                                        mStatusType;
    public Byte                                                                                                        mExceptionType;

    /**
     * Opens the month picker when the date row is tapped.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            showMonthPicker();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the layout root are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_punch_statistics_other, null);
        return view;
    }

    @Override
    public void lazyFetchData() {
        // All setup runs here instead of in onCreateView, so views are looked up only when the
        // base fragment decides to load.
        initialize();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_punch_statistics_other, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_punch_contact_with_you) { // 联系TA
            // Opens the contact page for the member being viewed; the event still falls through to
            // the superclass.
            ContactInfoFragment.newInstance(getContext(), mUserId, mUserDetailId, null, false, mOrganizationId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.menu_punch_contact_with_you);
        // parseArgument invalidates the menu, so this runs again once isMyself is known.
        menuItem.setVisible(!isMyself);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case MONTHLY_STATISTICS_BY_MEMBER:
                // Code 10300 shows the "report not generated yet" empty page instead of the
                // network-error page.
                if (errorCode == 10300) { // 查询月统计时，没有已经存在的月统计记录
                    notCreateMonthStatistics();
                } else { // 查询月统计出现网络错误
                    networkblocked();
                }
                break;
            case LIST_ITEM_DETAIL_OF_APUNCH_STATUS:
                // A failed detail request only resets the arrow; the group's sub-items stay null,
                // so tapping the group again re-issues the request.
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
    public void onRefresh() {
        // Passes true so the full-page loading view is skipped and the swipe spinner is the only
        // progress shown.
        monthlyStatisticsByMemberRequest(true);
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof PunchMonthlyStatisticsByMemberRestResponse) {
            PunchMonthlyStatisticsByMemberResponse punchMonthlyStatisticsByMemberResponse = ((PunchMonthlyStatisticsByMemberRestResponse) response).getResponse();
            if (punchMonthlyStatisticsByMemberResponse != null) {
                String statisticsMonth = punchMonthlyStatisticsByMemberResponse.getStatisticsMonth();
                // Only a response for the month currently selected updates the screen; a missing
                // or different month makes the fragment request the current month again with the
                // full-page loader.
                if (!Utils.isNullString(statisticsMonth) && statisticsMonth.equals(PunchStatisticsOtherFragment.this.statisticsMonth)) {
                    updateUI(punchMonthlyStatisticsByMemberResponse);
                    loadingSuccess();
                } else {
                    monthlyStatisticsByMemberRequest();
                }
            } else {
                // A response with no body is shown like a network failure.
                networkblocked();
            }
        } else if (response instanceof PunchListItemDetailsOfAPunchStatusRestResponse) {
            ListPunchStatusItemDetailResponse listPunchStatusItemDetailResponse = ((PunchListItemDetailsOfAPunchStatusRestResponse) response).getResponse();
            // A null body or null details list becomes an empty list, so the group is marked as
            // fetched and is not requested again.
            List<PunchStatusItemDetailDTO> subItems = new ArrayList<>();
            if (listPunchStatusItemDetailResponse != null) {
                subItems = listPunchStatusItemDetailResponse.getDetails();
            }
            if (subItems == null) {
                subItems = new ArrayList<>();
            }
            // The result is stored at the index saved when the request started, not matched from
            // the response, so only one pending detail request per list is expected.
            punchStaticDts.get(abnormalGroupItemIndex).setSubItems(subItems);
            // Re-enters the click handler now that sub-items are non-null, so it takes the toggle
            // branch; with an empty list the insert covers 0 rows and the arrow still changes.
            onGroupItemClick(true, abnormalGroupHolder, abnormalGroupItemIndex);
        } else if (response instanceof PunchListItemDetailsOfAPunchExceptionRequestRestResponse) {
            ListPunchExceptionRequestItemDetailResponse listPunchExceptionRequestItemDetailResponse = ((PunchListItemDetailsOfAPunchExceptionRequestRestResponse) response).getResponse();
            List<PunchExceptionRequestItemDetailDTO> subItems = new ArrayList<>();
            if (listPunchExceptionRequestItemDetailResponse != null) {
                subItems = listPunchExceptionRequestItemDetailResponse.getDetails();
            }
            if (subItems == null) {
                subItems = new ArrayList<>();
            }
            applicationStaticDts.get(applicationGroupItemIndex).setSubItems(subItems);
            onGroupItemClick(true, applicationGroupHolder, applicationGroupItemIndex);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is acted on; it resets the same UI as an error but shows no toast.
        switch (state) {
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
            default:
                break;
        }
    }

    @Override
    public void todoAfterError() {
        // Each UiProgress retry path reloads the selected month with the full-page loader.
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void todoAfterEmpty() {
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        monthlyStatisticsByMemberRequest();
    }

    @Override
    public void onGroupItemClick(Boolean expand, PunchAbnormalGroupHolder holder, int groupItemIndex) {
        if (holder == null) {
            return;
        }
        // Clears the punch type received from the arguments once the user taps a punch group.
        mStatusType = null;
        DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> dataTree = punchStaticDts.get(groupItemIndex);
        List<PunchStatusItemDetailDTO> subItems = dataTree.getSubItems();
        // Null sub-items means no details yet: start a detail request instead of toggling.
        if (subItems == null) {
            // While a detail request is pending, a second tap on the same group is ignored; a tap
            // on another group cancels the pending one and resets its arrow before starting the
            // new one.
            if (abnormalGroupHolder != null && abnormalGroupHolder.getState() == 2) {
                if (abnormalGroupItemIndex == groupItemIndex) {
                    return;
                }
                if (aPunchStatusGsonRequest != null) {
                    executeCancel(aPunchStatusGsonRequest);
                }
                aPunchStatusError();
            }
            abnormalGroupHolder = holder;
            abnormalGroupItemIndex = groupItemIndex;
            // Arrow state 2 marks this group as loading; the cancel checks elsewhere look for this
            // state.
            abnormalGroupHolder.updateArrow(2);
            // The group's item type selects which detail rows the server returns.
            listItemDetailsOfAPunchStatusRequest(dataTree.getGroupItem().getItemType());
        } else {
            // Expanded flags live in the adapter, one per group index. Detail rows sit right after
            // the group row, so a group at adapter position 3 with 4 sub-items inserts or removes
            // positions 4 to 7.
            List<Boolean> groupItemStatus = mPunchAbnormalAdapter.getGroupItemStatus();
            boolean status = groupItemStatus.get(groupItemIndex);      // 获取旧值
            if (status) {
                groupItemStatus.set(groupItemIndex, false);
                mPunchAbnormalAdapter.notifyItemRangeRemoved(holder.getAdapterPosition() + 1, subItems.size());
            } else {
                groupItemStatus.set(groupItemIndex, true);
                mPunchAbnormalAdapter.notifyItemRangeInserted(holder.getAdapterPosition() + 1, subItems.size());
            }
            // Arrow 0 after collapsing, 1 after expanding, from the old status value.
            holder.updateArrow(status ? 0 : 1);
        }
    }

    /**
     * During a pull-to-refresh only the spinner stops and the current content stays; otherwise the
     * update note is cleared, refresh is disabled and the empty page with a hint is shown.
     */
    private void notCreateMonthStatistics() {
        if (mSrlContainer.isRefreshing()) {
            mSrlContainer.setRefreshing(false);
        } else {
            mTvUpdateTime.setText("");
            mSrlContainer.setEnabled(false);
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, "本月报表尚未生成，请稍后再试", null);
        }
    }

    private void networkblocked() {
        if (mSrlContainer.isRefreshing()) {
            mSrlContainer.setRefreshing(false);
        } else {
            mTvUpdateTime.setText("");
            mProgress.networkblocked();
            mSrlContainer.setEnabled(false);
        }
    }

    /**
     * Needs the adapters created by initView, so it must run after it.
     */
    private void initListener() {
        mllDate.setOnClickListener(mildClickListener);
        mPunchAbnormalAdapter.setOnPunchAbnormalGroupItemClickListener(this);
        mPunchAbnormalAdapter.setOnPunchAbnormalSubItemClickListener(new PunchAbnormalAdapter.onPunchAbnormalSubItemClickListener() {
            @Override
            public void onGroupItemClick(PunchAbnormalSubItemHolder holder, int groupItemIndex, int subItemIndex) {
                // A punch detail row opens that day's punch records for the member; a missing
                // punch date is passed as 0.
                PunchStatusItemDetailDTO punchStatusItemDetailDTO = punchStaticDts.get(groupItemIndex).getSubItems().get(subItemIndex);
                long punchDate = punchStatusItemDetailDTO.getPunchDate() == null ? 0L : punchStatusItemDetailDTO.getPunchDate().longValue();
                PunchRecordActivity.actionActivity(getContext(), mOrganizationId, punchDate, mUserId, mUserDetailId, mUserName);
            }
        });
        mApplicationAbnormalAdapter.setOnApplicationAbnormalGroupItemClickListener(this);
        mApplicationAbnormalAdapter.setOnApplicationAbnormalSubItemClickListener(new ApplicationAbnormalAdapter.onApplicationAbnormalSubItemClickListener() {
            @Override
            public void onGroupItemClick(ApplicationAbnormalSubItemHolder holder, int groupItemIndex, int childItemIndex) {
                // An exception detail row opens the workflow detail route for its flow case, with
                // the applier view type and the OA approval module id.
                PunchExceptionRequestItemDetailDTO punchExceptionRequestItemDetailDTOS = applicationStaticDts.get(groupItemIndex).getSubItems().get(childItemIndex);
                Long flowCaseId = punchExceptionRequestItemDetailDTOS.getFlowCaseId();

                Router.open(new Route.Builder(getActivity())
                        .path("zl://workflow/detail")
                        .withParam("flowCaseId", flowCaseId)
                        .withParam("flowUserType", Byte.valueOf(FlowCaseSearchType.APPLIER.getCode()))
                        .withParam("moduleId", CaseInfoViewMapping.OA_APPROVAL.getCode())
                        .build());
            }
        });
    }


    /**
     * Applies the argument item types to the adapters before the first monthly request so they are
     * in place when data arrives.
     */
    private void initData() {
        if (null != mStatusType) {
            mPunchAbnormalAdapter.setItemType(mStatusType);
        }
        if (null != mExceptionType) {
            mApplicationAbnormalAdapter.setItemType(mExceptionType);
        }

        monthlyStatisticsByMemberRequest();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSrlContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mTvDate = (TextView) findViewById(R.id.tv_oa_punch_date);
        mTvPunchSumStatic = (TextView) findViewById(R.id.tv_punch_sum_static);
        mllDate = (LinearLayout) findViewById(R.id.ll_oa_punch_date);
        mIvPunchNotAbnoremal = (ImageView) findViewById(R.id.iv_oa_punch_my_static_punch_not_abnoremal);
        mIvApplicationNotAbnoremal = (ImageView) findViewById(R.id.iv_oa_punch_my_static_application_not_abnoremal);
        mRvPunchAbnoremal = (RecyclerView) findViewById(R.id.rv_oa_punch_my_static_punch_abnormal);
        mRvApplicationAbnoremal = (RecyclerView) findViewById(R.id.rv_oa_punch_my_static_application_abnormal);
        mTvUpdateTime = (TextView) findViewById(R.id.tv_oa_punch_statistics_update_time);

        mSrlContainer.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlContainer.setOnRefreshListener(this);
        // Pull-to-refresh stays disabled until loadingSuccess, so it is only available once the
        // month has loaded.
        mSrlContainer.setEnabled(false);

        // Nested scrolling is turned off on both lists so they scroll with the outer
        // NestedScrollView instead of on their own.
        mRvPunchAbnoremal.setNestedScrollingEnabled(false);
        mRvPunchAbnoremal.setLayoutManager(new LinearLayoutManager(getContext()));
        mPunchAbnormalAdapter = new PunchAbnormalAdapter();
        mRvPunchAbnoremal.setAdapter(mPunchAbnormalAdapter);

        mRvApplicationAbnoremal.setNestedScrollingEnabled(false);
        mRvApplicationAbnoremal.setLayoutManager(new LinearLayoutManager(getContext()));
        mApplicationAbnormalAdapter = new ApplicationAbnormalAdapter();
        mRvApplicationAbnoremal.setAdapter(mApplicationAbnormalAdapter);

        // The activity's content root; the month picker view is added here so it is drawn over the
        // whole page.
        windowView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        mProgress = new UiProgress(getContext(), this);
        // UiProgress switches between its loading, empty and error states and the scroll content
        // inside the container.
        mProgress.attach(mFlContainer, mNsvContainer);

        //设置默认时间
        selectedTimes = DateUtils.getTimeByYearMonthStr(statisticsMonth);
        // The calendar starts at the month parsed from statisticsMonth, which may have come from
        // the arguments.
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(selectedTimes);
        updateDateUI();

        // Own statistics get a plain title; anyone else's is prefixed with their user name.
        setTitle(isMyself ? "统计" : mUserName + "的统计");
    }

    private void initialize() {
        // Order matters: arguments set the user and month used by initView, and initView creates
        // the adapters that initListener and initData use.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void showMonthPicker() {
        // The picker is built and attached once, then reused for every later tap.
        if (punchMonthlyPickerView == null) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based; this is the lower time limit. The upper limit is the
            // current time when the picker is first built and is not updated later.
            calendar.set(2018, 7, 1);//2018年8月1日
            final long timeGap = calendar.getTimeInMillis();
            long timeEnd = System.currentTimeMillis();

            punchMonthlyPickerView = new PunchMonthlyPickerView(getContext());
            punchMonthlyPickerView.setTimeLimit(timeGap, timeEnd);
            punchMonthlyPickerView.setSeletedTime(selectedTimes);
            punchMonthlyPickerView.setOnPositiveClickListener(new PunchMonthlyPickerView.OnPositiveClickListener() {
                @Override
                public void onClick(long seconds) {
                    int oldYear = mCalendar.get(Calendar.YEAR);
                    int oldMonth = mCalendar.get(Calendar.MONTH);

                    mCalendar.setTimeInMillis(seconds);
                    // Each picked month is moved to day 15, so mCalendar's position within a month
                    // does not depend on the picked day.
                    mCalendar.set(Calendar.DAY_OF_MONTH, 15);
                    int newYear = mCalendar.get(Calendar.YEAR);
                    int newMonth = mCalendar.get(Calendar.MONTH);

                    // Choosing the month already shown does nothing, so there is no reload.
                    if (oldYear == newYear && oldMonth == newMonth) {
                        return;
                    }

                    updateDateUI();
                    monthlyStatisticsByMemberRequest();
                }
            });

            // Attached only on first creation, so repeated taps do not add duplicate views.
            windowView.addView(punchMonthlyPickerView.getView());
        }

        // Reset to mCalendar on each show so the picker opens on the month now displayed, not on
        // its first value.
        punchMonthlyPickerView.setSeletedTime(mCalendar.getTimeInMillis());
        punchMonthlyPickerView.show();
    }

    private void updateDateUI() {
        // Uses the display format; requests use getYearMonthByTime1 instead.
        String date = DateUtils.getYearMonthByTime(mCalendar.getTimeInMillis());
        mTvDate.setText(date);
    }

    private void monthlyStatisticsByMemberRequest() {
        monthlyStatisticsByMemberRequest(false);
    }

    private void monthlyStatisticsByMemberRequest(boolean isRefresh) {
        // Pull-to-refresh passes true and keeps the current content visible; every other caller
        // gets the full-page loader.
        if (!isRefresh) {
            mProgress.loading();
        }
        // Refresh is disabled while the request runs; only loadingSuccess turns it back on.
        mSrlContainer.setEnabled(false);

        // Recomputed from mCalendar here, so the month check in onRestComplete compares against
        // the month just requested.
        statisticsMonth = DateUtils.getYearMonthByTime1(mCalendar.getTimeInMillis());

        PunchMonthlyStatisticsByMemberCommand cmd = new PunchMonthlyStatisticsByMemberCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setUserId(mUserId);
        if (!Utils.isNullString(statisticsMonth)) {
            cmd.setStatisticsMonth(statisticsMonth);
        }

        // Cancels an earlier monthly request so only the newest one can update the screen.
        if (requestCall != null) {
            executeCancel(requestCall);
        }
        // A pending detail request belongs to the old data, so it is cancelled and its arrow reset
        // before reloading.
        if (abnormalGroupHolder != null && abnormalGroupHolder.getState() == 2) {
            executeCancel(aPunchStatusGsonRequest);
            aPunchStatusError();
        }
        if (applicationGroupHolder != null && applicationGroupHolder.getState() == 2) {
            executeCancel(aPunchExceptionGsonRequest);
            punchExceptionError();
        }

        MonthlyStatisticsByMemberRequest request = new MonthlyStatisticsByMemberRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(MONTHLY_STATISTICS_BY_MEMBER);
        // call() builds the GsonRequest; it is kept in requestCall for cancellation and handed to
        // the base class to run.
        requestCall = request.call();
        executeRequest(requestCall);
    }

    private void updateUI(@NonNull PunchMonthlyStatisticsByMemberResponse response) {
        Integer workDayCount = response.getWorkDayCount();
        Integer restDayCount = response.getRestDayCount();
        List<PunchStatusStatisticsItemDTO> punchStatusStatisticsItemDTOList = response.getPunchStatusStatisticsList();
        List<PunchExceptionRequestStatisticsItemDTO> punchExceptionRequestStatisticsItemDTOList = response.getExceptionRequestStatisticsList();
        // A missing update time falls back to the current time, so the note always shows a time.
        long lastUpdateTime = response.getLastUpdateTime() == null ? System.currentTimeMillis() : response.getLastUpdateTime().longValue();    /*非实时数据更新时间（统计完成时间）*/

        int workNum = workDayCount == null ? 0 : workDayCount.intValue();        /*出勤天数*/
        int restNum = restDayCount == null ? 0 : restDayCount.intValue();        /*休息天数*/
        String lastUpdateTimeStr = DateUtils.changeDate2String3(new Date(lastUpdateTime));
        // Missing day counts are shown as 0.
        String punchSumStatic = String.format("（出勤：%1$d天 休息：%2$d天）", workNum, restNum);
        mTvPunchSumStatic.setText(punchSumStatic);

        mTvUpdateTime.setText(new SpanUtils()
                .append("月度数据非实时统计，更新于")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106))
                .append(lastUpdateTimeStr)
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_020))
                .create());

        // Items with a null or non-positive count are removed from the response list in place;
        // index and size go back by one so the shifted item is checked. Counts [0, 3, 0] end as
        // [3] with hasNum true.
        boolean hasNum = false;
        if (punchStatusStatisticsItemDTOList != null && !punchStatusStatisticsItemDTOList.isEmpty()) {
            for (int index = 0, size = punchStatusStatisticsItemDTOList.size(); index < size; index++) {
                PunchStatusStatisticsItemDTO item = punchStatusStatisticsItemDTOList.get(index);
                if (item.getNum() != null && item.getNum().intValue() > 0) {
                    // 数量大于0
                    hasNum = true;
                } else {
                    // 移除数量为0的
                    punchStatusStatisticsItemDTOList.remove(index);
                    index--;
                    size--;
                }
            }
        }
        // With no remaining items the list is hidden and the "no abnormal" image shown; the
        // adapter keeps its previous data.
        if (hasNum) {
            updatePunchAbnormalData(punchStatusStatisticsItemDTOList);
            mRvPunchAbnoremal.setVisibility(View.VISIBLE);
            mIvPunchNotAbnoremal.setVisibility(View.GONE);
        } else {
            mRvPunchAbnoremal.setVisibility(View.GONE);
            mIvPunchNotAbnoremal.setVisibility(View.VISIBLE);
        }

        // Reset so the exception-request list gets its own check, filtered the same way.
        hasNum = false;
        if (punchExceptionRequestStatisticsItemDTOList != null && !punchExceptionRequestStatisticsItemDTOList.isEmpty()) {
            for (int index = 0, size = punchExceptionRequestStatisticsItemDTOList.size(); index < size; index++) {
                PunchExceptionRequestStatisticsItemDTO item = punchExceptionRequestStatisticsItemDTOList.get(index);
                if (item.getNum() != null && item.getNum().intValue() > 0) {
                    // 数量大于0
                    hasNum = true;
                } else {
                    // 移除数量为0的
                    punchExceptionRequestStatisticsItemDTOList.remove(index);
                    index--;
                    size--;
                }
            }
        }
        if (hasNum) {
            updateApplicationAbnormalData(punchExceptionRequestStatisticsItemDTOList);
            mRvApplicationAbnoremal.setVisibility(View.VISIBLE);
            mIvApplicationNotAbnoremal.setVisibility(View.GONE);
        } else {
            mRvApplicationAbnoremal.setVisibility(View.GONE);
            mIvApplicationNotAbnoremal.setVisibility(View.VISIBLE);
        }

    }

    private void loadingSuccess() {
        // Re-enables pull-to-refresh and stops its spinner if this load came from a swipe.
        mProgress.loadingSuccess();
        mSrlContainer.setEnabled(true);
        if (mSrlContainer.isRefreshing()) {
            mSrlContainer.setRefreshing(false);
        }
    }

    private void parseArgument() {
        // Defaults come from the cached current user, so without arguments the page shows the
        // signed-in user's own statistics.
        final UserInfo user = UserCacheSupport.get(ModuleApplication.getContext());
        mUserId = user.getId();
        mUserName = user.getAccountName();
        Bundle arguments = getArguments();
        if (null != arguments) {
            mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
            statisticsMonth = arguments.getString("query_by_month", statisticsMonth);
            mUserId = arguments.getLong("userId", mUserId);
            mUserDetailId = arguments.getLong("user_detail_id", mUserDetailId);
            mUserName = arguments.getString("user_name", mUserName);
            // Bundle.getByte returns 0 for a missing key, so whenever an arguments bundle exists
            // both types are non-null and initData passes them to the adapters.
            mStatusType = arguments.getByte("punch_status_type");
            mExceptionType = arguments.getByte("punch_exception_request_type");
        }
        // Compared with the cached user id after arguments may have replaced mUserId.
        isMyself = mUserId == user.getId();

        // Rebuilds the menu so onPrepareOptionsMenu hides the contact item for the user's own
        // page.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * 列表项的详细打卡信息请求
     *
     * @param punchStatusType
     */
    private void listItemDetailsOfAPunchStatusRequest(Byte punchStatusType) {
        // Scoped to the organization, user and month of the last monthly request, plus the tapped
        // group's status type.
        ListPunchStatusItemDetailCommand cmd = new ListPunchStatusItemDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStatisticsMonth(statisticsMonth);
        cmd.setPunchStatusStatisticsItemType(punchStatusType);
        cmd.setUserId(mUserId);
        // The device time zone id is sent with this request; the exception-request details request
        // does not send one.
        cmd.setTimeZone(TimeZone.getDefault().getID());

        ListItemDetailsOfAPunchStatusRequest request = new ListItemDetailsOfAPunchStatusRequest(getContext(), cmd);
        request.setId(LIST_ITEM_DETAIL_OF_APUNCH_STATUS);
        request.setRestCallback(this);
        // Kept so a later group tap or month change can cancel it.
        aPunchStatusGsonRequest = request.call();
        executeRequest(aPunchStatusGsonRequest);
    }

    /**
     * 列表项的详细打卡申请信息请求
     *
     * @param punchExceptionRequestType
     */
    private void listItemDetailsOfAPunchExceptionRequest(Byte punchExceptionRequestType) {
        // Same scoping as the punch-status details request, keyed by the exception-request type.
        ListPunchExceptionRequestItemDetailCommand cmd = new ListPunchExceptionRequestItemDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setStatisticsMonth(statisticsMonth);
        cmd.setPunchExceptionRequestStatisticsItemType(punchExceptionRequestType);
        cmd.setUserId(mUserId);

        ListItemDetailsOfAPunchExceptionRequest request = new ListItemDetailsOfAPunchExceptionRequest(getContext(), cmd);
        request.setId(LSIT_ITEM_DETAILS_OF_PUNCH_EXCEPTION);
        request.setRestCallback(this);
        aPunchExceptionGsonRequest = request.call();
        executeRequest(aPunchExceptionGsonRequest);
    }

    /**
     * Wraps each group in a DataTree. A count of exactly 0 would get an empty list so it never
     * needs a request, but updateUI has already dropped such groups, so each group here starts
     * with null sub-items.
     */
    private void updatePunchAbnormalData(@NonNull List<PunchStatusStatisticsItemDTO> punchStatusStatisticsItemDTOList) {
        punchStaticDts = new ArrayList<>();
        for (PunchStatusStatisticsItemDTO punchStatusStatisticsItemDTO : punchStatusStatisticsItemDTOList) {
            Integer num = punchStatusStatisticsItemDTO.getNum();
            List<PunchStatusItemDetailDTO> items = null;
            if (num != null && num.intValue() == 0) {
                items = new ArrayList<>();
            }
            DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO> dataTree = new DataTree<>(punchStatusStatisticsItemDTO, items);
            punchStaticDts.add(dataTree);
        }
        // Replaces the adapter's whole data set, so details fetched for the previous month are
        // discarded.
        mPunchAbnormalAdapter.setData(punchStaticDts);
    }

    private void updateApplicationAbnormalData(@NonNull List<PunchExceptionRequestStatisticsItemDTO> punchExceptionRequestStatisticsItemDTOList) {
        applicationStaticDts = new ArrayList<>();
        for (PunchExceptionRequestStatisticsItemDTO punchExceptionRequestStatisticsItemDTO : punchExceptionRequestStatisticsItemDTOList) {
            Integer num = punchExceptionRequestStatisticsItemDTO.getNum();
            List<PunchExceptionRequestItemDetailDTO> items = null;
            if (num != null && num.intValue() == 0) {
                items = new ArrayList<>();
            }
            DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> dataTree = new DataTree<>(punchExceptionRequestStatisticsItemDTO, items);
            applicationStaticDts.add(dataTree);
        }
        mApplicationAbnormalAdapter.setData(applicationStaticDts);
    }

    /**
     * Only resets the loading group's arrow to 0; its sub-items stay null so it can be requested
     * again.
     */
    private void aPunchStatusError() {
        if (abnormalGroupHolder != null) {
            abnormalGroupHolder.updateArrow(0);
        }
    }

    private void punchExceptionError() {
        if (applicationGroupHolder != null) {
            applicationGroupHolder.updateArrow(0);
        }
    }


    @Override
    public void onGroupItemClick(Boolean expand, ApplicationAbnormalGroupHolder holder, int groupItemIndex) {
        if (holder == null) {
            return;
        }
        DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> dataTree = applicationStaticDts.get(groupItemIndex);
        List<PunchExceptionRequestItemDetailDTO> subItems = dataTree.getSubItems();
        if (subItems == null) {
            // A repeat tap on the loading group is ignored; a tap on another group cancels the
            // pending request and resets its arrow first.
            if (applicationGroupHolder != null && applicationGroupHolder.getState() == 2) {
                if (applicationGroupItemIndex == groupItemIndex) {
                    return;
                }
                if (aPunchExceptionGsonRequest != null) {
                    executeCancel(aPunchExceptionGsonRequest);
                }
                punchExceptionError();
            }
            applicationGroupHolder = holder;
            applicationGroupItemIndex = groupItemIndex;
            applicationGroupHolder.updateArrow(2);
            listItemDetailsOfAPunchExceptionRequest(dataTree.getGroupItem().getItemType());
        } else {
            // Rows are inserted or removed right after the group row, counted by the cached detail
            // list size.
            List<Boolean> groupItemStatus = mApplicationAbnormalAdapter.getGroupItemStatus();
            boolean status = groupItemStatus.get(groupItemIndex);      // 获取旧值
            if (status) {
                groupItemStatus.set(groupItemIndex, false);
                mApplicationAbnormalAdapter.notifyItemRangeRemoved(holder.getAdapterPosition() + 1, subItems.size());
            } else {
                groupItemStatus.set(groupItemIndex, true);
                mApplicationAbnormalAdapter.notifyItemRangeInserted(holder.getAdapterPosition() + 1, subItems.size());
            }
            holder.updateArrow(status ? 0 : 1);
        }
    }
}
