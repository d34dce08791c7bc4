/*
 * Shows one user's attendance punch record as a month calendar that collapses into a week strip,
 * with the selected day's punch log and requests listed below it. Loading runs as a chain. The
 * latest-punch request seeds the adapter's punch clock date, and its completion fires the
 * month-status request. The first parsed month response then allows day-status requests for the
 * selected date. Thirty-one per-day decorators, indexed by day of month minus one, hold each day's
 * month status and day response and are shared by both calendars. Request ids route every REST
 * callback through onRestComplete, onRestError and onRestStateChanged, and the day and
 * latest-punch requests share one request field so a newer one replaces the older.
 */
package com.taltevo.android.oa.punch.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.statistics.OAPunchStatistics;
import com.taltevo.android.oa.base.view.SmallProgress;
import com.taltevo.android.oa.punch.adapter.PunchRecordAdapter;
import com.taltevo.android.oa.punch.decorator.PunchDefualtRecordDecorator;
import com.taltevo.android.oa.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.oa.punch.rest.CheckAbnormalStatusRequest;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchMonthStatusRequest;
import com.taltevo.android.oa.punch.utils.PunchCacheUtil;
import com.taltevo.android.oa.punch.view.ApplicationBannerView;
import com.taltevo.android.router.Route;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ExceptionRequestDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusResponse;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchListPunchMonthStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.user.UserInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The router supplies organizationId, userId and date as longs and userName as a string.
 * parseArgument reads these from the intent extras, next to the keys that the actionActivity
 * methods write.
 */
@Router(value = {"attendance/punchClockRecord"}, longParams = {"organizationId", "userId", "date"}, stringParams = {"userName"})
public class PunchRecordActivity extends BaseFragmentActivity implements OnDateSelectedListener, OnMonthChangedListener, RestCallback {
    public static final String TAG = "PunchRecordActivity";
    //打卡日期开始
    public long mSelectedTimes;
    // 是否展开
    public int mExpandState = 0; // 0 展开 1 折叠

    public CoordinatorLayout mCoordinatorLayout;
    public FrameLayout mFlContainer;
    public AppBarLayout mAblAppBarLayout;
    public LinearLayout mllContentContainer;
    // The two calendars keep the same selection. The month grid is shown while the app bar is
    // expanded and the week strip while it is collapsed, and getSelectedDate and getCurrentDate
    // read whichever one is visible.
    public MaterialCalendarView mMcvPunchRecordMonth;
    public MaterialCalendarView mMcvPunchRecordWeeks;
    //日排班相关
    public RelativeLayout mRlPaiban;
    // Filled by updateDayPunchRecord only when the selected day's rule type is PAIBAN; the row is
    // hidden for every other rule type.
    public TextView mTvPaibanTitle;
    public TextView mTvPaibanContent;
    public FrameLayout mFlRecordContainer;
    //nestedScrollView
    public NestedScrollView mNsvRecordContainer;
    // Nested scrolling is turned off in initViews, so the list scrolls as part of the surrounding
    // NestedScrollView instead of on its own.
    public RecyclerView mRvLog;
    public PunchRecordAdapter mPunchRecordAdapter;
    // Built in initViews inside the content container. It is given the selected day's requests in
    // parsePunchDayStatus, and its click handler is set in initListener.
    public ApplicationBannerView mApplicationBanner;
    public TextView mTvOtherPeopleDate;

    // Month loading indicator. Its empty, error and blocked retries all restart the chain from the
    // latest-punch request.
    public UiProgress mMonthStatusUIPorgerss;
    // Day loading indicator. Its retries reload only the selected day and leave the month data as
    // it is.
    public SmallProgress mDayStatusUIPorgerss;
    // Replaced on every parsed day response. Passed to the request list screen when a clicked
    // banner item has no positive flow case id.
    public List<ExceptionRequestDTO> mRequestDTOs; // 本天的异常申请

    //动态刷新数据
    public List<PunchDefualtRecordDecorator> mPunchDefualtRecordDecoratorList = new ArrayList<>();
    // Replaced in initData by 31 entries at index day minus one. parsePunchMonthStatus rewrites
    // each entry's calendar day to the displayed month and clears its stored day response.
    public List<PunchRecordDecorator> mPunchRecordDecoratorList = new ArrayList<>();

    /** 是否是我自己 */
    public boolean isMyself;

    // Defaults to the workbench organization; a positive organizationId extra overrides it.
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    // Holds the last day or latest-punch request. Both getCurrentPunchDayStatus and
    // getPunchDayStatus pass the previous one to executeCancel before they replace it.
    public GsonRequest punchDayStatusGsonRequest;
    // Taken from the cached user unless the intent carries userId. parseArgument compares it with
    // the cached user's id to set isMyself.
    public long mUserId;
    // Set only from the user_detail_id extra and passed to ContactInfoFragment from the options
    // menu.
    public long mUserDetailId;
    public String mUserName;
    // Stored only when the latest-punch response has a positive punch date. setPunchStatus copies
    // it into that day's decorator.
    public GetPunchDayStatusResponse mPunchResponse;
    /**
     * 审批跳转的路由
     */
    public String mApprovalRoute;
    /**
     * 申请单的类型
     */
    public Byte mAbnormalStatus;


    // Each request sets one of these ids before call(). The callbacks switch on the id to decide
    // which parser and which loading indicator to use.
    public static final int REQUEST_LIST_PUNCH_MONTH_STATUS = 1;
    public static final int REQUEST_GET_PUNCH_DAY_STATUS = 2;
    public static final int REQUEST_CHECK_ABNORMAL_STATUS = 3;
    public static final int REQUEST_GET_CURRENT_PUNCH_STATUS = 4;// 最新打卡时间

