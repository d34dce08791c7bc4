package com.taltevo.android.oa.workreport.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.picker.WorkReportDailyReportPickerView;
import com.taltevo.android.oa.base.picker.WorkReportMonthlyReportPickerView;
import com.taltevo.android.oa.base.picker.WorkReportWeeklyReportPickerView;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsBean;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.adapter.WorkReportReciverListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent;
import com.taltevo.android.oa.workreport.rest.ListActiveWorkReportsRequest;
import com.taltevo.android.oa.workreport.rest.ListReceivedWorkReportsValRequest;
import com.taltevo.android.oa.workreport.rest.MarkWorkReportsValReadingRequest;
import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;
import com.taltevo.android.oa.workreport.view.filter.FilterPopupWindow;
import com.taltevo.android.oa.workreport.view.filter.WorkReportContactsChooseFilter;
import com.taltevo.android.oa.workreport.view.filter.WorkReportReportDateFilter;
import com.taltevo.android.oa.workreport.view.filter.WorkReportTypeFilter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.ListActiveWorkReportsRestResponse;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsCommand;
import com.taltevo.rest.workReport.ListWorkReportsResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListWorkReportsValResponse;
import com.taltevo.rest.workReport.WorkReportDTO;
import com.taltevo.rest.workReport.WorkReportOrgIdCommand;
import com.taltevo.rest.workReport.WorkReportReadStatus;
import com.taltevo.rest.workReport.WorkReportType;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkReportReciverListFragment extends BaseFragment implements WorkReportReciverListAdapter.OnWorkReportReciverListItemClickListener, SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback, RestCallback {

    public static final int REQUEST_LIST_WORKREPORTS_VAL = 1;
    public static final int REQUEST_LIST_WORKREPORTS = 2;
    public static final int REQUEST_MARK_WORKREPORTS_VAL_READING = 3;
    public static final int REQUEST_CODE_ADD_CONTACTS = 8888;
    public static final String TAG = "WorkReportReciverListFragment";

    public Activity mActivity;
    public UiProgress mProgress;
    public BottomDialog mBottomDialog;
    public FrameLayout mContainer;
    public SwipeRefreshLayout mSrlRefresh;
    public RecyclerView mRvReciverList;
    public WorkReportReciverListAdapter mWorkReportReciverListAdapter;
    public RelativeLayout mRlWorkReportReciverListFunctionBar;
    public TextView mTvWorkReportReciverListUnRead;
    public RelativeLayout mRlWorkReportReciverListFilter;
    public ImageView mIvWorkReportReciverListFilter;
    public TextView mTvWorkReportReciverListFilter;
    public FilterPopupWindow mFilterPopupWindow;
    public FrameLayout mFlContentContainer;
    public WorkReportTypeFilter mWorkReportTypeFilter;
    public WorkReportReportDateFilter mWorkReportReportDateFilter;
    public WorkReportContactsChooseFilter mWorkReportContactsChooseFilter;
    public WorkReportWeeklyReportPickerView startWeeklyReportPickerView;
    public WorkReportMonthlyReportPickerView endMonthlyReportPickerView;
    public WorkReportMonthlyReportPickerView startMonthlyReportPickerView;
    public WorkReportDailyReportPickerView startDailyReportPickerView;
    public WorkReportDailyReportPickerView endDailyReportPickerView;
    public WorkReportWeeklyReportPickerView endWeeklyReportPickerView;

    /**
     * 未读筛选条件值
     */
    public WorkReportReadStatus mWorkReportReadStatus;
    /**
     * 每一页数量
     */
    public int mPageSize = 20;
    /**
     * 下一页偏移量
     */
    public Integer mPageOffset;
    public boolean mIsLoading;
    private void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }
    /**
     * 过滤条件值
     */
    public Long mReportId;
    public Long mStartTime;
    public Long mEndTime;
    public List<Long> mApplierIds;
    /**
     * 当前公司id
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * 初始化View
     */
    private void initViews() {
        mContainer = (FrameLayout) findViewById(R.id.workreport_container);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mSrlRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRlWorkReportReciverListFunctionBar = (RelativeLayout) findViewById(R.id.relative_workreport_reciver_list_function_bar);
        mTvWorkReportReciverListUnRead = (TextView) findViewById(R.id.tv_workreport_reciver_list_unread);
        mRlWorkReportReciverListFilter = (RelativeLayout) findViewById(R.id.relative_workreport_reciver_list_filter);
        mIvWorkReportReciverListFilter = (ImageView) findViewById(R.id.iv_workreport_reciver_list_filter);
        mTvWorkReportReciverListFilter = (TextView) findViewById(R.id.tv_workreport_reciver_list_filter);
        mFlContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mRvReciverList = (RecyclerView)findViewById(R.id.rv_workreport_reciver_list);
        mRvReciverList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWorkReportReciverListAdapter = new WorkReportReciverListAdapter();
        mRvReciverList.setAdapter(mWorkReportReciverListAdapter);

        mRvReciverList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touch events on the list while the pull-to-refresh is
                // running, so the list cannot be scrolled or tapped until it finishes.
                return mSrlRefresh.isRefreshing();
            }
        });

        mRvReciverList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState != RecyclerView.SCROLL_STATE_IDLE){
                    isScrolling = true;
                }else{
                    isScrolling = false;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mProgress = new UiProgress(mActivity, this);
        // UiProgress switches between the loading, empty and error states and the RecyclerView
        // inside mFlContentContainer.
        mProgress.attach(mFlContentContainer, mRvReciverList);
        mProgress.loading();

    }

    /**
     * 解析上个页面传递过来的参数
     */
    private void parseArgument() {
        // mActivity is set here, and parseArgument runs before initViews, because the views,
        // adapter and UiProgress all use it.
        mActivity = getActivity();
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // An organizationId that is missing or not positive keeps the workbench default set at
            // field initialisation.
            long id = bundle.getLong("organizationId", 0);
            mOrganizationId = id > 0 ? id : mOrganizationId;
        }
    }

    private void initListener() {
        //RecyclerView的item点击监听事件
        mWorkReportReciverListAdapter.setOnWorkReportReciverListItemClickListener(this);
        //下拉刷新监听事件
        mSrlRefresh.setOnRefreshListener(this);
        //上拉加载的监听事件
        mRvReciverList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断滚动的状态是停下来
                if(
                        newState == RecyclerView.SCROLL_STATE_IDLE
                                &&
                                lastVisibleItem+1 == mWorkReportReciverListAdapter.getItemCount()){
                    listWorkReportsVal();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的item下标
                lastVisibleItem = ((LinearLayoutManager)mRvReciverList.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        //未读的筛选框的点击监听事件
        mTvWorkReportReciverListUnRead.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Toggles between the unread-only filter and no read filter; null in
                // mWorkReportReadStatus means all reports are listed.
                if(null == mWorkReportReadStatus){
                    mWorkReportReadStatus = WorkReportReadStatus.UNREAD;
                    mTvWorkReportReciverListUnRead.setTextColor(getResources().getColor(R.color.sdk_color_theme));
                }else{
                    mWorkReportReadStatus = null;
                    mTvWorkReportReciverListUnRead.setTextColor(getResources().getColor(R.color.sdk_color_gray_light));
                }
                reload();//加载数据
            }
        });

        //自定义筛选框的点击监听事件
        mRlWorkReportReciverListFilter.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                // The popup and its filters are built once on first click and reused afterwards,
                // so the filter choices persist between openings.
                if(null == mFilterPopupWindow){
                    mFilterPopupWindow = new FilterPopupWindow(mActivity);
                    mFilterPopupWindow.setResetDismiss(false);
                    // Report types are fetched each time the popup is created, and fetched again
                    // through the retry button after a failure; the response fills
                    // mWorkReportTypeFilter.
                    listActiveWorkReports();
                    mFilterPopupWindow.setOnRetryButtonClickListener(new FilterPopupWindow.OnRetryButtonClickListener() {
                        @Override
                        public void onClick(View v) {
                            listActiveWorkReports();
                        }
                    });

                    mFilterPopupWindow.setOnResetButtonClickListener(new FilterPopupWindow.OnResetButtonClickListener() {
                        @Override
                        public void onClick() {
                            // Reset only clears the date filter here; whatever else the popup does
                            // on reset happens inside FilterPopupWindow.
                            mWorkReportReportDateFilter.reset();
                        }
                    });

                    mFilterPopupWindow.setOnDismissListener(new FilterPopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mTvWorkReportReciverListUnRead.setVisibility(View.VISIBLE);
                        }
                    });

                    mFilterPopupWindow.setOnConfirmButtonClickListener(new FilterPopupWindow.OnConfirmButtonClickListener() {
                        @Override
                        public void onClick() {
                            ContentValues contentValues = mFilterPopupWindow.getValues();
                            // An empty set of values means no filter was chosen, so the filter
                            // icon and text go back to their unselected look.
                            if(contentValues.size() <= 0){
                                mIvWorkReportReciverListFilter.setSelected(false);
                                mTvWorkReportReciverListFilter.setTextColor(getResources().getColor(R.color.sdk_color_gray_light));
                            }else{
                                mIvWorkReportReciverListFilter.setSelected(true);
                                mTvWorkReportReciverListFilter.setTextColor(getResources().getColor(R.color.sdk_color_theme));
                            }
                            // The filter fields must be parsed before reload, because reload
                            // builds its command from them.
                            parseFilterValues(contentValues);
                            reload();
                        }
                    });

                    mWorkReportTypeFilter = new WorkReportTypeFilter(mActivity);
                    mFilterPopupWindow.addFilterView(mWorkReportTypeFilter);
                    mWorkReportTypeFilter.setOnTagSelecteChangeListener(new WorkReportTypeFilter.OnTagSelecteChangeListener() {
                        @Override
                        public void onClick(int index, View target, boolean selected, int reportType) {
                            // Changing the report type clears any chosen dates, since their
                            // meaning depends on the type, and the date filter is enabled only
                            // while a type is selected.
                            mWorkReportReportDateFilter.reset();
                            mWorkReportReportDateFilter.setFilterEnable(selected);
                        }
                    });

                    mWorkReportReportDateFilter = new WorkReportReportDateFilter(mActivity);
                    mWorkReportReportDateFilter.setOnWorkReportStartDateClickListener(new WorkReportReportDateFilter.OnWorkReportStartDateClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A date can only be picked after a report type has been chosen; the
                            // type decides whether a month, week or day picker is shown.
                            WorkReportTypeFilter.WorkReportType workReportType = parseWorkReportType(mWorkReportTypeFilter.getValues());
                            if(null == workReportType){
                                return;
                            }
                            WorkReportType reportType = WorkReportType.fromCode(workReportType.getType());
                            // Any type code other than MONTH or WEEK falls back to the daily
                            // picker.
                            switch (reportType){
                                case MONTH:
                                    // Each picker is created lazily and kept, so its last
                                    // selection is kept the next time it opens.
                                    if(null == startMonthlyReportPickerView){
                                        startMonthlyReportPickerView = new WorkReportMonthlyReportPickerView(mActivity);
                                        startMonthlyReportPickerView.setOnPositiveClickListener(new WorkReportMonthlyReportPickerView.OnPositiveClickListener() {
                                            @Override
                                            public void onClick(String year, String month, String dayOfMonth) {
                                                //月报
                                                long startTime = startMonthlyReportPickerView.getTimeMillis();
                                                long endTime = startMonthlyReportPickerView.getLastTimeMillis();
                                                String display = WorkReportDateUtil.factoryMonthDate(startTime);
                                                // The start date stores the start and the last
                                                // millisecond of the chosen period;
                                                // parseFilterValues later reads getTime() of this
                                                // start date.
                                                mWorkReportReportDateFilter.setStartDate(new WorkReportReportDateFilter.WorkReportDate(display,startTime,endTime));
                                            }
                                        });
                                    }
                                    startMonthlyReportPickerView.show(mRlWorkReportReciverListFilter);
                                    break;
                                case WEEK:
                                    if(null == startWeeklyReportPickerView){
                                        startWeeklyReportPickerView = new WorkReportWeeklyReportPickerView(mActivity);
                                        startWeeklyReportPickerView.setOnPositiveClickListener(new WorkReportWeeklyReportPickerView.OnPositiveClickListener() {
                                            @Override
                                            public void onClick(String year, String month, String dayOfWeek) {
                                                //周报
                                                long startTime = startWeeklyReportPickerView.getTimeMillis();
                                                long endTime = startWeeklyReportPickerView.getLastTimeMillis();
                                                String display = WorkReportDateUtil.factoryWeekDate(startTime);
                                                mWorkReportReportDateFilter.setStartDate(new WorkReportReportDateFilter.WorkReportDate(display,startTime,endTime));
                                            }
                                        });
                                    }
                                    startWeeklyReportPickerView.show(mRlWorkReportReciverListFilter);
                                    break;
                                default:
                                    if(null == startDailyReportPickerView){
                                        startDailyReportPickerView = new WorkReportDailyReportPickerView(mActivity);
                                        startDailyReportPickerView.setOnPositiveClickListener(new WorkReportDailyReportPickerView.OnPositiveClickListener() {
                                            @Override
                                            public void onClick(String string, String startTime, String currentTime) {
                                                //日报使用日报日期选择
                                                long startTime1 = startDailyReportPickerView.getTimeMillis();
                                                long endTime1 = startDailyReportPickerView.getLastTimeMillis();
                                                String display = WorkReportDateUtil.factoryDayDate(startTime1);
                                                mWorkReportReportDateFilter.setStartDate(new WorkReportReportDateFilter.WorkReportDate(display,startTime1,endTime1));
                                            }
                                        });
                                    }
                                    startDailyReportPickerView.show(mRlWorkReportReciverListFilter);
                                    break;
                            }
                        }
                    });
                    mWorkReportReportDateFilter.setOnWorkReportEndDateClickListener(new WorkReportReportDateFilter.OnWorkReportEndDateClickListener() {
                        @Override
                        public void onClick(View view) {
                            WorkReportTypeFilter.WorkReportType workReportType = parseWorkReportType(mWorkReportTypeFilter.getValues());
                            if(null == workReportType){
                                return;
                            }
                            WorkReportType reportType = WorkReportType.fromCode(workReportType.getType());
                            switch (reportType){
                                case MONTH:
                                    if(null == endMonthlyReportPickerView){
                                        endMonthlyReportPickerView = new WorkReportMonthlyReportPickerView(mActivity);
                                        endMonthlyReportPickerView.setOnPositiveClickListener(new WorkReportMonthlyReportPickerView.OnPositiveClickListener() {
                                            @Override
                                            public void onClick(String year, String month, String dayOfMonth) {
                                                //月报
                                                long endTime = endMonthlyReportPickerView.getTimeMillis();
                                                long startTime = endMonthlyReportPickerView.getLastTimeMillis();
                                                String display = WorkReportDateUtil.factoryMonthDate(endTime);
                                                // Here the picker's start time goes into the first
                                                // field and its last time into the second;
                                                // parseFilterValues reads getLastTime() of the end
                                                // date as the range end.
                                                mWorkReportReportDateFilter.setEndDate(new WorkReportReportDateFilter.WorkReportDate(display,endTime,startTime));
                                            }
                                        });
                                    }
                                    endMonthlyReportPickerView.show(mRlWorkReportReciverListFilter);
                                    break;
                                case WEEK:
                                    if(null == endWeeklyReportPickerView){
                                        endWeeklyReportPickerView = new WorkReportWeeklyReportPickerView(mActivity);
                                        endWeeklyReportPickerView.setOnPositiveClickListener(new WorkReportWeeklyReportPickerView.OnPositiveClickListener() {
                                            @Override
                                            public void onClick(String year, String month, String dayOfWeek) {
                                                //周报
                                                long endTime = endWeeklyReportPickerView.getTimeMillis();
                                                long startTime = endWeeklyReportPickerView.getLastTimeMillis();
                                                String display = WorkReportDateUtil.factoryWeekDate(endTime);
                                                mWorkReportReportDateFilter.setEndDate(new WorkReportReportDateFilter.WorkReportDate(display,endTime,startTime));
                                            }
                                        });
                                    }
                                    endWeeklyReportPickerView.show(mRlWorkReportReciverListFilter);
                                    break;
                                default:
                                    if(null == endDailyReportPickerView){
                                        endDailyReportPickerView = new WorkReportDailyReportPickerView(mActivity);
                                        endDailyReportPickerView.setOnPositiveClickListener(new WorkReportDailyReportPickerView.OnPositiveClickListener() {
                                            @Override
                                            public void onClick(String string, String startTime, String currentTime) {
                                                long endTime = endDailyReportPickerView.getTimeMillis();
                                                long startTime1 = endDailyReportPickerView.getLastTimeMillis();
                                                String display = WorkReportDateUtil.factoryDayDate(endTime);
                                                mWorkReportReportDateFilter.setEndDate(new WorkReportReportDateFilter.WorkReportDate(display,endTime,startTime1));
                                            }
                                        });
                                    }
                                    endDailyReportPickerView.show(mRlWorkReportReciverListFilter);
                                    break;
                            }
                        }
                    });
                    mFilterPopupWindow.addFilterView(mWorkReportReportDateFilter);

                    mWorkReportContactsChooseFilter = new WorkReportContactsChooseFilter(mActivity);
                    mWorkReportContactsChooseFilter.setWorkReportContactsChooseListener(new WorkReportContactsChooseFilter.WorkReportContactsChooseListener() {
                        @Override
                        public void onClick(List<OAContactsBean> preprocessList) {
                            OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                            paramenter.setCanChooseUnSignup(false);
                            paramenter.setOrganizationId(mOrganizationId);
                            // setRequestCode is called twice; the later value, 10002, is the one
                            // that stays and the one onActivityResult checks.
                            paramenter.setSelectType(2);
                            paramenter.setRequestCode(10001);
                            paramenter.setPreprocessList(preprocessList);
                            paramenter.setMode(1);
                            paramenter.setRequestCode(10002);
                            paramenter.setTitle("选择接收人");
                            // The result comes back through this fragment's onActivityResult,
                            // which reads the chosen contacts from ListUtils.selectedStaticList.
                            OAContactsSelectActivity.actionActivityForResult(WorkReportReciverListFragment.this, paramenter);
                        }
                    });
                    mFilterPopupWindow.addFilterView(mWorkReportContactsChooseFilter);

                }
                mFilterPopupWindow.showAsDropDown(mRlWorkReportReciverListFunctionBar);
                // The unread toggle is hidden while the popup is shown and made visible again in
                // the popup's dismiss listener.
                mTvWorkReportReciverListUnRead.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 解析过滤条件值
     * @param contentValues
     */
    private void parseFilterValues(ContentValues contentValues){

        // A null ContentValues clears all four filter fields; otherwise each field is reset to
        // null first and then set only if its key holds a parsable value.
        if(null == contentValues){
            mReportId = null;
            mStartTime = null;
            mEndTime = null;
            mApplierIds = null;
            return;
        }

        //工作汇报类型
        mReportId = null;
        WorkReportTypeFilter.WorkReportType workReportType = parseWorkReportType(contentValues);
        if(null != workReportType){
            mReportId = workReportType.getId();
        }

        String string = null;

        //汇报的开始日期
        mStartTime = null;
        string = contentValues.getAsString("workreport_report_date_start");

        if(!TextUtils.isEmpty(string)){
            WorkReportReportDateFilter.WorkReportDate workReportDate = GsonHelper.fromJson(string, WorkReportReportDateFilter.WorkReportDate.class);
            if(null != workReportDate){
                // The range start is the first millisecond of the chosen start period.
                mStartTime = workReportDate.getTime();
            }
        }

        //汇报的截止日期
        mEndTime = null;
        string = contentValues.getAsString("workreport_report_date_end");
        if(!TextUtils.isEmpty(string)){
            WorkReportReportDateFilter.WorkReportDate workReportDate = GsonHelper.fromJson(string, WorkReportReportDateFilter.WorkReportDate.class);
            if(null != workReportDate){
                // The range end is the last millisecond of the chosen end period, so the whole end
                // period is included.
                mEndTime = workReportDate.getLastTime();
            }
        }

        //接收人
        mApplierIds = null;
        string = contentValues.getAsString("workreport_contacts_choose_list");
        if(!TextUtils.isEmpty(string)){
            List<OAContactsSelected> oaContactsSelectedList = GsonHelper.newGson().fromJson(string, new TypeToken<List<OAContactsSelected>>(){}.getType());
            // An empty contact list leaves mApplierIds null, which sends no applier filter at all
            // rather than an empty one.
            if(null != oaContactsSelectedList && oaContactsSelectedList.size() > 0){
                mApplierIds = new ArrayList<>();
                for (OAContactsSelected oaContactsSelected : oaContactsSelectedList) {
                    // Each selected contact is expected to carry a detail DTO; its detail id is
                    // what the server filters on.
                    mApplierIds.add(oaContactsSelected.getDetailDTO().getDetailId());
                }
            }
        }
    }

    /**
     * 解析工作汇报类型
     * @param contentValues
     * @return
     */
    private WorkReportTypeFilter.WorkReportType parseWorkReportType(ContentValues contentValues){
        WorkReportTypeFilter.WorkReportType workReportType = null;
        // The selected type is stored as a JSON string under this key; an empty or missing value
        // gives null, meaning no type is selected.
        String value = contentValues.getAsString("workreport_type_selected");
        if(!TextUtils.isEmpty(value)){
            workReportType = GsonHelper.fromJson(value, WorkReportTypeFilter.WorkReportType.class);
        }
        return workReportType;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        reload();
    }

    /**
     * 获取当前未读工作汇报数量
     */
    public int count;

    /**
     * 接收未读工作汇报数量，更新菜单状态
     * @param workReportUpdateUnReadCountEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportUpdateUnReadCountEvent(WorkReportUpdateUnReadCountEvent workReportUpdateUnReadCountEvent){
        count = workReportUpdateUnReadCountEvent.getCount();
        // The menu may not exist yet when the event arrives; onCreateOptionsMenu then applies the
        // stored count.
        if(mMenu != null){
            MenuItem menuItem = mMenu.findItem(R.id.menu_action_workreport_receiver_list_read);
            if(menuItem != null){
                // The mark-all-read menu item is enabled only when at least one unread report is
                // counted.
                if(count <= 0){
                    menuItem.setEnabled(false);
                }else{
                    menuItem.setEnabled(true);
                }
            }
        }
    }
    public Menu mMenu;

    private void accountUnReadCount(List<WorkReportValDTO> results) {
    }

    /**
     * 获取接收人汇报列表
     */
    @Subscribe
    public void getWorkReportListDataEvent(WorkReportListDataEvent workReportListDataEvent){

        List<WorkReportValDTO> results = workReportListDataEvent.getList();

        switch (workReportListDataEvent.getType()){
            // Type 0 keeps only unread entries: anything whose read status is non-null and above
            // zero is dropped. Type 1 keeps the list as given, and any other type is ignored
            // without touching the list or the offset.
            case 0:
                Byte readStatus = null;
                for (int i = 0, size = results.size(); i < size; i++) {
                    WorkReportValDTO workReportValDTO = results.get(i);
                    readStatus = workReportValDTO.getReadStatus();
                    boolean readed = readStatus != null && readStatus.byteValue() > 0;
                    if(readed){
                        // Removing in place is why the index and the cached size both step back by
                        // one; otherwise the element shifted into slot i would be skipped and the
                        // loop would run past the end of the shrunken list.
                        results.remove(i);
                        i--;
                        size--;
                    }
                }
                break;
            case 1:
                break;
            default:
                return;
        }
        // Asks listeners to refresh the unread count; zero here means no local change to the
        // count.
        EventBus.getDefault().post(new WorkReportUnReadCountChangeEvent(0));
        // The event carries its own next-page offset, so paging continues from where the sender
        // stopped; a null offset turns off load-more.
        mPageOffset = workReportListDataEvent.getmPageOffset();
        if(mPageOffset == null){
            mWorkReportReciverListAdapter.setStopLoadingMore(true);
        }else{
            mWorkReportReciverListAdapter.setStopLoadingMore(false);
        }

        // Always passed as a refresh, so the event's list replaces whatever the adapter held.
        mWorkReportReciverListAdapter.setData(results,true);
        mWorkReportReciverListAdapter.notifyDataSetChanged();
        if(mWorkReportReciverListAdapter.getItemCount() == 0){
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);

        }else{
            mProgress.loadingSuccess();
        }

    }

    /**
     * 获取自定义过滤的条件
     * @return
     */
    private ListWorkReportsValCommand getListWorkReportsValCommand() {
        ListWorkReportsValCommand listWorkReportsValCommand = new ListWorkReportsValCommand();
        // Owner type and organization id scope the query; the null checks on the times pass the
        // same value either way.
        listWorkReportsValCommand.setOwnerType("EhOrganizations");
        listWorkReportsValCommand.setOwnerId(mOrganizationId);
        listWorkReportsValCommand.setApplierIds(mApplierIds);
        listWorkReportsValCommand.setStartTime(null == mStartTime ? null : mStartTime);
        listWorkReportsValCommand.setEndTime(null == mEndTime ? null : mEndTime);
        listWorkReportsValCommand.setPageOffset(mPageOffset);
        listWorkReportsValCommand.setPageSize(mPageSize);
        listWorkReportsValCommand.setReportId(mReportId);
        // A null read status sends no read filter, so all reports are returned.
        listWorkReportsValCommand.setReadStatus(null == mWorkReportReadStatus ? null : mWorkReportReadStatus.getCode());
        return listWorkReportsValCommand;
    }

    /**
     * 获取工作汇报类型
     */
    public void listActiveWorkReports(){
        ListWorkReportsCommand command = new ListWorkReportsCommand();
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(mOrganizationId);
        // The module id is a fixed value passed with the type query.
        command.setModuleId(54000L);
        RestRequestBase request = new ListActiveWorkReportsRequest(ModuleApplication.getContext(),command);
        request.setId(REQUEST_LIST_WORKREPORTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取接收人汇报
     */
    public void listWorkReportsVal() {

        // Guards against a second page request while one is in flight, because the idle-at-bottom
        // scroll callback can fire repeatedly.
        if(mIsLoading){
            return;
        }

        // Once the server returns no next offset, load-more stops until onRefresh clears this
        // flag.
        if(
            mWorkReportReciverListAdapter.isStopLoadingMore()
            ){
            return;
        }

        setIsLoading(true);
        ListWorkReportsValCommand listWorkReportsValCommand = getListWorkReportsValCommand();
        RestRequestBase request = new ListReceivedWorkReportsValRequest(ModuleApplication.getContext(), listWorkReportsValCommand);
        request.setId(REQUEST_LIST_WORKREPORTS_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 标记已读
     */
    public void markWorkReportsValReading() {
        WorkReportOrgIdCommand markWorkReportValReadingCommand = new WorkReportOrgIdCommand();
        // Marks every report in this namespace and organization as read, not only the ones loaded
        // in the list.
        markWorkReportValReadingCommand.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        markWorkReportValReadingCommand.setOrganizationId(mOrganizationId);

        RestRequestBase request = new MarkWorkReportsValReadingRequest(getContext(),markWorkReportValReadingCommand);
        request.setId(REQUEST_MARK_WORKREPORTS_VAL_READING);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the contact picker's result code 10002 with RESULT_OK is handled here; everything
        // else goes to the superclass.
        if(requestCode == 10002 && resultCode == Activity.RESULT_OK){
            List<OAContactsSelected> oaContactsBeanList = ListUtils.selectedStaticList;
            ContentValues values = new ContentValues();
            // The contacts filter receives the selection under the same key that parseFilterValues
            // reads.
            values.put("workreport_contacts_choose_list", GsonHelper.toJson(oaContactsBeanList));
            mWorkReportContactsChooseFilter.setValues(values);
        }else{
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_workreport_receiver_list, menu);
        mMenu = menu;
        // The count may already have arrived through the event before the menu was created, so the
        // enabled state is applied here as well.
        MenuItem item = mMenu.findItem(R.id.menu_action_workreport_receiver_list_read);
        if(item != null){
            if(count <= 0){
                item.setEnabled(false);
            }else{
                item.setEnabled(true);
            }
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is checked first so that recreating the view does not register twice; it is
        // undone in onDestroyView.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_workreport_reciver_list, null);
    }

    @Override
    public void onDestroyView() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * item的点击事件
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            /**
             * 全部已读的点击事件
             */
            case R.id.menu_action_workreport_receiver_list_read:
                //标记已读
                if(null == mBottomDialog){
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    BottomDialogItem textBottomDialogItem = new BottomDialogItem(0,"确定将所有汇报标为已读？", 2);
                    items.add(textBottomDialogItem);
                    BottomDialogItem actionBottomDialogItem = new BottomDialogItem(1,"标记", 0);
                    items.add(actionBottomDialogItem);
                    mBottomDialog = new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            if(item.getId() == 1){
                                //通知服务器我看完了
                                markWorkReportsValReading();
                            }
                        }
                    });
                }
                mBottomDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Clearing the offset first makes the next request fetch page one and, in onRestComplete,
        // replace rather than append. The loading flag is also reset so a refresh is never blocked
        // by a page load that is still pending.
        mPageOffset = null;
        mWorkReportReciverListAdapter.setStopLoadingMore(false);
        setIsLoading(false);
        listWorkReportsVal();
        // Each refresh also asks for the unread count to be updated.
        EventBus.getDefault().post(new WorkReportUnReadCountChangeEvent(0));
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()){

            case REQUEST_LIST_WORKREPORTS_VAL:
                // Refresh and loading states are cleared before the response is parsed so later
                // loads are not blocked.
                mSrlRefresh.setRefreshing(false);
                setIsLoading(false);
                ListReceivedWorkReportsValRestResponse listReceivedWorkReportsValRestResponse = (ListReceivedWorkReportsValRestResponse) response;
                ListWorkReportsValResponse listReceivedWorkReportsValResponse = listReceivedWorkReportsValRestResponse.getResponse();
                ListWorkReportsValCommand listWorkReportsValCommand = (ListWorkReportsValCommand) request.getCommand();
                //获取下拉刷新的标识
                boolean isRefresh = listWorkReportsValCommand.getPageOffset() == null;
                //下一页偏移量
                mPageOffset = listReceivedWorkReportsValResponse.getNextPageOffset();
                if(mPageOffset == null){
                    mWorkReportReciverListAdapter.setStopLoadingMore(true);
                }else{
                    mWorkReportReciverListAdapter.setStopLoadingMore(false);
                }
                List<WorkReportValDTO> results = listReceivedWorkReportsValResponse.getReportVals();
                // This call does nothing at present; the unread count comes from
                // WorkReportUpdateUnReadCountEvent.
                accountUnReadCount(results);
                mWorkReportReciverListAdapter.setData(results,isRefresh);
                mWorkReportReciverListAdapter.notifyDataSetChanged();
                // The empty page is shown only when the adapter holds no items at all, so an empty
                // later page keeps the rows already loaded.
                if(mWorkReportReciverListAdapter.getItemCount() == 0){
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
                }else{
                    mProgress.loadingSuccess();
                }
                break;
            case REQUEST_LIST_WORKREPORTS:
                // The response switches the popup from its loading state to its normal state
                // before the type list is filled in.
                mFilterPopupWindow.general();
                ListActiveWorkReportsRestResponse listActiveWorkReportsRestResponse = (ListActiveWorkReportsRestResponse) response;
                ListWorkReportsResponse listWorkReportsResponse = listActiveWorkReportsRestResponse.getResponse();
                if(null != listWorkReportsResponse){
                    List<WorkReportDTO> workReportDTOList = listWorkReportsResponse.getReports();
                    if(workReportDTOList != null){

                        ContentValues values = new ContentValues();

                        List<WorkReportTypeFilter.WorkReportType> workReportTypeList = new ArrayList<>();
                        for (WorkReportDTO workReportDTO : workReportDTOList) {
                            // Each report must have a non-null id and type; both are unboxed here.
                            workReportTypeList.add(new WorkReportTypeFilter.WorkReportType(workReportDTO.getReportName(),workReportDTO.getReportId().longValue(),workReportDTO.getReportType().byteValue()));
                        }
                        String list = GsonHelper.toJson(workReportTypeList);
                        values.put("workreport_type_list",list);
                        mWorkReportTypeFilter.setValues(values);
                    }


                }
                break;
            case REQUEST_MARK_WORKREPORTS_VAL_READING:
                // After marking all as read, the list is reloaded and listeners are asked to
                // update the unread count.
                reload();
                WorkReportUnReadCountChangeEvent event = new WorkReportUnReadCountChangeEvent(0);
                EventBus.getDefault().post(event);
                break;
        }

        // The callback is detached once handled so the finished request no longer refers to this
        // fragment.
        request.setRestCallback(null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String restErrMsg) {

        switch (request.getId()){

            case REQUEST_LIST_WORKREPORTS_VAL:
                mSrlRefresh.setRefreshing(false);
                mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                setIsLoading(false);
                break;
            case REQUEST_LIST_WORKREPORTS:
                mFilterPopupWindow.error();
                break;
        }
        request.setRestCallback(null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        switch (state) {
            // A request that quits is handled the same way as an error, so the list and popup
            // leave their loading states.
            case QUIT:
                switch (request.getId()){

                    case REQUEST_LIST_WORKREPORTS_VAL:
                        mSrlRefresh.setRefreshing(false);
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        setIsLoading(false);
                        break;
                    case REQUEST_LIST_WORKREPORTS:
                        mFilterPopupWindow.error();
                        break;
                }

                request.setRestCallback(null);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: parseArgument sets mActivity, initViews builds the adapter that
        // initListener uses, and initData starts the first load through mProgress.
        parseArgument();//获取当前公司id
        initViews();//初始化View
        initListener();//初始化监听事件
        initData();//初始化数据
    }

    /**
     * item的点击事件
     * @param v
     * @param position
     */
    @Override
    public void onWorkReportReciverListItemClick(View v, int position) {

        List<WorkReportValDTO> workReportValDTOList = mWorkReportReciverListAdapter.getData();
        // position comes from the adapter and must be within getData(); a null entry at that slot
        // is ignored.
        WorkReportValDTO workReportValDTO = workReportValDTOList.get(position);
        if(null == workReportValDTO){
            return;
        }

        Byte readStatus = workReportValDTO.getReadStatus();
        // Only a report that was still unread (null or zero status) lowers the unread count by
        // one, so opening the same report twice does not count it twice.
        if(!(readStatus != null && readStatus.byteValue() > 0)) {
            EventBus.getDefault().post(new WorkReportUnReadCountChangeEvent(-1));
        }

        // query is false only while the unread filter is on; it is passed to the detail screen
        // together with the current list.
        Object o = mWorkReportReadStatus != null && mWorkReportReadStatus == WorkReportReadStatus.UNREAD;
        boolean query = !(boolean)o;

        // The entry is marked read locally before opening the detail screen, so the list shows it
        // as read without a reload.
        workReportValDTO.setReadStatus((byte)1);
        // A paging command is passed only while more pages exist; when mPageOffset is null the
        // detail screen gets null and has nothing further to page.
        ListWorkReportsValCommand listWorkReportsValCommand = null;
        if(null != mPageOffset){
            listWorkReportsValCommand = getListWorkReportsValCommand();
        }
        WorkReportDetailActivity.actionActivity(mActivity,mOrganizationId,workReportValDTO,workReportValDTOList,listWorkReportsValCommand,query ? 1 : 0);


    }

    /**
     * reload
     */
    public void reload(){
        // Shows the full-screen loading state before refreshing; the empty, error and network
        // retry callbacks all come back through here.
        mProgress.loading();
        onRefresh();
    }

    @Override
    public void todoAfterEmpty() {
        reload();
    }

    @Override
    public void todoAfterError() {
        reload();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        reload();
    }

    public boolean isScrolling;

}