    // Formats the month titles in setDateTitle as year followed by an unpadded month number.
    public static final SimpleDateFormat YYYYM_FORMAT = new SimpleDateFormat("yyyy年M月");
    // Measured lazily by resetDayProgressHeight, once for each calendar mode, and reused after the
    // first positive measurement.
    public int mDayProgressExpandHeight; // 展开状态的打卡记录item的高度（像素px）
    public int mDayProgressUnExpandHeight; // 未展开状态的打卡记录item的高度（像素px）
    //是否已经加载完数据后初始化打卡动态View
    public boolean isInitDecorators;

    //月份记录刷新UIloading
    public UiProgress.Callback mMonthStatusCallback = new UiProgress.Callback() {

        @Override
        public void todoAfterEmpty() {
            // Every failure state restarts the whole chain. The latest-punch request reloads
            // first, and the month follows from its completion.
            getCurrentPunchDayStatus(true);
        }

        @Override
        public void todoAfterError() {
            getCurrentPunchDayStatus(true);
        }

        @Override
        public void todoAfterNetworkBlocked() {
            getCurrentPunchDayStatus(true);
        }
    };
    //日记录刷新UIloading
    public SmallProgress.Callback mDayStatusCallback = new SmallProgress.Callback() {

        @Override
        public void todoAfterEmpty() {
            // Retries use the date of whichever calendar is visible at retry time, not the date
            // that originally failed.
            updateDayPunchRecord(getSelectedDate());
        }

        @Override
        public void todoAfterError() {
            updateDayPunchRecord(getSelectedDate());
        }

        @Override
        public void todoAfterNetworkBlocked() {
            updateDayPunchRecord(getSelectedDate());
        }
    };
    //条目之间的divider
    public RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // The first card gets a 4 dp top gap and every later card an 8 dp gap.
            if (itemPosition == 0) {
                outRect.top = StaticUtils.dpToPixel(4);
            } else {
                outRect.top = StaticUtils.dpToPixel(8);
            }
            super.getItemOffsets(outRect, itemPosition, parent);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent) {
            super.onDraw(c, parent);
        }
    };
    //头部appBar监听
    public AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // AppBarLayout reports offsets from zero down to minus the total scroll range. An
            // absolute value equal to that range means the bar is fully collapsed, and any other
            // value is treated as expanded.
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            if (Math.abs(i) == totalScrollRange) {
                //避免多次回调的重复折叠
                if (mExpandState == 0) {
                    //表示已经是展开状态
                    //设置当前状态为折叠
                    mExpandState = 1;
                    // Collapse switches to the week strip on the month grid's selected date and
                    // shrinks the day area's minimum height. The month grid goes INVISIBLE rather
                    // than GONE, so it still takes its layout space.
                    mMcvPunchRecordMonth.setVisibility(View.INVISIBLE);
                    mMcvPunchRecordWeeks.setVisibility(View.VISIBLE);
                    CalendarDay currentDay = mMcvPunchRecordMonth.getSelectedDate();
                    mMcvPunchRecordWeeks.setCurrentDate(currentDay);
                    mMcvPunchRecordWeeks.setSelectedDate(currentDay);
                    setDateTitle(currentDay);
                    resetDayProgressHeight(false);
                }

            } else {
                // The mExpandState guard makes each switch run once, although offsets are reported
                // repeatedly while the bar moves.
                if (mExpandState == 1) {
                    mExpandState = 0;
                    mMcvPunchRecordMonth.setVisibility(View.VISIBLE);
                    mMcvPunchRecordWeeks.setVisibility(View.GONE);
                    CalendarDay currentDay = mMcvPunchRecordWeeks.getSelectedDate();
                    // Day 15 of the week strip's selected month is used as the page target, so the
                    // grid pages to that month whatever day is selected. The selection itself is
                    // copied on the next line.
                    mMcvPunchRecordMonth.setCurrentDate(new CalendarDay(currentDay.getYear(), currentDay.getMonth(), 15));
                    mMcvPunchRecordMonth.setSelectedDate(mMcvPunchRecordWeeks.getSelectedDate());
                    setDateTitle(currentDay);
                    resetDayProgressHeight(true);
                    // Called directly so that, if the week strip has moved into another month, the
                    // month data reloads. onMonthChanged returns early when the month equals
                    // mSelectedMonth.
                    onMonthChanged(mMcvPunchRecordMonth, getCurrentDate());
                }
            }
        }
    };

    public CalendarDay mSelectedDate;// 被选中的日期
    public CalendarDay mSelectedMonth;// 被选中的月份
    // Puts only positive values. A zero organizationId or date therefore falls back to the
    // workbench organization and the current time in parseArgument. No user extras are written, so
    // the viewer's own record is shown.
    public static void actionActivity(Context context, long organizationId, long date) {
        Intent intent = new Intent(context, PunchRecordActivity.class);
        Bundle bundle = new Bundle();
        if (organizationId > 0) {
            bundle.putLong("organizationId", organizationId);
        }
        if (date > 0) {
            bundle.putLong("date", date);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // Opens another user's record and stores every value, zeros included. The user_detail_id and
    // user_name keys are read by parseArgument ahead of the router's userName.
    public static void actionActivity(Context context, long organizationId, long date, long userId, long userDetailId, String userName) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("date", date);
        bundle.putLong("userId", userId);
        bundle.putLong("user_detail_id", userDetailId);
        bundle.putString("user_name", userName);

        Intent intent = new Intent(context, PunchRecordActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 is the request code used by toWorkflowDetailActivity. A successful return reloads
        // the selected day so any changed request is shown.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            updateDayPunchRecord(getSelectedDate());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_record);
        // Order matters. parseArgument sets isMyself before initViews hands it to the adapter, the
        // views exist before initListener wires them, and initData starts the requests last.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        // The cached user supplies the defaults. Without a cache entry, mUserId stays 0 and
        // mUserName stays null unless extras provide them.
        UserInfo userInfo = UserCacheSupport.get(ModuleApplication.getContext());
        if (userInfo != null) {
            mUserId = userInfo.getId() == null ? 0 : userInfo.getId();
            mUserName = userInfo.getAccountName();
        }
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mSelectedTimes = bundle.getLong("date", 0);
            mUserId = bundle.getLong("userId", mUserId);
            mUserDetailId = bundle.getLong("user_detail_id", mUserDetailId);
            // Precedence is user_name from actionActivity, then the router's userName, then the
            // cached account name.
            mUserName = bundle.getString("user_name", bundle.getString("userName", mUserName));
        }
        // A missing, zero or negative date means the current time.
        mSelectedTimes = mSelectedTimes > 0 ? mSelectedTimes : System.currentTimeMillis();

        // A bundle without userId keeps the cached id, so the record counts as the viewer's own.
        // Only a different userId, or no cached user, leaves isMyself false.
        if (userInfo != null && userInfo.getId() != null && mUserId == userInfo.getId()) {
            isMyself = true;
        }
        // Only someone else's record gets a fixed title here. For the viewer's own record,
        // setDateTitle later puts the month in the title.
        if (!isMyself) {
            setTitle(mUserName + "的打卡记录");
        }

        // Rebuilds the menu so onPrepareOptionsMenu can hide the contact item when the record is
        // the viewer's own.
        invalidateOptionsMenu();
    }

    private void initViews() {
        this.mFlContainer = findViewById(R.id.container);
        this.mCoordinatorLayout = findViewById(R.id.coordinator_layout);
        this.mAblAppBarLayout = findViewById(R.id.abl_app_bar_layout);
        this.mMcvPunchRecordWeeks = findViewById(R.id.mcv_punch_record_weeks);
        this.mMcvPunchRecordMonth = findViewById(R.id.mcv_punch_record_month);
        this.mRlPaiban = findViewById(R.id.relative_paiban);
        this.mTvPaibanTitle = findViewById(R.id.tv_paiban_title);
        this.mTvPaibanContent = findViewById(R.id.tv_paiban_content);
        this.mllContentContainer = findViewById(R.id.ll_content_container);
        this.mRvLog = findViewById(R.id.rv_oa_punch_record_log);
        this.mFlRecordContainer = findViewById(R.id.fl_oa_paunch_record_container);
        this.mNsvRecordContainer = findViewById(R.id.nsv_oa_paunch_record_container);
        this.mTvOtherPeopleDate = findViewById(R.id.tv_punch_record_other_people_date);
        mRvLog.setNestedScrollingEnabled(false);
        mRvLog.setLayoutManager(new LinearLayoutManager(this));
        this.mPunchRecordAdapter = new PunchRecordAdapter();
        this.mPunchRecordAdapter.setIsMySelf(isMyself);
        mRvLog.setAdapter(mPunchRecordAdapter);
        mRvLog.addItemDecoration(mItemDecoration);

        this.mApplicationBanner = new ApplicationBannerView(this);
        mApplicationBanner.getView(mllContentContainer);

        // Month loading is attached with the outer container and the coordinator layout. Day
        // loading is attached with the record container and its scroll view, so only the lower
        // part is tied to day requests.
        mMonthStatusUIPorgerss = new UiProgress(this, mMonthStatusCallback);
        mMonthStatusUIPorgerss.attach(mFlContainer, mCoordinatorLayout);

        mDayStatusUIPorgerss = new SmallProgress(this, mDayStatusCallback);
        mDayStatusUIPorgerss.attach(mFlRecordContainer,mNsvRecordContainer);
    }

    private void initData() {
        // Both lists have 31 entries. The default set is attached on a post at the end of
        // initData, while the record set is attached only once month data arrives, in
        // initDecorators.
        mPunchDefualtRecordDecoratorList = factoryPunchDefualtRecordDecoratorList();
        mPunchRecordDecoratorList = factoryPunchRecordDecoratorList();

        Calendar calendar = Calendar.getInstance();
        // Milliseconds from the previous screen, or the current time as set in parseArgument.
        calendar.setTimeInMillis(mSelectedTimes);// 上个页面传过来的数据
        Date date = calendar.getTime();

        mMcvPunchRecordMonth.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvPunchRecordMonth.setSelectedDate(date);
        mMcvPunchRecordMonth.setCurrentDate(date);
        mMcvPunchRecordMonth.setTopbarVisible(false);
        // Both calendars use the same 53 dp tile height, so switching between them keeps the rows
        // aligned.
        int dayProgressHeight = StaticUtils.dpToPixel(53);
        mMcvPunchRecordMonth.setTileHeight(dayProgressHeight);


        mMcvPunchRecordWeeks.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvPunchRecordWeeks.setSelectedDate(date);
        mMcvPunchRecordMonth.setCurrentDate(date);
        mMcvPunchRecordWeeks.setTopbarVisible(false);
        mMcvPunchRecordWeeks.setTileHeight(dayProgressHeight);
        // The second calendar is switched to week mode through its state editor. The month
        // calendar keeps its default display mode.
        mMcvPunchRecordWeeks.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        // Starts the chain with month loading shown. The abnormal-status check runs alongside it
        // and only feeds the adapter.
        getCurrentPunchDayStatus(true);
        checkAbnormalStatus();

        // Posted to the month calendar's message queue, so the default decorators are added after
        // onCreate has returned.
        mMcvPunchRecordMonth.post(() -> {
            mMcvPunchRecordMonth.addDecorators(mPunchDefualtRecordDecoratorList);
            mMcvPunchRecordWeeks.addDecorators(mPunchDefualtRecordDecoratorList);
        });
    }

    private void initListener() {
        mAblAppBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
        mMcvPunchRecordMonth.setOnDateChangedListener(this);
        mMcvPunchRecordMonth.setOnMonthChangedListener(this);
        mMcvPunchRecordWeeks.setOnDateChangedListener(this);
        mMcvPunchRecordWeeks.setOnMonthChangedListener(this);
        mApplicationBanner.setOnItemClickListener(dto -> {
            OAPunchStatistics.track(PunchRecordActivity.this, OAPunchStatistics.A0007_0010, mOrganizationId);
            Long flowCaseId = dto.getFlowCaseId();
            // A positive flow case id opens that workflow's detail for result 10001. A null or
            // non-positive id lists all of the day's requests instead.
            if (null != flowCaseId && flowCaseId > 0) {
                toWorkflowDetailActivity(flowCaseId);
            } else {
                PunchApplicationListActivity.actionActivity(PunchRecordActivity.this, mRequestDTOs);
            }
        });
        mPunchRecordAdapter.setOnItemClickLisener(dto -> {
            PunchType type = PunchType.fromCode(dto.getPunchType());
            Long measureId = dto.getId();
            // Only go-out punches that have an id open a detail screen; taps on other punch types
            // do nothing.
            if (type.equals(PunchType.GO_OUT) && measureId != null) {
                PunchOutDetailActivity.actionActivity(PunchRecordActivity.this, mOrganizationId, measureId, mUserId, mUserName);
            }
        });
    }

    private void toWorkflowDetailActivity(Long flowCaseId) {
        // Opens the workflow detail as the applier under the OA approval module. The result comes
        // back to onActivityResult with code 10001.
        com.taltevo.android.router.Router.openForResult(new Route.Builder(this)
                .path("zl://workflow/detail")
                .withParam("flowCaseId", flowCaseId)
                .withParam("flowUserType", FlowCaseSearchType.APPLIER.getCode())
                .withParam("moduleId", CaseInfoViewMapping.OA_APPROVAL.getCode())
                .build(), 10001
        );
    }

    /**
     * 更新日的打卡记录
     *
     * @param calendarDay
     */
    private void updateDayPunchRecord(@NonNull CalendarDay calendarDay) {
        // The date is stored first so that onDateSelected can ignore a later repeat of the same
        // day.
        mSelectedDate = calendarDay;
        CalendarDay selectedDate = getSelectedDate();

        setDateTitle(calendarDay);
        int day = selectedDate.getDay();
        // Looks up the decorator at day minus one, so day 1 reads index 0 and day 31 reads index
        // 30.
        PunchRecordDecorator daySelectedDecorator = mPunchRecordDecoratorList.get(day - 1);
        PunchRuleType punchRuleType = daySelectedDecorator.getPunchRuleType();
        // Until the first month response has been parsed, only the title and stored date change.
        // parsePunchMonthStatus clears the flag and calls back here, which sends the first day
        // request.
        if (isFirstRequestMonthStatus) {
            return;
        }
        Date date = selectedDate.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        getPunchDayStatus(selectedDate.getDate().getTime());
        // The shift row is shown only for PAIBAN rules. A null rule name, or one equal to the
        // placeholder name compared with equalsIgnoreCase, shows the unscheduled text instead.
        if (punchRuleType != null && punchRuleType.getCode() == PunchRuleType.PAIBAN.getCode()) {
            mRlPaiban.setVisibility(View.VISIBLE);
            mTvPaibanTitle.setText(day + "日排班:");
            String punchRuleName = daySelectedDecorator.getPunchRuleName();
            mTvPaibanContent.setText(punchRuleName == null || "无".equalsIgnoreCase(punchRuleName) ? "未安排班次" : punchRuleName);
        } else {
            mRlPaiban.setVisibility(View.GONE);
        }
    }

    // 设置月份标题
    private void setDateTitle(CalendarDay calendarDay) {
        String format = YYYYM_FORMAT.format(calendarDay.getDate());
        // The viewer's own record shows the month in the toolbar title. Someone else's record
        // keeps the title from parseArgument and shows the month in a separate text view.
        if (isMyself) {
            setTitle(format);
            mTvOtherPeopleDate.setVisibility(View.GONE);
        } else {
            mTvOtherPeopleDate.setVisibility(View.VISIBLE);
            mTvOtherPeopleDate.setText(format);
        }

    }

    /**
     * 获取当前选择的日期
     *
     * @return
     */
    private CalendarDay getSelectedDate() {
        // The month grid answers while it is visible; otherwise the week strip answers, because
        // that is the visible calendar while collapsed.
        MaterialCalendarView calendarView = mMcvPunchRecordMonth.getVisibility() == View.VISIBLE ? mMcvPunchRecordMonth : mMcvPunchRecordWeeks;
        return calendarView.getSelectedDate();
    }

    /**
     * 获取当前显示的日期
     *
     * @return
     */
    private CalendarDay getCurrentDate() {
        // Returns the displayed page rather than the selection, so month requests and parsing
        // follow the page the user swiped to.
        MaterialCalendarView calendarView = mMcvPunchRecordMonth.getVisibility() == View.VISIBLE ? mMcvPunchRecordMonth : mMcvPunchRecordWeeks;
        return calendarView.getCurrentDate();
    }

    private void parsePunchMonthStatus(ListPunchMonthStatusResponse response) {
        // Year and month come from the displayed page. Calendar.MONTH is zero-based and is passed
        // unchanged into each CalendarDay below.
        Date date = getCurrentDate().getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        List<MonthDayStatusDTO> dayStatus = response.getDayStatus();// 已打卡
        if (dayStatus != null) {
            int dayStatusSize = dayStatus.size();// 月考勤记录总数
            int punchRecordDecoratorListSize = mPunchRecordDecoratorList.size();
            // For each of the 31 decorators, clears the day response and looks for the DTO whose
            // punch date falls on day i + 1. For example, a DTO dated the 5th lands on index 4.
            // When no DTO matches, the month status is left null.
            for (int i = 0; i < punchRecordDecoratorListSize; i++) {
                PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(i);
                punchRecordDecorator.setGetPunchDayStatusResponse(null);
                if (dayStatusSize > 0) {
                    for (int j = 0; j < dayStatusSize; j++) {// 月考勤日子的子集
                        MonthDayStatusDTO monthDayStatusDTO = dayStatus.get(j);
                        Long punchDate = monthDayStatusDTO.getPunchDate();
                        // The same Calendar is reused for every DTO. Year and month were read
                        // before the loop, so overwriting it here does not change them.
                        calendar.setTimeInMillis(punchDate);
                        int punchDay = calendar.get(Calendar.DAY_OF_MONTH);// 打卡日期
                        int punchDayIndex = punchDay - 1;// 打卡日期角标
                        if (punchDayIndex == i) {
                            punchRecordDecorator.setMonthDayStatusDTO(monthDayStatusDTO);
                            break;
                        } else {
                            punchRecordDecorator.setMonthDayStatusDTO(null);
                        }
                    }
                } else {
                    punchRecordDecorator.setMonthDayStatusDTO(null);
                }
                // Every index gets a CalendarDay, including those past the month's end. For
                // example, index 30 becomes day 31 even in a 30-day month.
                punchRecordDecorator.setCalendarDay(new CalendarDay(year, month, i + 1));
            }
        } else {// 月考勤记录为空
            int punchRecordDecoratorListSize = mPunchRecordDecoratorList.size();
            for (int i = 0; i < punchRecordDecoratorListSize; i++) {
                PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(i);
                punchRecordDecorator.setMonthDayStatusDTO(null);
                punchRecordDecorator.setGetPunchDayStatusResponse(null);
                punchRecordDecorator.setCalendarDay(new CalendarDay(year, month, i + 1));
            }
        }
        // The first parse finishes the start-up chain by loading the selected day. Later parses
        // only refresh the adapter.
        if (isFirstRequestMonthStatus) {
            isFirstRequestMonthStatus = false;
            // 刷新指定日期记录
            updateDayPunchRecord(getSelectedDate());
        } else {
            mPunchRecordAdapter.notifyDataSetChanged();
        }

    }

    private int getViewY() {
        int[] location = new int[2];
        // Gets the container's top edge in screen pixels, counted from the top of the display
        // including the status bar.
        mFlRecordContainer.getLocationOnScreen(location);
        return location[1];
    }

    // 设置签到以后的日期
    private void setPunchStatus(long punchClockDate, Calendar calendar) {
        Calendar punchClockCalendar = Calendar.getInstance();
        punchClockCalendar.setTimeInMillis(punchClockDate);

        // Attaches the latest punch response only when its day is in the month being compared. For
        // example, a latest punch on the 14th of that month is written to index 13.
        boolean isCurrentMonth = (punchClockCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && punchClockCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH));
        if (isCurrentMonth) {
            mPunchRecordDecoratorList.get(punchClockCalendar.get(Calendar.DAY_OF_MONTH) - 1).setGetPunchDayStatusResponse(mPunchResponse);

        }
    }

    //使dayProgressUi的高度为充满全屏
    private void resetDayProgressHeight(boolean isDisplayMonthMode) {
        if (isDisplayMonthMode) {// 展开
            // The height for each mode is used directly once it has been measured. Otherwise it is
            // measured after a 200 ms delay and cached.
            if (mDayProgressExpandHeight > 0) {
                mDayStatusUIPorgerss.getView().setMinimumHeight(mDayProgressExpandHeight);
            } else {
                mFlRecordContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDayProgressExpandHeight = getCurrentPunchViewHeight();
                        mDayStatusUIPorgerss.getView().setMinimumHeight(mDayProgressExpandHeight);
                    }
                }, 200);
            }

        } else {
            if (mDayProgressUnExpandHeight > 0) {
                mDayStatusUIPorgerss.getView().setMinimumHeight(mDayProgressUnExpandHeight);
            } else {
                mFlRecordContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDayProgressUnExpandHeight = getCurrentPunchViewHeight();
                        mDayStatusUIPorgerss.getView().setMinimumHeight(mDayProgressUnExpandHeight);
                    }
                }, 200);
            }

        }
    }

    private int getCurrentPunchViewHeight() {
        // Screen height plus status bar height minus the container's top, so the day area reaches
        // the bottom of the screen. For example, 1920 + 72 − 900 = 1092 px.
        return DensityUtils.displayHeight(this) + DensityUtils.getStatusBarHeight(this) - getViewY();
    }

    private List<PunchDefualtRecordDecorator> factoryPunchDefualtRecordDecoratorList() {
        List<PunchDefualtRecordDecorator> punchRecordDecoratorList = new ArrayList<>();
        // Tile width is (screen width − 2 × 9 dp) / 7 with integer division. For example, at 1080
        // px wide with 9 dp at 27 px, (1080 − 54) / 7 = 146.
        int dayItemWidth = (getWindowManager().getDefaultDisplay().getWidth() - (StaticUtils.dpToPixel(9) * 2)) / 7;
        int day = 0;
        while (day < 31) {
            // Year and month are zero here; the entries differ only by day, 1 to 31.
            PunchDefualtRecordDecorator punchRecordDecorator = new PunchDefualtRecordDecorator(this, new CalendarDay(0, 0, ++day));
            punchRecordDecorator.setWidth(dayItemWidth);
            punchRecordDecoratorList.add(punchRecordDecorator);
        }
        return punchRecordDecoratorList;
    }

    private List<PunchRecordDecorator> factoryPunchRecordDecoratorList() {
        List<PunchRecordDecorator> punchRecordDecoratorList = new ArrayList<>();
        int dayItemWidth = (getWindowManager().getDefaultDisplay().getWidth() - (StaticUtils.dpToPixel(9) * 2)) / 7;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int day = 0;
        while (day < 31) {
            // Created for the current month. parsePunchMonthStatus later resets each entry's day
            // to the displayed month.
            PunchRecordDecorator punchRecordDecorator = new PunchRecordDecorator(this, new CalendarDay(currentYear, currentMonth, ++day));
            punchRecordDecorator.setWidth(dayItemWidth);
            punchRecordDecoratorList.add(punchRecordDecorator);
        }
        return punchRecordDecoratorList;
    }

    /**
     * 异步插入日记录
     *
     * @param calendar 日历
     */
    @SuppressLint("StaticFieldLeak")
    private void insertDayStatus(final Calendar calendar) {
        // The task is keyed by this activity's string. In the background it stores an empty day
        // response in PunchCacheUtil for the given year, zero-based month and day of month.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this.toString()) {

            @Override
            public Object doInBackground(Object o, Object... params) {
                PunchCacheUtil.getInstance().insertDayStatus(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new GetPunchDayStatusResponse());
                return null;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_punch_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 打开联系人信息页面
     * 查看他人的打卡记录时可见
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_punch_contact_with_you) {
            // The item is shown only on someone else's record. It opens that person's contact info
            // with their user id, detail id and the organization.
            ContactInfoFragment.newInstance(PunchRecordActivity.this,
                    mUserId, mUserDetailId,
                    null, false, mOrganizationId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemChat = menu.findItem(R.id.menu_punch_contact_with_you);
        // Hidden for the viewer's own record; parseArgument's invalidateOptionsMenu brings this
        // check up to date.
        itemChat.setVisible(!isMyself);
        return super.onPrepareOptionsMenu(menu);
    }


    private void checkAbnormalStatus() {
        // The response only fills the adapter's abnormal status, approval route, form flag and
        // source id, then refreshes the list.
        CheckAbnormalStatusCommand command = new CheckAbnormalStatusCommand();
        command.setOrganizationId(mOrganizationId);
        CheckAbnormalStatusRequest checkAbnormalStatusRequest = new CheckAbnormalStatusRequest(
                ModuleApplication.getContext(), command);
        checkAbnormalStatusRequest.setId(REQUEST_CHECK_ABNORMAL_STATUS);
        checkAbnormalStatusRequest.setRestCallback(this);
        executeRequest(checkAbnormalStatusRequest.call());
    }

    private void listPunchMonthStatus() {
        ListPunchMonthStatusCommand cmd = new ListPunchMonthStatusCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setUserId(mUserId);
        cmd.setTimeZone(TimeZone.getDefault().getID());
        // Queries the displayed page. onRestComplete skips parsing if the page has moved to
        // another month by the time the response arrives.
        cmd.setQueryTime(getCurrentDate().getDate().getTime());// 选中打卡日期

        ListPunchMonthStatusRequest listPunchMonthStatusRequest = new ListPunchMonthStatusRequest(ModuleApplication.getContext(), cmd);
        listPunchMonthStatusRequest.setId(REQUEST_LIST_PUNCH_MONTH_STATUS);
        listPunchMonthStatusRequest.setRestCallback(this);
        executeRequest(listPunchMonthStatusRequest.call());
    }

    private void getCurrentPunchDayStatus(boolean showLoading) {
        if (showLoading) {
            mMonthStatusUIPorgerss.loading();
        }
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setTimeZone(TimeZone.getDefault().getID());
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setUserId(mUserId);
        // A null query time asks for the latest punch status rather than a given day. Its
        // completion seeds the punch clock and then requests the month.
        cmd.setQueryTime(null);
        if (punchDayStatusGsonRequest != null) {
            executeCancel(punchDayStatusGsonRequest);
        }
        GetPunchDayStatusRequest getPunchDayStatusRequest = new GetPunchDayStatusRequest(ModuleApplication.getContext(), cmd);
        getPunchDayStatusRequest.setId(REQUEST_GET_CURRENT_PUNCH_STATUS);
        getPunchDayStatusRequest.setRestCallback(this);

        punchDayStatusGsonRequest = getPunchDayStatusRequest.call();
        executeRequest(punchDayStatusGsonRequest);
    }


    private void getPunchDayStatus(Long queryTime) {
        mDayStatusUIPorgerss.loading();
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setTimeZone(TimeZone.getDefault().getID());
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setUserId(mUserId);

        Long punchClockDate = mPunchRecordAdapter.getPunchClockDate();
        // A query time is sent only when a punch clock date exists and differs from the requested
        // time; otherwise null is sent. For example, clock 1000 with query 1000 sends null, and
        // clock 1000 with query 2000 sends 2000.
        if (punchClockDate != null && !queryTime.equals(punchClockDate)) {
            cmd.setQueryTime(queryTime);
        } else {
            cmd.setQueryTime(null);
        }
        // Replaces any pending day or latest-punch request, so only the newest response is
        // expected back.
        if (punchDayStatusGsonRequest != null) {
            executeCancel(punchDayStatusGsonRequest);
        }
        GetPunchDayStatusRequest getPunchDayStatusRequest = new GetPunchDayStatusRequest(ModuleApplication.getContext(), cmd);
        getPunchDayStatusRequest.setId(REQUEST_GET_PUNCH_DAY_STATUS);
        getPunchDayStatusRequest.setRestCallback(this);

        punchDayStatusGsonRequest = getPunchDayStatusRequest.call();
        executeRequest(punchDayStatusGsonRequest);
    }


    private void parsePunchDayStatus(GetPunchDayStatusResponse response) {
        int currentDateDay = getSelectedDate().getDay();
        // Stores the response on the selected day's decorator at day minus one, even when the
        // response is null.
        mPunchRecordDecoratorList.get(currentDateDay - 1).setGetPunchDayStatusResponse(response);// 赋值
        if (response != null) {
            mPunchRecordAdapter.setGetPunchDayStatusResponse(response);
            List<PunchIntevalLogDTO> intervalList = response.getIntervals();
            boolean intervalEmpty = intervalList == null || intervalList.isEmpty();
            mRequestDTOs = response.getRequestDTOs();
            boolean requestEmpty = mRequestDTOs == null || mRequestDTOs.isEmpty();
            mApplicationBanner.bindData(mRequestDTOs);
            // The log list is hidden only when there are no intervals but there are requests. When
            // both are empty, the list stays visible.
            if (intervalEmpty && !requestEmpty) {
                mRvLog.setVisibility(View.GONE);
            } else {
                mRvLog.setVisibility(View.VISIBLE);
            }
        } else {
            mPunchRecordAdapter.setGetPunchDayStatusResponse(null);
        }
        updateDayStatusSuccess();// 本页面UI相关
        // The scroll to the top is posted so it runs after the new content has been set.
        mNsvRecordContainer.post(() -> mNsvRecordContainer.smoothScrollTo(0, 0));// 滚到顶部
    }

    /**
     * 获取日打卡记录成功
     */
    private void updateDayStatusSuccess() {
        mDayStatusUIPorgerss.loadingSuccess();
    }

    // Lets the month-view statistic be tracked only once per activity instance.
    public boolean isFirst = true;

    private void setDecoratorsPunchData(){
        // Every decorator gets the same latest punch clock date, which may be null.
        for (PunchRecordDecorator punchRecordDecorator : mPunchRecordDecoratorList) {
            punchRecordDecorator.setCurrentPunchDate(mPunchRecordAdapter.getPunchClockDate());
        }
    }

    // True until the first month response is parsed. While it is true, updateDayPunchRecord,
    // onMonthChanged and onResume send no requests.
    public boolean isFirstRequestMonthStatus = true;
    private void initDecorators() {
        // Two posts. The month loading indicator clears first. Then the record decorators are
        // added on the first call and only redrawn on later calls, because the same list objects
        // stay attached.
        mMcvPunchRecordMonth.post(() -> {
            mMonthStatusUIPorgerss.loadingSuccess();
        });
        mMcvPunchRecordMonth.post(() -> {
            if (!isInitDecorators) {
                isInitDecorators = true;
                mMcvPunchRecordMonth.addDecorators(mPunchRecordDecoratorList);
                mMcvPunchRecordWeeks.addDecorators(mPunchRecordDecoratorList);
                // The expanded-mode height is set up when the decorators are first attached.
                resetDayProgressHeight(true);
            } else {
                mMcvPunchRecordMonth.invalidateDecorators();
                mMcvPunchRecordWeeks.invalidateDecorators();
            }
        });
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean selected) {
        // 月份变化时也会触发选中日期
        if (mSelectedDate!=null&&mSelectedDate.equals(calendarDay)) {
            // A repeat of the stored date is ignored, so the selection that comes with a month
            // change does not reload the same day.
            return;
        }
        updateDayPunchRecord(calendarDay);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

        // Skips when the year and month equal mSelectedMonth, so a swipe that stays within the
        // month, or the same month reported by the other calendar, sends nothing.
        if (mSelectedMonth != null && date != null && mSelectedMonth.getYear() == date.getYear() && mSelectedMonth.getMonth() == date.getMonth()) {
            return;
        }
        // Before the first month parse, the latest-punch response requests the month itself, so
        // nothing is sent here.
        if (isFirstRequestMonthStatus) {
            return;
        }
        mSelectedMonth = date;// 选中的月份
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getCurrentDate().getDate());
        setDateTitle(mSelectedMonth);
        listPunchMonthStatus();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Each request is detached from this activity once it reports; onRestError and the QUIT
        // state do the same.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:// 月签到，每个item上的点
                ListPunchMonthStatusCommand cmd = (ListPunchMonthStatusCommand) request.getCommand();
                Long queryTime = cmd.getQueryTime();
                Calendar requestCalendar = Calendar.getInstance();
                requestCalendar.setTimeInMillis(queryTime);
                Calendar currentCalendar = getCurrentDate().getCalendar();
                // A response for any month other than the displayed one is not parsed. The
                // decorators are still updated and redrawn below.
                if (requestCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && (currentCalendar.get(Calendar.MONTH) == requestCalendar.get(Calendar.MONTH))) {
                    parsePunchMonthStatus(((PunchListPunchMonthStatusRestResponse) response).getResponse());
                    Long punchClockDate = mPunchRecordAdapter.getPunchClockDate();
                    if (punchClockDate != null && punchClockDate > 0) {
                        setPunchStatus(punchClockDate, currentCalendar);
                    }
                }
                setDecoratorsPunchData();
                initDecorators();
                if (isFirst) {
                    isFirst = false;
                    OAPunchStatistics.track(this, OAPunchStatistics.A0007_0009, mOrganizationId);
                }
                break;
            case REQUEST_GET_PUNCH_DAY_STATUS:// 日打卡记录，底部
                GetPunchDayStatusResponse getPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
                GetPunchDayStatusCommand getPunchDayStatusCommand = (GetPunchDayStatusCommand) request.getCommand();
                Long punchClockDate = mPunchRecordAdapter.getPunchClockDate();
                // Works out which day the response belongs to: the command's query time if it was
                // set, else the adapter's punch clock date, else now. This matches how
                // getPunchDayStatus decided to send null.
                if (punchClockDate == null) {
                    punchClockDate = System.currentTimeMillis();
                } else {
                    punchClockDate = mPunchRecordAdapter.getPunchClockDate();
                }
                Long queryTime1 = getPunchDayStatusCommand.getQueryTime();
                if (queryTime1 != null) {
                    punchClockDate = queryTime1;
                }
                Date queryDate = new Date(punchClockDate);
                Date currentQueryDate = getSelectedDate().getDate();
                // Compares year, month and day through Date's getters. If the user picked another
                // day while the request was running, the response is dropped and the new day is
                // requested.
                boolean dataEquals = currentQueryDate.getYear() == queryDate.getYear() && currentQueryDate.getMonth() == queryDate.getMonth() && currentQueryDate.getDate() == queryDate.getDate();
                if (dataEquals) {
                    //如果请求结束后，日期未变化，则界面直接更新
                    mPunchRecordAdapter.setQueryDate(punchClockDate);
                    parsePunchDayStatus(getPunchDayStatusResponse);
                } else {
                    getPunchDayStatus(currentQueryDate.getTime());
                }
                break;
            case REQUEST_CHECK_ABNORMAL_STATUS:
                CheckAbnormalStatusResponse checkAbnormalStatusResponse = ((PunchCheckAbnormalStatusRestResponse) response).getResponse();
                if (checkAbnormalStatusResponse != null) {
                    mAbnormalStatus = checkAbnormalStatusResponse.getAbnormalStatus();
                    mApprovalRoute = checkAbnormalStatusResponse.getApprovalRoute();
                    String formFlag = checkAbnormalStatusResponse.getFormFlag();
                    Long sourceId = checkAbnormalStatusResponse.getSourceId();
                    if (mPunchRecordAdapter != null) {
                        mPunchRecordAdapter.setAbnormalStatus(mAbnormalStatus);
                        mPunchRecordAdapter.setApprovalRoute(mApprovalRoute);
                        mPunchRecordAdapter.setSourceId(sourceId);
                        mPunchRecordAdapter.setFormFlag(formFlag);
                        mPunchRecordAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_GET_CURRENT_PUNCH_STATUS:
                GetPunchDayStatusResponse punchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
                Long punchDate = punchDayStatusResponse.getPunchDate();
                // A missing interval number defaults to 1.
                Integer punchIntervalNo = punchDayStatusResponse.getPunchIntervalNo() == null ? 1 : punchDayStatusResponse.getPunchIntervalNo();
                // Only a positive punch date seeds the punch clock. The month request follows
                // either way.
                if (punchDate != null && punchDate > 0) {// 有打卡记录
                    mPunchResponse = punchDayStatusResponse;
                    mPunchRecordAdapter.setPunchClockDate(punchDate);
                    mPunchRecordAdapter.setPunchClockIntervalNo(punchIntervalNo);
                }
                // Seeds mSelectedMonth with the selected date, so a later onMonthChanged for the
                // same month is skipped.
                mSelectedMonth = getSelectedDate();
                Calendar cal = Calendar.getInstance();
                cal.setTime(getCurrentDate().getDate());
                setDateTitle(mSelectedMonth);
                listPunchMonthStatus();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                // A failure of either month-chain request marks the page blocked. Retrying
                // restarts from the latest-punch request.
                mMonthStatusUIPorgerss.networkblocked();
                break;
            case REQUEST_GET_CURRENT_PUNCH_STATUS:
                mMonthStatusUIPorgerss.networkblocked();
                break;
            case REQUEST_GET_PUNCH_DAY_STATUS:
                mDayStatusUIPorgerss.networkblocked();
                // On error code 10010, an empty day response is cached for the requested day, or
                // for today when the request sent no query time.
                if (10010 == errorCode) {
                    GetPunchDayStatusCommand getPunchDayStatusCommand = (GetPunchDayStatusCommand) request.getCommand();
                    Long queryTime = getPunchDayStatusCommand.getQueryTime();
                    if (queryTime == null) {
                        queryTime = System.currentTimeMillis();
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(queryTime);
                    insertDayStatus(calendar);
                }
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:// 月签到
            case REQUEST_GET_CURRENT_PUNCH_STATUS:
                // On QUIT the request is detached and the matching indicator shows blocked, just
                // as it would on an error.
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        mMonthStatusUIPorgerss.networkblocked();
                        break;
                    default:
                        break;
                }
                break;
            case REQUEST_GET_PUNCH_DAY_STATUS:
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        mDayStatusUIPorgerss.networkblocked();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first month parse reloads the selected day. Before that, the
        // start-up chain is still running and loads the day itself.
        if (isFirstRequestMonthStatus) {
            return;
        }
        getPunchDayStatus(getSelectedDate().getDate().getTime());
    }
}
