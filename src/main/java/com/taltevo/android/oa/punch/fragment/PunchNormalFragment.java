/*
 * Shows one day's attendance punches as a scrolling timeline and drives the punch button above it.
 * It works from two REST results: the day status (punch type, intervals, rule times, expiry) and
 * the supported punch addresses (Wi-Fi entries and geo points). lazyFetchData runs parseArgument,
 * initViews, initListener and initData in that order, and initData fires both requests, whose
 * results come back through onRestComplete routed by request id. The day status picks the UI
 * method and, through updateLogDtoUI, the timeline rows; the address list picks the
 * PunchStatusAreaView, whose onStatusChange callbacks switch between area panel and punch content
 * or trigger a punch. A status not dated today is kept as the previous day's list and followed by
 * a request for today.
 */
package com.taltevo.android.oa.punch.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.statistics.OAPunchStatistics;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.oa.punch.rest.ListPunchSupportiveAddressRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.view.LocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.OAPunchClassView;
import com.taltevo.android.oa.punch.view.PunchProgressView;
import com.taltevo.android.oa.punch.view.PunchRuleView;
import com.taltevo.android.oa.punch.view.PunchScrollView;
import com.taltevo.android.oa.punch.view.PunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiAndLocatePunchStatusAreaView;
import com.taltevo.android.oa.punch.view.WifiPunchStatusAreaView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRestResponse;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ClockCode;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchClockResponse;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchListPunchSupportiveAddressRestResponse;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own RestCallback for all five request ids, as UiProgress.Callback for the retry
 * hooks, and as the status listener of whichever PunchStatusAreaView parseListPunchSupportAddress
 * builds; mGetPunchDayStatusResponse, mPunchType and the two interval lists are shared by many
 * methods and replaced by several request ids.
 */
public class PunchNormalFragment extends OABaseFragment implements UiProgress.Callback, RestCallback, PunchStatusAreaView.OnStatusChangeListener {

    public static final String TAG = "PunchNormalFragment";

    /**
     * Label written onto a timeline row when two consecutive punch logs share a rule time and are
     * merged; updateLogDtoUI later compares a row's label with it to recognise a merged row and
     * show the tv_auto_punch badge.
     */
    public static final String OFF_AND_ON_DUTY_STR = "下班/上班";
    /**
     *   WIFI类型打卡区域
     */
    public static final byte PUNCH_STATUS_AREA_CODE_WIFI = 1;
    /**
     *   地理位置类型打卡区域
     */
    public static final byte PUNCH_STATUS_AREA_CODE_GEO_POINT = 2;

    /**
     * Request ids that onRestComplete, onRestError and onRestStateChanged branch on, so the id
     * alone decides how a response is handled, even though REQUEST_GET_PUNCH_DAY_STATUS and
     * REQUEST_GET_PUNCH_SUCCESS_DAY_STATUS send the same command.
     */
    public static final int REQUEST_GET_PUNCH_DAY_STATUS = 1;
    public static final int REQUEST_LIST_PUNCH_SUPPORT_ADDRESS = 2;
    public static final int REQUEST_PUNCH_CLOCK = 3;
    /**
     * Sent with an explicit query time of today; its handler combines the result with the day
     * status that was fetched first.
     */
    public static final int REQUEST_GET_TODAY_PUNCH_DAY_STATUS = 4;
    /**
     * Issued after a successful punch when a fresh status is needed; its handler rebuilds the
     * timeline with the refresh scroll instead of running the first-load UI path.
     */
    public static final int REQUEST_GET_PUNCH_SUCCESS_DAY_STATUS = 5;

    /**
     * Row states picked in the second loop of updateLogDtoUI to choose colour, icon and info
     * visibility for each row; a row that matches no rule keeps NOT_PUNCH.
     */
    public static final int NOT_PUNCH = 0;
    public static final int PUNCHED = 1;
    public static final int NEXT_PUNCH = 2;
    public static final int FINISH = 3;

    /**
     * Parses the punch time string of a successful punch response, which HHMM_FORMAT then
     * reformats; both use the device's default time zone. Example: a time portion of 08:59:30 is
     * shown as 08:59.
     */
    public final SimpleDateFormat YYYYMMDD_HHMMSS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm");

    public RelativeLayout mRlPunchContainer;
    public RelativeLayout mRlContainer;
    public TextView mTvHomeRuleUrl;
    public FrameLayout mContainer;
    public FrameLayout mAreaContainer;
    public PunchRuleView mPunchRuleView;
    public PunchRuleView mContentPunchRuleView;
    public RelativeLayout mRlProgressContent;
    public TextView mTvPunchRuleUrl;
    public FragmentActivity mActivity;
    public UiProgress mProgress;
    /**
     * Latest day status, replaced by REQUEST_GET_PUNCH_DAY_STATUS,
     * REQUEST_GET_PUNCH_SUCCESS_DAY_STATUS and in one branch by the today response. Many methods
     * dereference it without a null check, so they rely on a day status having arrived first.
     */
    public GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    public ListPunchSupportiveAddressCommandResponse mListPunchSupportiveAddressCommandResponse;
    public PunchStatusAreaView mPunchStatusAreaView;
    public PunchType mPunchType;
    public String mPunchRuleURL;
    public String mPunchTimeText;
    /**
     * Holds the one-shot refresh scheduled in parseGetPunchDayStatus; onDestroyView cancels it so
     * no refresh fires after the view is gone.
     */
    public Timer mPunchTimeUpdateTimer = new Timer();
    /**
     * Bound to the looper of the thread that constructs the fragment; the timer task posts through
     * it so getPunchDayStatus runs on that thread and not on the Timer's own thread.
     */
    public Handler mHandler = new Handler();
    public PunchProgressView mPunchProgressView;
    public OnPunchCompleteListener mOnCompleteListener;
    public float mDimension20;
    public float mDimension16;
    public int mColor104;
    public int mColor008;
    /**
     * Index of the row marked NEXT_PUNCH; reset to 0 at each rebuild, advanced by one in
     * refreshPunchHeadUI, and multiplied by itemHeight to get the scroll offset that brings that
     * row to the top.
     */
    public int punchClockPosition;
    /**
     * Number of rows, after merging, that come from the previous day's list; rows with a lower
     * index are treated as previous-day rows.
     */
    public int yestardaySize;
    /**
     * Both are 100dp in pixels, set in parseArgument. Example: at density 3 a row index of 2 gives
     * a maximum top margin of 2 * 300 = 600px.
     */
    public int itemHeight;
    public int martTopHeight;
    /**
     * Views of one particular row: the FINISH row of the current interval, or the last
     * previous-day row once the highlight has moved past it. The row refresh flow and the cancel
     * button in onStatusChange use them to swap the punch info for a progress hint and back; they
     * stay null until such a row exists, which the cancel button checks.
     */
    public LinearLayout mllPunchInfo;
    public String mYestardayClassName;
    public String mTodayClassName;
    /**
     * Set to true in updateLogDtoUI when a merge happens at the index equal to the number of
     * previous-day intervals; when both class names are set it makes the first row show both names
     * and suppresses today's separate header.
     */
    public boolean isBothClassLink = false;
    public PunchScrollView mPunchScrollView;
    public ViewGroup mContentView;
    /**
     * Set when the user taps tv_punch_refresh on a row; from then on parseListPunchSupportAddress
     * builds the area view without adding it, onStatusChange punches as soon as status 4 arrives,
     * and a successful punch refetches the status instead of animating the rows.
     */
    public boolean isUpdatePunchFinish;
    /**
     * True when the first status's punch date is tomorrow according to PunchDateUtils.isTomorrow;
     * it selects the date labels in updateLogDtoUI and the branch taken by the today response.
     */
    public boolean isTomorrow;
    /**
     * Whether the first day status was for the current device date, as decided by isPunchToday;
     * the address handler ends the loading state only when this is true.
     */
    public boolean isRequestPunchToday;
    public long mPunchDate;
    public ProgressBar mProgressBar;
    public TextView mTvPunchProgressHint;
    public int contentHeight;
    public TextView mTvPunchRefresh;
    /**
     * Defaults to the workbench organisation and is overridden by the "organizationId" argument in
     * parseArgument; every request and statistics call sends it.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Filled from the previous-day and today status responses; updateLogDtoUI concatenates them,
     * previous day first, to build the rows.
     */
    public List<PunchIntevalLogDTO> mYestardayList = new ArrayList<>();
    public List<PunchIntevalLogDTO> mTodayList = new ArrayList<>();

    /**
     * Clears the target list before filling it, so a null or empty interval list leaves that day
     * empty instead of keeping rows from an earlier response.
     */
    private void addPunchIntevalLogList(List<PunchIntevalLogDTO> logDtos, boolean isToday) {
        (isToday ? mTodayList : mYestardayList).clear();
        if (logDtos == null || logDtos.isEmpty()) {
            return;
        }
        if (isToday) {
            mTodayList.addAll(logDtos);
        } else {
            mYestardayList.addAll(logDtos);
        }
    }

    /**
     * Used for a punch type that none of the named cases in parseGetPunchDayStatus handle; it only
     * hides the punch container.
     */
    private void defaultUI() {
        mRlContainer.setVisibility(View.GONE);
    }

    /**
     * Collapses the scroll header and ends the loading state; the timeline rows are left as they
     * are.
     */
    private void finishUI() {
        mPunchScrollView.finishScrollHead();
        mProgress.loadingSuccess();
    }

    /**
     * Looks up interval punchInterval, counted from 1, then the log at punchIntevalOrde, counted
     * from 0, and formats that log's rule time against the response's punch date. Example:
     * punchInterval 2 and order 1 read intervals.get(1).getPunchLogs().get(1). It returns an empty
     * string when the intervals are null or too few, the interval is null, or it has too few logs;
     * punchInterval must be at least 1.
     */
    private String getCommuterTime(int punchInterval, int punchIntevalOrde) {//punchIntevalOrde上班-0/下班-1
        if (mGetPunchDayStatusResponse.getIntervals() != null && mGetPunchDayStatusResponse.getIntervals().size() >= punchInterval) {
            PunchIntevalLogDTO punchIntevalLogDTO = mGetPunchDayStatusResponse.getIntervals().get(punchInterval - 1);

            if (punchIntevalLogDTO != null) {
                if (punchIntevalLogDTO.getPunchLogs() != null && punchIntevalLogDTO.getPunchLogs().size() > punchIntevalOrde) {
                    return PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(), punchIntevalLogDTO.getPunchLogs().get(punchIntevalOrde).getRuleTime());
                }

            }

        }

        return "";
    }

    /**
     * Sends no query time, so the date is left to the server; the id passed in decides which
     * onRestComplete branch handles the answer. The device's default time zone id goes with the
     * enterprise id.
     */
    private void getPunchDayStatus(int requestId) {
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setTimeZone(TimeZone.getDefault().getID());
        cmd.setEnterpriseId(mOrganizationId);
        RestRequestBase request = new GetPunchDayStatusRequest(ModuleApplication.getContext(), cmd);
        request.setId(requestId);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
    /**
     * Maps a clock status code to the Chinese label shown in brackets on a row; null is read as
     * NORMAL, both FORGOT cases share one label, and a code with no case keeps the NORMAL label.
     */
    private String getStatusStr(Byte punchCode) {
        if (null == punchCode) {
            punchCode = PunchStatus.NORMAL.getCode();
        }
        String status = "正常";
        switch (PunchStatus.fromCode(punchCode)) {
            case NORMAL:
                status = "正常";
                break;
            case BELATE:
                status = "迟到";
                break;
            case LEAVEEARLY:
                status = "早退";
                break;
            case UNPUNCH:
                status = "旷工";
                break;
            case BLANDLE:
                status = "迟到且早退";
                break;
            case FORGOT_ON_DUTY:
            case FORGOT_OFF_DUTY:
                status = "缺卡";
                break;
            case BELATE_AND_FORGOT:
                status = "迟到且缺卡";
                break;
            default:
                break;
        }

        return status;
    }

    /**
     * Same command as getPunchDayStatus but pinned to PunchDateUtils.getTodayTime(), so
     * isPunchToday sees the query time. It runs only after a first day status that was not for
     * today.
     */
    private void getTodayPunchDayStatus() {

        long todayTime = PunchDateUtils.getTodayTime();
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setTimeZone(TimeZone.getDefault().getID());
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setQueryTime(todayTime);
        RestRequestBase request = new GetPunchDayStatusRequest(ModuleApplication.getContext(), cmd);
        request.setId(REQUEST_GET_TODAY_PUNCH_DAY_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initData() {
        updateRuleUI(mPunchRuleURL);

        mProgress.loading();
        getPunchDayStatus(REQUEST_GET_PUNCH_DAY_STATUS);
        listPunchSupportAddress();
    }

    /**
     * Wires the scroll callbacks and the two rule-link buttons; both buttons open the same rule
     * page, each only from the state in which its link is on screen.
     */
    private void initListener() {
        mPunchScrollView.setOnPunchScrollListener(new PunchScrollView.OnPunchScrollListener() {
            @Override
            public void onFinish() {
                // The listener gets the organisation id and the whole day status as JSON under
                // "organizationId" and "get_punch_day_status".
                if (null != mOnCompleteListener) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("organizationId", mOrganizationId);
                    bundle.putString("get_punch_day_status", GsonHelper.toJson(mGetPunchDayStatusResponse));
                    mOnCompleteListener.onPunchComplete(bundle);
                }
            }

            @Override
            public void onMarginTop(int marginTop, int maxMarginTop) {
                // Fades the rule link as the header is pulled down, clamping at 100. Example:
                // marginTop 40 gives alpha 1 - 40/100 = 0.6, and marginTop 250 is clamped to 100
                // and gives alpha 0.
                if (mTvPunchRuleUrl != null && mTvPunchRuleUrl.getVisibility() == View.VISIBLE) {
                    int headerHeightMax = 100;
                    marginTop = (marginTop > headerHeightMax ? headerHeightMax : marginTop);
                    mTvPunchRuleUrl.setAlpha(1 - (float) marginTop / headerHeightMax);
                }
            }
        });
        mTvPunchRuleUrl.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Ignored while the scroll header is expanded, so a tap on the link under an open
                // header does nothing.
                if (!TextUtils.isEmpty(mPunchRuleURL) && !mPunchScrollView.isExpand()) {
                    OAPunchStatistics.track(getContext(), OAPunchStatistics.A0007_0004, mOrganizationId);

                    Router.open(new Route.Builder(mActivity)
                            .path("zl://browser/i")
                            .withParam("displayName", "考勤规则").withParam("url", mPunchRuleURL)
                            .build());
                }
            }
        });
        mTvHomeRuleUrl.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // This link belongs to the area panel, so it acts only while mAreaContainer is
                // shown.
                if (!TextUtils.isEmpty(mPunchRuleURL) && mAreaContainer.getVisibility() == View.VISIBLE) {
                    OAPunchStatistics.track(getContext(), OAPunchStatistics.A0007_0004, mOrganizationId);

                    Router.open(new Route.Builder(mActivity)
                            .path("zl://browser/i")
                            .withParam("displayName", "考勤规则").withParam("url", mPunchRuleURL)
                            .build());
                }
            }
        });
    }

    /**
     * For today's data it stores the intervals and class name and builds the rows; for another day
     * it stores them as the previous day's list and requests today, whose handler calls back here
     * with isToday true to build the combined timeline.
     */
    private void initPunchHeadData(GetPunchDayStatusResponse getPunchDayStatusResponse, boolean isToday) {
        addPunchIntevalLogList(getPunchDayStatusResponse.getIntervals(), isToday);

        if (isToday) {
            mTodayClassName = getPunchDayStatusResponse.getTimeRuleName();
            updateLogDtoUI(false);
        } else {
            mYestardayClassName = getPunchDayStatusResponse.getTimeRuleName();
            getTodayPunchDayStatus();
        }
    }

    /**
     * Inflates the punch content into the scroll view's content and wraps it in a
     * PunchProgressView; inflating against rootView with attachToRoot false and then calling
     * addView gives the view layout params from that parent and adds it exactly once.
     */
    private void initPunchProgressView() {
        ViewGroup rootView = mPunchScrollView.getContentView();
        View cotentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_oa_punch_content,rootView,false);
        mTvPunchRuleUrl = (TextView) cotentView.findViewById(R.id.tv_punch_rule_url);
        mRlProgressContent = (RelativeLayout)cotentView.findViewById(R.id.rl_progress_content);
        mPunchProgressView = new PunchProgressView(mActivity, mRlProgressContent);
        rootView.addView(cotentView);

        // A tap is ignored while the header is expanded. For OFF_DUTY and FINISH a LEAVEEARLY
        // clock status opens showLeaveEarlyDialog first; every other path sets progress state 1
        // with a working text and calls punchClock at once, only the text differing between the
        // overtime types and the rest.
        mPunchProgressView.setOnPunchClickListener(() -> {
            if(mPunchScrollView.isExpand()){
                return;
            }
            OAPunchStatistics.trackPunch(getContext(), OAPunchStatistics.A0007_0002, mOrganizationId,mPunchType);
            Long punchNormalTime = mGetPunchDayStatusResponse.getPunchNormalTime();
            PunchType punchType = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
            switch (punchType){
                case OFF_DUTY:
                case FINISH:
                    Byte clockStatus = mGetPunchDayStatusResponse.getClockStatus();
                    if (null != clockStatus && clockStatus == PunchStatus.LEAVEEARLY.getCode()) {
                        showLeaveEarlyDialog(punchNormalTime);
                    } else {
                        mPunchProgressView.update(1);
                        mPunchProgressView.setPunchTimeText("正在打卡...");
                        punchClock();
                    }
                    break;
                case OVERTIME_ON_DUTY:
                    mPunchProgressView.update(1);
                    mPunchProgressView.setPunchTimeText("签到中...");
                    punchClock();
                    break;
                case OVERTIME_OFF_DUTY:
                    mPunchProgressView.update(1);
                    mPunchProgressView.setPunchTimeText("签退中...");
                    punchClock();
                    break;
                case NOT_WORKTIME:
                case ON_DUTY:
                case NOT_WORKDAY:
                case MEIPAIBAN:
                default:
                    mPunchProgressView.update(1);
                    mPunchProgressView.setPunchTimeText("正在打卡...");
                    punchClock();
                    break;
            }

        });
    }

    /**
     * Must run after onCreateView, which sets mContainer, and after mActivity is set. mContentView
     * and mAreaContainer come from the PunchScrollView built here, so nothing may use them before
     * this point.
     */
    private void initViews() {
        mRlPunchContainer = (RelativeLayout) findViewById(R.id.relative_punch_container);
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_punch_container);
        mTvHomeRuleUrl = (TextView) findViewById(R.id.tv_home_punch_rule_url);
        mPunchRuleView = new PunchRuleView(mActivity, mRlPunchContainer);
        mProgress = new UiProgress(mActivity, this);
        mProgress.attach(mContainer, mRlPunchContainer);

        mPunchScrollView = new PunchScrollView(getActivity(),mRlContainer,mOrganizationId);
        mContentView = mPunchScrollView.getContentView();
        mAreaContainer = mPunchScrollView.getPunchStatusAreaContainer();
        mContentPunchRuleView = new PunchRuleView(mActivity, mContentView);
        mContentPunchRuleView.setVisibility(View.GONE);

        initPunchProgressView();
        // Posted so the height is read after layout. contentHeight is the container height less
        // 200dp, and the progress block is centred in it assuming a 300dp block. Example: 1600px
        // at density 2 gives contentHeight 1200 and top margin (1200 - 600) * 0.5 = 300px; a
        // negative margin is clamped to 0. parseListPunchSupportAddress reuses contentHeight.
        mContainer.post( ()->{
            int layoutHeight = mContainer.getHeight() ;
            mPunchScrollView.setLayoutHeight(layoutHeight);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mRlProgressContent.getLayoutParams();
            contentHeight =  layoutHeight - DensityUtils.dp2px(mContainer.getContext(), 200);
            int maxInroMargin = (int)((contentHeight - DensityUtils.dp2px(mContainer.getContext(), 300)) * 0.5D);

            lp.topMargin = maxInroMargin < 0 ? 0 :maxInroMargin;
            mRlProgressContent.setLayoutParams(lp);
        });
    }

    /**
     * Order matters: parseArgument sets mOrganizationId before PunchScrollView receives it in
     * initViews, the listeners need the views, and initData needs mTvPunchRuleUrl and mProgress.
     */
    private void initialize(){
        mActivity = getActivity();
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    /**
     * Uses the command's query time when set, otherwise the current response's punch date,
     * otherwise now, and compares year, month and day with the device's local date. Valid only for
     * requests carrying a GetPunchDayStatusCommand, and mGetPunchDayStatusResponse must be set.
     * Example: a request without query time whose response has no punch date counts as today.
     */
    private boolean isPunchToday(RestRequestBase request) {

        GetPunchDayStatusCommand command = (GetPunchDayStatusCommand) request.getCommand();
        Long queryTime = command.getQueryTime();
        Long punchDate = null != mGetPunchDayStatusResponse.getPunchDate() ? mGetPunchDayStatusResponse.getPunchDate() : System.currentTimeMillis();
        Date date = new Date(queryTime != null ? queryTime : punchDate);
        Date currentDate = new Date();

        return currentDate.getYear() == date.getYear() && currentDate.getMonth() == date.getMonth() && currentDate.getDate() == date.getDate();
    }

    /**
     * True only when this fragment is resumed and not finishing and, when hosted in a
     * PunchClockFragment, that parent reports resumed too; onStatusChange uses it to decide
     * whether to vibrate.
     */
    private boolean isResume(){
        boolean isResume = true;
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof PunchClockFragment){
            PunchClockFragment punchFragment = (PunchClockFragment)parentFragment;
            isResume = punchFragment.isResume();
        }

        return !isFinishing() && this.isResumed() && isResume;
    }

    /**
     * Its result is cached by api key in LocalPreferences and decides which area view
     * parseListPunchSupportAddress builds.
     */
    private void listPunchSupportAddress() {
        ListPunchSupportiveAddressCommand cmd = new ListPunchSupportiveAddressCommand();
        cmd.setEnterpriseId(mOrganizationId);
        RestRequestBase request = new ListPunchSupportiveAddressRequest(ModuleApplication.getContext(), cmd);
        request.setId(REQUEST_LIST_PUNCH_SUPPORT_ADDRESS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Hides the punch container for a day with no schedule.
     */
    private void meipaibanUI() {
        mRlContainer.setVisibility(View.GONE);
    }

    /**
     * Replaces the punch button with the in-content rule view labelled NOT_WORKTIME.
     */
    private void notWorkTimeUI() {
        setContentPunchRuleView(PunchType.NOT_WORKTIME);
    }

    /**
     * Reached for NOT_WORKDAY and both overtime types; for NOT_WORKDAY only the hide and the
     * listener apply. For overtime it shows the punch UI at once only if "oa_punch_date_times"
     * already equals this punch date, the value the item click below stores; otherwise the
     * container stays hidden until that click saves the date and opens the overtime UI.
     */
    private void notWorkdayUI() {
        mRlContainer.setVisibility(View.GONE);

        switch (mPunchType) {
            case OVERTIME_ON_DUTY:
            case OVERTIME_OFF_DUTY:
                if ((null != mGetPunchDayStatusResponse.getPunchDate() ? mGetPunchDayStatusResponse.getPunchDate() : PunchDateUtils.getTodayTime())
                        == Preferences.getLong(getContext(),"oa_punch_date_times", 0L)) {
                    overtimeDutyUI(mPunchType);
                    parseListPunchSupportAddress();
                }
                break;
        }

        // The listener is set for every type reaching here but acts only for the two overtime
        // types.
        mPunchRuleView.setOnItemClickListner(() -> {
            switch (mPunchType) {
                case OVERTIME_ON_DUTY:
                case OVERTIME_OFF_DUTY:
                    if (null != getContext()) {
                        long punchDate = null != mGetPunchDayStatusResponse.getPunchDate() ? mGetPunchDayStatusResponse.getPunchDate() : PunchDateUtils.getTodayTime();
                        Preferences.saveLong(getContext(), "oa_punch_date_times", punchDate);
                    }

                    overtimeDutyUI(mPunchType);
                    parseListPunchSupportAddress();
                    break;
            }
        });
    }

    /**
     * Shows the punch content when the current area view is in status 4, the same status
     * onStatusChange answers by showing the content, and the area panel otherwise; then labels the
     * button for off-duty with an empty time text.
     */
    private void offDutyUI() {
        boolean isInArea = null != mPunchStatusAreaView && mPunchStatusAreaView.getStatus() == 4;
        int punchIntervalNo = null == mGetPunchDayStatusResponse.getPunchIntervalNo() ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo();

        updateUIByPunchStatus(isInArea);

        getCommuterTime(punchIntervalNo, 1);
        mPunchTimeText = "";
        mPunchProgressView.setPunchTimeText(mPunchTimeText);
        mPunchProgressView.setPunchInterval("下班打卡");
    }

    /**
     * Same steps as offDutyUI with the on-duty label; mPunchTimeText is stored so a failed punch
     * can restore the button text.
     */
    private void onDutyUI() {
        boolean isInArea = null != mPunchStatusAreaView && mPunchStatusAreaView.getStatus() == 4;
        int punchIntervalNo = null != mGetPunchDayStatusResponse.getPunchIntervalNo() ? mGetPunchDayStatusResponse.getPunchIntervalNo() : 1;

        updateUIByPunchStatus(isInArea);

        getCommuterTime(punchIntervalNo, 0);
        // getCommuterTime(punchInterval, 0），punchInterval为第几段，getCommuterTime(punchInterval, 0）为第一条上班时间（调休）
        mPunchTimeText = "";
        mPunchProgressView.setPunchTimeText(mPunchTimeText);
        mPunchProgressView.setPunchInterval("上班打卡");

    }

    /**
     * Shows the container that notWorkdayUI hid and labels the button for sign-in or sign-out
     * depending on the overtime type.
     */
    private void overtimeDutyUI(PunchType punchType) {
        mRlContainer.setVisibility(View.VISIBLE);
        String txt = "";
        if(punchType.equals(PunchType.OVERTIME_ON_DUTY)){
            txt = "签到打卡";
        } else{
            txt = "签退打卡";
        }

        boolean isInArea = null != mPunchStatusAreaView && mPunchStatusAreaView.getStatus() == 4;

        updateUIByPunchStatus(isInArea);
        mPunchTimeText = "";
        mPunchProgressView.setPunchTimeText(mPunchTimeText);
        mPunchProgressView.setPunchInterval(txt);

    }

    /**
     * Reads resources through getResources and getContext, so the fragment must be attached. The
     * two text sizes are the end points of the row animation, and the two colours mark the current
     * row against the others.
     */
    private void parseArgument() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }

        mDimension20 = getResources().getDimension(R.dimen.sdk_text_size_xl);
        mDimension16 = getResources().getDimension(R.dimen.sdk_text_size_large);
        mColor104 = ContextCompat.getColor(getContext(), R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(getContext(), R.color.sdk_color_008);

        itemHeight = DensityUtils.dp2px(getContext(), 100f);
        martTopHeight = DensityUtils.dp2px(getContext(), 100f);
    }

    /**
     * Does nothing before a day status arrives or while the progress view is in state 2, the state
     * set after a successful punch, so a refresh cannot overwrite the success display. A null
     * mPunchType leads to the unset-rules UI.
     */
    private void parseGetPunchDayStatus() {
        if (null != mGetPunchDayStatusResponse && mPunchProgressView.getState() != 2) {
            mPunchRuleView.setPunchType(mPunchType);
            if (null == mPunchType) {
                unSetingRuleUI();
            } else {
                switch (mPunchType) {
                    case ON_DUTY:
                        onDutyUI();
                        break;
                    case OFF_DUTY:
                        offDutyUI();
                        break;
                    case NOT_WORKTIME:
                        notWorkTimeUI();
                        break;
                    case NOT_WORKDAY:
                        notWorkdayUI();
                        break;
                    case MEIPAIBAN:
                        meipaibanUI();
                        break;
                    case FINISH:
                        finishUI();
                        break;
                    case OVERTIME_ON_DUTY:
                        notWorkdayUI();
                        break;
                    case OVERTIME_OFF_DUTY:
                        notWorkdayUI();
                        break;
                    default:
                        defaultUI();
                        break;
                }
            }

            /**
             *  在getPunchDayStatusResponse.getExpiryTime时间点自动刷新数据，在这个时间点之前不用去请求。
             *  获取在getPunchDayStatusResponse.getExpiryTime到当前时间的时间差。
             */
            Long expiryTime = 0L;
            // Schedules one refresh at the response's expiry time, but only when that is more than
            // five minutes away. Example: expiry 12 minutes ahead gives flushDiff 720000 > 300000
            // and a request in 12 minutes; expiry 3 minutes ahead, or a null expiry read as 0,
            // schedules nothing.
            if (null != mGetPunchDayStatusResponse.getExpiryTime()) {
                expiryTime = mGetPunchDayStatusResponse.getExpiryTime();
            }
            long flushDiff = expiryTime - System.currentTimeMillis();

            long flushTime = 5 * 60 * 1000;
            if (flushDiff > flushTime) {
                if(!isFinishing()) {
                    mPunchTimeUpdateTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer tasks run on the timer's thread, so the request is handed to
                            // mHandler.
                            mHandler.post(() -> {
                                getPunchDayStatus(REQUEST_GET_PUNCH_DAY_STATUS);
                            });

                        }
                    }, flushDiff);
                }
            }
        }
    }

    /**
     * Builds the area view from the address list, setting bit 2 for any geo points and bit 1 for
     * any Wi-Fi entries. Example: both present gives 3 and the combined view; neither gives 0,
     * which also falls to the combined view. Runs only when addresses are loaded and either the
     * row refresh flow is active or the progress view is not in its post-success state.
     */
    private void parseListPunchSupportAddress() {
        if (mListPunchSupportiveAddressCommandResponse != null && (isUpdatePunchFinish || mPunchProgressView.getState() != 2) ) {
            List<PunchGeoPointDTO> geoPointDTOS = mListPunchSupportiveAddressCommandResponse.getGeoPoints();
            List<PunchWiFiDTO> wifiDTOS = mListPunchSupportiveAddressCommandResponse.getWifis();
            int punchDayStatusCode = 0;
            if (geoPointDTOS != null && geoPointDTOS.size() > 0) {
                punchDayStatusCode |= PUNCH_STATUS_AREA_CODE_GEO_POINT;
            }
            if (wifiDTOS != null && wifiDTOS.size() > 0) {
                punchDayStatusCode |= PUNCH_STATUS_AREA_CODE_WIFI;
            }
            // The previous view is released and removed first so only one area view listens and
            // shows at a time.
            if (null != mPunchStatusAreaView) {
                mPunchStatusAreaView.release();
                mAreaContainer.removeAllViews();
            }
            switch (punchDayStatusCode) {
                case PUNCH_STATUS_AREA_CODE_WIFI:
                    mPunchStatusAreaView = new WifiPunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse,mOrganizationId);
                    break;
                case PUNCH_STATUS_AREA_CODE_GEO_POINT:
                    mPunchStatusAreaView = new LocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse,mOrganizationId);
                    break;
                case PUNCH_STATUS_AREA_CODE_GEO_POINT | PUNCH_STATUS_AREA_CODE_WIFI:
                    mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse,mOrganizationId);
                    break;
                default:
                    mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse,mOrganizationId);
                    break;
            }
            mPunchStatusAreaView.setOnStatusChangeListener(this);
            View view = mPunchStatusAreaView.getView();
            // In the row refresh flow the view is built only to report status through
            // onStatusChange and is not added to the screen.
            if(!isUpdatePunchFinish){
                mAreaContainer.addView(view);
                // Posted so layout params exist; centres the panel in contentHeight assuming a
                // 135dp panel, clamped at 0. Example: contentHeight 1200 at density 2 gives (1200
                // - 270) * 0.5 = 465px.
                view.post( ()->{
                    int maxInroMargin = (int)((contentHeight - DensityUtils.dp2px(view.getContext(), 135)) * 0.5D);
                    maxInroMargin = maxInroMargin < 0 ? 0 :maxInroMargin;
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)view.getLayoutParams();
                    lp.topMargin = maxInroMargin;
                    view.setLayoutParams(lp);
                });
            }
        }
    }

    /**
     * Reuses the request the current area view prepares and only sets its punch type, so
     * mPunchStatusAreaView must exist. A FINISH day type is sent as OFF_DUTY, so a punch after the
     * day is finished goes out as an off-duty punch.
     */
    private void punchClock() {
        RestRequestBase request = mPunchStatusAreaView.getRequest();
        PunchClockCommand cmd = (PunchClockCommand) request.getCommand();
        Byte punchType;
        punchType = mGetPunchDayStatusResponse.getPunchType();
        if(punchType != null && punchType == PunchType.FINISH.getCode()){
            punchType = PunchType.OFF_DUTY.getCode();
        }
        cmd.setPunchType(punchType);
        request.setId(REQUEST_PUNCH_CLOCK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Rebuilds the rows after a post-punch status fetch. Unlike addPunchIntevalLogList it leaves
     * the list untouched when the new intervals are null or empty, and it passes true so
     * updateLogDtoUI uses the delayed refresh scroll.
     */
    private void refreshPunchHeadData(RestRequestBase request){

        boolean isTodayData = isPunchToday(request);
        List<PunchIntevalLogDTO> intervals = mGetPunchDayStatusResponse.getIntervals();
        if (null != intervals && !intervals.isEmpty()) {
            if(isTodayData){
                mTodayList.clear();
                mTodayList.addAll(intervals);
            }else{
                mYestardayList.clear();
                mYestardayList.addAll(intervals);
            }
        }

        updateLogDtoUI(true);
    }

    /**
     * Moves the highlight one row down after a punch: the current row shrinks into its completed
     * look and the next grows into the current look. OVERTIME_ON_DUTY skips this entirely and
     * OVERTIME_OFF_DUTY never scrolls. If the punched row was the last, a fresh status is fetched
     * instead of scrolling. Example: 4 rows and position 3 give childrenCount - 1 == 3, so
     * REQUEST_GET_PUNCH_SUCCESS_DAY_STATUS is sent.
     */
    private void refreshPunchHeadUI(PunchClockResponse response){
        int position = punchClockPosition;
        int childrenCount = mPunchScrollView.getChildrenCount();
        if(!PunchType.OVERTIME_ON_DUTY.equals(mPunchType)) {
            position = punchClockPosition;
            punchClockPosition = punchClockPosition + 1;
            View tagetView0 = mPunchScrollView.getChildrenView(position);
            View tagetView1 = mPunchScrollView.getChildrenView(punchClockPosition);
            boolean isScroll = true;
            if(!PunchType.OVERTIME_OFF_DUTY.equals(mPunchType)){
                if((childrenCount-1) == position){
                    isScroll = false;
                    getPunchDayStatus(REQUEST_GET_PUNCH_SUCCESS_DAY_STATUS);
                }

            }else{
                isScroll = false;
            }

            updateChildrenViewByAnim(tagetView0, false, response,isScroll);
            updateChildrenViewByAnim(tagetView1, true, response,isScroll);
        }

    }

    /**
     * Shows the in-content rule view for the given type and hides the punch button, so no punch
     * can start from this state.
     */
    private void setContentPunchRuleView(PunchType type) {
        mContentPunchRuleView.setPunchType(type);
        mContentPunchRuleView.setVisibility(View.VISIBLE);
        mPunchProgressView.getView().setVisibility(View.GONE);
    }

    /**
     * The message gives the normal off-duty time and adds a flexible-hours note when it differs
     * from the rule off-duty time of the current interval. Example: a normal time of 18:30 against
     * a rule time of 18:00 gets the note, equal strings do not. The "下班打卡" button punches with the
     * same steps as a direct punch; "取消" only closes.
     */
    private void showLeaveEarlyDialog(Long punchNormalTime){

        int punchInterval = null == mGetPunchDayStatusResponse.getPunchIntervalNo() ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo();
        String offDutyStr = PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(), punchNormalTime);
        String commuterTime = getCommuterTime(punchInterval, 1);
        String message = offDutyStr + " 下班";
        if(!commuterTime.equals(offDutyStr)){
            message+="（弹性上下班设置）";
        }

        new AlertDialog.Builder(mActivity)
                .setTitle("未到弹性下班时间")
                .setMessage(message)
                .setNegativeButton("下班打卡",(dialog, which) -> {
                    mPunchProgressView.update(1);
                    mPunchProgressView.setPunchTimeText("正在打卡...");
                    punchClock();
                }).setPositiveButton("取消",null).create().show();


    }

    /**
     * 规则配置错误
     */
    private void unSetingRuleUI() {
        mRlContainer.setVisibility(View.GONE);
    }

    /**
     * Animates one row between the current and the completed look over 250ms, driving a value from
     * 0 to 100 that scales the rule time and type name text. isScrollUp true grows the row and
     * colours it as current; false shrinks it and fills in the punch result. A null row is
     * skipped.
     */
    private void updateChildrenViewByAnim(View itemView, boolean isScrollUp, PunchClockResponse response,boolean isScroll) {
        if(itemView == null) return;
        TextView mTvRuleTime = (TextView)itemView.findViewById(R.id.tv_punch_rule_time);
        TextView mTvPunchTypeName = (TextView)itemView.findViewById(R.id.tv_punch_type_name);

        ImageView mIvPunchState = (ImageView)itemView.findViewById(R.id.iv_punch_state);
        TextView mTvPunchTime = (TextView)itemView.findViewById(R.id.tv_punch_time);
        TextView mTvPunchState = (TextView)itemView.findViewById(R.id.tv_punch_state);
        TextView mTvAutoPunch = (TextView)itemView.findViewById(R.id.tv_auto_punch);
        LinearLayout mllPunchInfo = (LinearLayout)itemView.findViewById(R.id.ll_punch_info);

        RelativeLayout mRlPunchProgress = (RelativeLayout)itemView.findViewById(R.id.relative_punch_progress);
        TextView mTvPunchRefresh = (TextView)itemView.findViewById(R.id.tv_punch_refresh);
        TextView mTvPunchProgressHint = (TextView)itemView.findViewById(R.id.tv_punch_progress_hint);
        ProgressBar mProgressBar = (ProgressBar)itemView.findViewById(R.id.pb_punch_progress);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(100);
        String statusStr = String.format("(%1$s)", getStatusStr(response.getClockStatus()));
        Byte clockStatus = null == response.getClockStatus() ? PunchStatus.NORMAL.getCode() : response.getClockStatus();
        String punchTime = response.getPunchTime();
        // Read before the animation starts; updateLogDtoUI shows tv_auto_punch only on merged
        // rows, so this picks the merged-row icon.
        boolean isAutomPunch = mTvAutoPunch.getVisibility() == View.VISIBLE;
        valueAnimator.addUpdateListener( (value)->{
            int mulitOffset = (int) value.getAnimatedValue();
            float dimension;
            // Example: with mDimension16 at 48px and mDimension20 at 60px, an animated value of 50
            // gives 48 + 12 * 50 / 100 = 54px when growing and 60 - 6 = 54px when shrinking.
            if (isScrollUp) {
                dimension = mDimension16 + ((mDimension20 - mDimension16) * mulitOffset / 100);
            } else {
                dimension = mDimension20 - ((mDimension20 - mDimension16) * mulitOffset / 100);
            }
            mTvRuleTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            mTvPunchTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isScrollUp) {
                    mIvPunchState.setImageResource(isAutomPunch ? R.drawable.punchlock_timeline_current_auto : R.drawable.punchlock_timeline_current);
                    mTvPunchState.setTextColor(mColor104);
                    mTvPunchTypeName.setTextColor(mColor104);
                    mTvPunchTime.setTextColor(mColor104);
                    mTvRuleTime.setTextColor(mColor104);
                } else {
                    // The completion icon is blue for a NORMAL result and orange otherwise; a null
                    // status was already read as NORMAL above.
                    if (clockStatus == PunchStatus.NORMAL.getCode()) {
                        mIvPunchState.setImageResource( R.drawable.punchlock_timeline_completed_blue);
                    } else {
                        mIvPunchState.setImageResource(R.drawable.punchlock_timeline_attention_orange);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isScrollUp) {
                    // For OVERTIME_OFF_DUTY the punch time and a sign-in suffix go into the type
                    // name; other types fill the time and status into the info line and make it
                    // visible.
                    if (PunchType.OVERTIME_OFF_DUTY.equals(mPunchType)) {
                        mTvPunchTypeName.setText(PunchDateUtils.changeStringHHmm(punchTime) + "签到成功");
                        mIvPunchState.setImageResource(R.drawable.punchlock_timeline_completed_grey);
                    } else {
                        mTvPunchState.setText(statusStr);
                        mTvPunchTime.setText(PunchDateUtils.changeStringHHmm(punchTime));
                        mllPunchInfo.setVisibility(View.VISIBLE);
                        mTvPunchState.setVisibility(View.VISIBLE);
                        mTvPunchTime.setVisibility(View.VISIBLE);

                        if (clockStatus == PunchStatus.NORMAL.getCode()) {
                            mIvPunchState.setImageResource(R.drawable.punchlock_timeline_completed_grey);
                        } else {
                            mIvPunchState.setImageResource(R.drawable.punchlock_timeline_attention_grey);
                        }
                    }


                    mTvPunchState.setTextColor(mColor008);
                    mTvPunchTypeName.setTextColor(mColor008);
                    mTvPunchTime.setTextColor(mColor008);
                    mTvRuleTime.setTextColor(mColor008);

                    /**
                     * 第一段是昨天的下班单独处理
                     */
                    if(yestardaySize > 0 && punchClockPosition == yestardaySize){
                        // Keeps this row's views in the fields so the row refresh flow and the
                        // cancel button can toggle them later.
                        mRlPunchProgress.setVisibility(View.VISIBLE);
                        PunchNormalFragment.this.mllPunchInfo = mllPunchInfo;
                        PunchNormalFragment.this.mTvPunchProgressHint = mTvPunchProgressHint;
                        PunchNormalFragment.this.mProgressBar = mProgressBar;
                        PunchNormalFragment.this.mTvPunchRefresh = mTvPunchRefresh;
                    }else{
                        mRlPunchProgress.setVisibility(View.GONE);
                    }
                }

                // Scrolls so the now-current row, at punchClockPosition, sits at the top, using
                // 300ms for both timing arguments.
                if(isScroll){
                    mPunchScrollView.setContentMarginTopHeight(martTopHeight);
                    mPunchScrollView.setMaxMarginTopHeight(punchClockPosition * itemHeight, 300L, 300L);
                }

            }
        });

        valueAnimator.setDuration(250);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    /**
     * Rebuilds every timeline row from the previous-day list followed by today's and hands them to
     * the scroll view. The first loop flattens the intervals into one log list, tags each log with
     * its interval number and merges a log into the previous one when both share a positive rule
     * time. The second loop inflates one row per log and decides date label, class header, state,
     * icon and divider lines. isRefersh only changes the final scroll.
     */
    private void updateLogDtoUI(boolean isRefersh) {
        List<PunchIntevalLogDTO> tmpPunchLogDtos = new ArrayList<>();
        if(!mYestardayList.isEmpty()){
            tmpPunchLogDtos.addAll(mYestardayList);
        }
        tmpPunchLogDtos.addAll(mTodayList);

        List<View> punchLogViews = new ArrayList<>();
        Integer punchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo();
        punchIntervalNo = null == punchIntervalNo ? 1 : punchIntervalNo;
        Byte punchTypeCode = mGetPunchDayStatusResponse.getPunchType();
        // The day's punch date, or now; later captured for the early-leave dialog in the row click
        // listener.
        long punchNormalTime = mGetPunchDayStatusResponse.getPunchDate() == null ? System.currentTimeMillis() : mGetPunchDayStatusResponse.getPunchDate();
        // A null day type is read as code 0 so the equals and comparison checks below do not hit
        // null.
        punchTypeCode = punchTypeCode == null ? 0 : punchTypeCode;
        PunchType currentPunchType = PunchType.fromCode(punchTypeCode);

        // Reset before the loops recompute them.
        punchClockPosition = 0;
        yestardaySize = 0;
        List<PunchLogDTO> punchLogDtos = new ArrayList<>();
        long lastRuleTime = -1;
        for (int i = 0; i < tmpPunchLogDtos.size(); i++) {
            PunchIntevalLogDTO dtos = tmpPunchLogDtos.get(i);
            Integer punchIntervalNo2 = dtos.getPunchIntervalNo();
            punchIntervalNo2 = null == punchIntervalNo2 ? 1 : punchIntervalNo2;
            List<PunchLogDTO> punchLogDTOS = dtos.getPunchLogs();
            // True for logs from the previous day's intervals, judged by position in the
            // concatenated list.
            boolean subPunchTaday = i < mYestardayList.size();

            for (int j = 0; j < punchLogDTOS.size(); j++) {
                PunchLogDTO punchLogDTO = punchLogDTOS.get(j);
                punchLogDTO.setPunchIntervalNo(punchIntervalNo2);
                //判断当前一条规则记录是否已经添加，上下班的班次为同一时间，只显示一条记录
                long ruleTime = punchLogDTO.getRuleTime() == null ? 0 : punchLogDTO.getRuleTime();
                // Example: interval 1 ends with an off-duty rule at 18:00 and interval 2 starts
                // with an on-duty rule at 18:00; the second log is not added, and the first
                // becomes one row labelled OFF_AND_ON_DUTY_STR carrying the second log's status,
                // time and texts. A null or 0 rule time never merges.
                if(ruleTime > 0 && lastRuleTime == ruleTime && !punchLogDtos.isEmpty()){
                    PunchLogDTO mTagetPunchLogDTO = punchLogDtos.get(punchLogDtos.size()-1);
                    mTagetPunchLogDTO.setPunchTypeDisplay(OFF_AND_ON_DUTY_STR);
                    mTagetPunchLogDTO.setClockStatus(punchLogDTO.getClockStatus());
                    mTagetPunchLogDTO.setStatusString(punchLogDTO.getStatusString());
                    mTagetPunchLogDTO.setPunchTime(punchLogDTO.getPunchTime());
                    mTagetPunchLogDTO.setCreateTypeString(punchLogDTO.getCreateTypeString());
                    // The merged row takes the later log's type and interval only when that log
                    // belongs to the day's current interval and type and comes from the previous
                    // day or there is no previous day, so the highlight search below can find it.
                    if((subPunchTaday || mYestardayList.isEmpty()) && punchIntervalNo2.equals(punchIntervalNo) && punchTypeCode.equals(punchLogDTO.getPunchType())){
                        mTagetPunchLogDTO.setPunchType(punchLogDTO.getPunchType());
                        mTagetPunchLogDTO.setPunchIntervalNo(punchIntervalNo2);
                    }

                    //记录第一段时间，是否有跨天的上下班记录
                    int tmpIndex = (i * 2 + j);
                    if(tmpIndex == mYestardayList.size()){
                        isBothClassLink = true;
                    }
                }else{
                    punchLogDtos.add(punchLogDTO);
                    lastRuleTime = ruleTime;
                    // Only rows actually added count, so merged logs do not raise yestardaySize.
                    if(subPunchTaday){
                        yestardaySize +=1;
                    }
                }
            }
        }

        boolean subPunchTaday = false;

        for (int i = 0; i < punchLogDtos.size(); i++) {

            // Rows below yestardaySize are treated as previous-day rows.
            subPunchTaday = i < yestardaySize;

            PunchLogDTO punchLogDTO = punchLogDtos.get(i);
            int punchInterval = punchLogDTO.getPunchIntervalNo() == null ? 1 : punchLogDTO.getPunchIntervalNo();
            PunchStatus stateType = PunchStatus.fromCode(punchLogDTO.getClockStatus());
            String state = "";
            if (null != punchLogDTO.getStatusString()) {
                state = punchLogDTO.getStatusString();
            }
            Byte punchType = punchLogDTO.getPunchType() == null ? 0 : punchLogDTO.getPunchType();
            PunchType currentType = PunchType.fromCode(punchType);
            String punchTypeName = "";
            if (punchLogDTO.getPunchTypeDisplay() != null) {
                punchTypeName = punchLogDTO.getPunchTypeDisplay();
            }
            Long punchTime = punchLogDTO.getPunchTime();
            // A log without a punch time shows "未打卡"; a null or 0 rule time leaves the rule time
            // text empty.
            String mPunchTime = null == punchTime ? "未打卡" : PunchUtils.getPreHHMMByTimestamp(new Date().getTime(), punchTime);

            long ruleTime = punchLogDTO.getRuleTime() == null ? 0 : punchLogDTO.getRuleTime();
            String mRuleTime = ruleTime == 0 ? "" : PunchUtils.getHHMMByMillisecond(ruleTime);
            String mRuleDate = "";

            // For today's rows a rule time more than a day ahead, by PunchUtils.isMoreOneDay, is
            // marked next day, and when the day itself is tomorrow every label moves one day
            // further; previous-day rows are marked yesterday unless the same check holds.
            if(!subPunchTaday){ //今日打卡记录
                if(isTomorrow){
                    mRuleDate = PunchUtils.isMoreOneDay(ruleTime) ? "后日" : "明日";
                }else{
                    if(PunchUtils.isMoreOneDay(ruleTime)){
                        mRuleDate = "明日";
                    }
                }

            }else{
                if(PunchUtils.isMoreOneDay(ruleTime)){
                    mRuleDate = "";
                }else{
                    mRuleDate = "昨日";
                }

            }

            // Inflated without a parent and collected; the scroll view receives the whole list
            // only after the loop.
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_punch_head, null);

            TextView mTvRuleTime = (TextView) itemView.findViewById(R.id.tv_punch_rule_time);
            TextView mTvRuleDate = (TextView) itemView.findViewById(R.id.tv_punch_rule_date);
            ImageView mIvLine1 = (ImageView) itemView.findViewById(R.id.iv_line_1);
            ImageView mIvLine2 = (ImageView) itemView.findViewById(R.id.iv_line_2);
            ImageView mIvPunchState = (ImageView) itemView.findViewById(R.id.iv_punch_state);
            TextView mTvPunchTypeName = (TextView) itemView.findViewById(R.id.tv_punch_type_name);
            TextView mTvPunchTime = (TextView) itemView.findViewById(R.id.tv_punch_time);
            TextView mTvPunchState = (TextView) itemView.findViewById(R.id.tv_punch_state);
            LinearLayout mllPunchInfo = (LinearLayout) itemView.findViewById(R.id.ll_punch_info);
            TextView mTvAutoPunch = (TextView) itemView.findViewById(R.id.tv_auto_punch);
            RelativeLayout mRlPunchProgress = (RelativeLayout) itemView.findViewById(R.id.relative_punch_progress);
            TextView mTvPunchRefresh = (TextView) itemView.findViewById(R.id.tv_punch_refresh);
            TextView mTvPunchProgressHint = (TextView) itemView.findViewById(R.id.tv_punch_progress_hint);
            ProgressBar mProgressBar = (ProgressBar) itemView.findViewById(R.id.pb_punch_progress);

            OAPunchClassView mClassView1 =  (OAPunchClassView) itemView.findViewById(R.id.oa_punch_class1);
            OAPunchClassView mClassView2 =  (OAPunchClassView) itemView.findViewById(R.id.oa_punch_class2);

            // Class headers appear only when both days have a class name: the first row shows the
            // previous day's name, plus today's when a merge linked the days; otherwise today's
            // name goes on the first today row.
            if(!TextUtils.isEmpty( mTodayClassName) && !TextUtils.isEmpty( mYestardayClassName)){
                if (i == 0) {
                    mClassView1.setVisibility(View.VISIBLE);
                    mClassView1.setTitle(mYestardayClassName);
                    if(isBothClassLink){
                        mClassView2.setVisibility(View.VISIBLE);
                        mClassView2.setTitle(mTodayClassName);
                    }

                }else if(!isBothClassLink && i == yestardaySize){
                    mClassView1.setVisibility(View.VISIBLE);
                    mClassView1.setTitle(mTodayClassName);
                }
            }

            mRlPunchProgress.setVisibility(View.GONE);

            // Copies the punch date into a final local that the click listener captures.
            long finalPunchNormalTime = punchNormalTime;
            // Tapping refresh on a row starts the row refresh flow: it swaps the info for a
            // progress hint, sets isUpdatePunchFinish and rebuilds the area view, whose status
            // then drives onStatusChange. On a FINISH day with a LEAVEEARLY result it asks first.
            // The listener reads the response current at tap time, not at build time.
            MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long punchNormalTime = mGetPunchDayStatusResponse.getPunchNormalTime();
                    PunchType punchType = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());

                    OAPunchStatistics.track(getContext(), OAPunchStatistics.A0007_0003, mOrganizationId);
                    if (punchType == PunchType.FINISH) {
                        Byte clockStatus = mGetPunchDayStatusResponse.getClockStatus();
                        if (null != clockStatus && clockStatus == PunchStatus.LEAVEEARLY.getCode()) {

                            new AlertDialog.Builder(mActivity)
                                    .setTitle("未到下班时间")
                                    .setMessage(PunchUtils.getPreHHMMByMillisecond(finalPunchNormalTime, punchNormalTime) + " 下班")
                                    .setNegativeButton("下班打卡", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mllPunchInfo.setVisibility(View.GONE);
                                            mTvPunchRefresh.setVisibility(View.GONE);
                                            mProgressBar.setVisibility(View.VISIBLE);
                                            mTvPunchProgressHint.setVisibility(View.VISIBLE);
                                            mTvPunchProgressHint.setText("检测所在位置...");
                                            isUpdatePunchFinish = true;
                                            parseListPunchSupportAddress();

                                        }
                                    })
                                    .setPositiveButton("取消",null).create().show();


                        }  else {
                            mllPunchInfo.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.VISIBLE);
                            mTvPunchProgressHint.setVisibility(View.VISIBLE);
                            mTvPunchRefresh.setVisibility(View.GONE);
                            mTvPunchProgressHint.setText("检测所在位置...");
                            isUpdatePunchFinish = true;
                            parseListPunchSupportAddress();
                        }

                    } else {
                        mllPunchInfo.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mTvPunchProgressHint.setVisibility(View.VISIBLE);
                        mTvPunchRefresh.setVisibility(View.GONE);
                        mTvPunchProgressHint.setText("检测所在位置...");
                        isUpdatePunchFinish = true;
                        parseListPunchSupportAddress();
                    }
                }
            };
            mTvPunchRefresh.setOnClickListener(mildClickListener);

            // Overtime rows put the sign-in or sign-out word in the rule time slot and the time
            // plus a success suffix in the type name; other rows fill time, rule time, date label
            // and type name separately.
            if (PunchType.OVERTIME_ON_DUTY.equals(currentType) || PunchType.OVERTIME_OFF_DUTY.equals(currentType)) {
                String size = PunchType.OVERTIME_ON_DUTY.equals(currentType) ? "签到" : "签退";
                mTvRuleTime.setText(size);
                mTvPunchTypeName.setText(punchTime != null && punchTime > 0 ? mPunchTime + size + "成功" : mPunchTime);

            } else {
                mTvPunchTime.setText(mPunchTime);

                mTvRuleTime.setText(mRuleTime);
                mTvRuleDate.setText(mRuleDate);
                mTvPunchTypeName.setText(punchTypeName);
            }

            // Merged rows are recognised by their label and get the tv_auto_punch badge, which
            // also picks their icons and dividers.
            boolean isAutomPunch = OFF_AND_ON_DUTY_STR.equals(punchTypeName);
            mTvAutoPunch.setVisibility(isAutomPunch ? View.VISIBLE : View.GONE);
            /**
             * 0 未打卡
             * 1 已打卡
             * 2 下一次打卡
             * 3 下班卡
             */
            int infoStatus = 0;
            if(yestardaySize > 0 && subPunchTaday){
                if(i == yestardaySize){
                    if(PunchType.FINISH.equals(currentPunchType)){
                        infoStatus = NEXT_PUNCH;
                        punchClockPosition = i;
                    }
                }
            }else{
                // Today's rows, and every row when there is no previous day, are classed by
                // interval: earlier intervals are PUNCHED, later ones stay NOT_PUNCH, and rows of
                // the current interval are checked against the day's type.
                if (punchInterval < punchIntervalNo) {
                    infoStatus = PUNCHED;
                } else if (punchInterval == punchIntervalNo) {
                    // On a FINISH day the off-duty row of the current interval becomes FINISH and
                    // its views are kept for the refresh flow; its other rows count as punched.
                    if(PunchType.FINISH.equals(currentPunchType)){
                        if(PunchType.OFF_DUTY.equals(currentType)){
                            infoStatus = FINISH;
                            this.mProgressBar = mProgressBar;
                            this.mTvPunchProgressHint = mTvPunchProgressHint;
                            this.mllPunchInfo = mllPunchInfo;
                            this.mTvPunchRefresh = mTvPunchRefresh;
                        }else{
                            infoStatus = PUNCHED;
                        }

                    }else{
                        // The row whose type equals the day's type is the next punch and sets
                        // punchClockPosition. Outside working time the on-duty row of the current
                        // interval is highlighted without moving punchClockPosition, and its other
                        // rows stay NOT_PUNCH. Otherwise type codes are compared: codes not below
                        // the day's are not yet punched, lower ones are punched.
                        if (punchTypeCode.equals(punchType)) {
                            infoStatus = NEXT_PUNCH;
                            punchClockPosition = i;
                        } else{

                            if(PunchType.NOT_WORKTIME.equals(currentPunchType)){
                                if(PunchType.ON_DUTY.equals(currentType)){
                                    infoStatus = NEXT_PUNCH;
                                }

                            }else if(punchType >= punchTypeCode.byteValue()){
                                infoStatus = NOT_PUNCH;
                            }else{
                                infoStatus = PUNCHED;
                            }

                        }
                    }
                }
            }

            int color = mColor008;
            int punchTypeCodePic = 0;

            // NEXT_PUNCH rows get the current colour and the large text size that
            // updateChildrenViewByAnim later shrinks from; FINISH rows also show the progress area
            // holding the refresh button.
            switch (infoStatus) {
                case PUNCHED:
                    color = mColor008;
                    punchTypeCodePic = stateType.equals(PunchStatus.NORMAL) ? R.drawable.punchlock_timeline_completed_grey : R.drawable.punchlock_timeline_attention_grey;
                    mllPunchInfo.setVisibility(View.VISIBLE);
                    break;
                case NOT_PUNCH:
                    color = mColor008;
                    punchTypeCodePic = R.drawable.punchlock_timeline_other_time;
                    mllPunchInfo.setVisibility(View.INVISIBLE);
                    break;
                case NEXT_PUNCH:
                    if (isAutomPunch) {
                        punchTypeCodePic = R.drawable.punchlock_timeline_current_auto;
                    } else {
                        punchTypeCodePic = R.drawable.punchlock_timeline_current;
                    }

                    color = mColor104;
                    mTvRuleTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sdk_text_size_xl));
                    mTvPunchTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sdk_text_size_xl));
                    mllPunchInfo.setVisibility(View.INVISIBLE);
                    break;
                case FINISH:
                    color = mColor008;
                    punchTypeCodePic = stateType.equals(PunchStatus.NORMAL) ? R.drawable.punchlock_timeline_completed_grey : R.drawable.punchlock_timeline_attention_grey;
                    mRlPunchProgress.setVisibility(View.VISIBLE);
                    mllPunchInfo.setVisibility(View.VISIBLE);
                    break;
            }

            mTvPunchTime.setTextColor(color);
            mTvPunchState.setTextColor(color);
            mTvRuleTime.setTextColor(color);
            mTvRuleDate.setTextColor(color);
            mTvPunchTypeName.setTextColor(color);

            mIvPunchState.setBackgroundResource(punchTypeCodePic);

            // 状态数据
            mTvPunchState.setText(String.format("(%1$s)", state));
            // The state text is hidden when the log carries no status string.
            mTvPunchState.setVisibility(TextUtils.isEmpty(state) ? View.GONE : View.VISIBLE);

            // 根据排序来显示分隔线
            int line2BlackGroud = R.drawable.oa_divide_vertical;
            int line1BlackGroud = R.drawable.oa_divide_vertical;

            // The first row has no line above and the last none below. Off-duty and on-duty rows
            // that are not merged use a gapped divider below and above respectively. An overtime
            // sign-in row shows only its lower line and a sign-out row only its upper line, and
            // the rows either side of the previous-day boundary drop the line facing that
            // boundary.
            if(i == 0){
                mIvLine1.setVisibility(View.INVISIBLE);
                mIvLine2.setVisibility(View.VISIBLE);
            }else{
                if (i != punchLogDtos.size() - 1) {
                    if(PunchType.OFF_DUTY.equals(currentType) && !isAutomPunch) {
                        line2BlackGroud = R.drawable.oa_gap_divide_vertical;
                    }else if(PunchType.ON_DUTY.equals(currentType) && !isAutomPunch) {
                        line1BlackGroud = R.drawable.oa_gap_divide_vertical;
                    }

                    if(isAutomPunch){
                        mIvLine1.setVisibility(View.VISIBLE);
                        mIvLine2.setVisibility(View.VISIBLE);
                    }else{
                        if(PunchType.OVERTIME_ON_DUTY.equals(currentType)){
                            mIvLine1.setVisibility(View.INVISIBLE);
                            mIvLine2.setVisibility(View.VISIBLE);
                        }else if(PunchType.OVERTIME_OFF_DUTY.equals(currentType)){
                            mIvLine1.setVisibility(View.VISIBLE);
                            mIvLine2.setVisibility(View.INVISIBLE);
                        }else if(yestardaySize > 0 && i == (yestardaySize-1)){
                            mIvLine1.setVisibility(View.VISIBLE);
                            mIvLine2.setVisibility(View.INVISIBLE);
                        }else if(yestardaySize > 0 && i == (yestardaySize)){
                            mIvLine1.setVisibility(View.INVISIBLE);
                            mIvLine2.setVisibility(View.VISIBLE);
                        }else{
                            mIvLine1.setVisibility(View.VISIBLE);
                            mIvLine2.setVisibility(View.VISIBLE);
                        }
                    }


                }else {
                    mIvLine1.setVisibility(View.VISIBLE);
                    mIvLine2.setVisibility(View.INVISIBLE);
                }
            }

            mIvLine1.setBackgroundResource(line1BlackGroud);
            mIvLine2.setBackgroundResource(line2BlackGroud);
            punchLogViews.add(itemView);
        }

        mPunchScrollView.addHeadContentViews(punchLogViews);

        long smoothDelay = 0;
        // A refresh delays the scroll by 1000ms and uses a 400ms second timing argument instead of
        // 0.
        if(isRefersh){
            smoothDelay = 1000;

        }
        // No scroll happens in the row refresh flow. Otherwise a first build always scrolls and a
        // refresh scrolls only for non-overtime days. Example: punchClockPosition 2 with 100dp
        // rows at density 3 gives a maximum top margin of 600px; a first-built OVERTIME_ON_DUTY
        // day scrolls to 0 with no top margin.
        if(!isUpdatePunchFinish && (!isRefersh || (!PunchType.OVERTIME_ON_DUTY.equals(currentPunchType)) && !PunchType.OVERTIME_OFF_DUTY.equals(currentPunchType))) {
            if (PunchType.OVERTIME_OFF_DUTY.equals(currentPunchType)) {
                mPunchScrollView.setContentMarginTopHeight(martTopHeight);
                mPunchScrollView.setMaxMarginTopHeight(punchClockPosition * itemHeight,0,smoothDelay);
            } else if (!isRefersh && PunchType.OVERTIME_ON_DUTY.equals(currentPunchType)) {
                mPunchScrollView.setContentMarginTopHeight(0);
                mPunchScrollView.setMaxMarginTopHeight(0,0,smoothDelay);
            } else {
                mPunchScrollView.setContentMarginTopHeight(martTopHeight);
                mPunchScrollView.setMaxMarginTopHeight(punchClockPosition * itemHeight,(isRefersh ? 400L : 0L), smoothDelay);
            }
        }
    }

    /**
     * Shows either the area panel or the punch content, never both, and hides the rule container
     * of mPunchRuleView in either case.
     */
    private void updateUIByPunchStatus(boolean isInArea) {
        if (isInArea) {
            mAreaContainer.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        } else {
            mAreaContainer.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        }
        mPunchRuleView.setRuleContainerVisiable(View.GONE);
    }

    /**
     * First-visit hook of the base fragment; the whole load starts here and not in onCreateView.
     */
    @Override
    public void lazyFetchData() {
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainer = (FrameLayout) inflater.inflate(R.layout.fragment_punch_normal, null);
        return mContainer;
    }

    /**
     * Cancels the pending refresh and calls onDestroy on the area view before the views go.
     */
    @Override
    public void onDestroyView() {
        if (mPunchTimeUpdateTimer != null) {
            mPunchTimeUpdateTimer.cancel();
        }
        if (null != mPunchStatusAreaView) {
            mPunchStatusAreaView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Returns true for every id, whichever branch ran.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_GET_PUNCH_DAY_STATUS:

                OAPunchStatistics.track(getContext(), OAPunchStatistics.A0007_0001, mOrganizationId);
                // Statistics are recorded for each day status with this id, timer refreshes
                // included.
                mGetPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();

                // A missing punch date falls back to now before isTomorrow is computed.
                mPunchDate = null != mGetPunchDayStatusResponse.getPunchDate() ? mGetPunchDayStatusResponse.getPunchDate() : System.currentTimeMillis();
                isTomorrow = PunchDateUtils.isTomorrow(mPunchDate);
                mPunchRuleView.setGetPunchDayStatusResponse(mGetPunchDayStatusResponse);
                mContentPunchRuleView.setGetPunchDayStatusResponse(mGetPunchDayStatusResponse);
                mPunchType = null != mGetPunchDayStatusResponse.getPunchType() ? PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType()) : null;
                this.isRequestPunchToday = isPunchToday(request);

                /**
                 *    为空直接当成正常获取数据。
                 */
                if (null == mPunchType) {
                    // A null type skips the timeline and the addresses and ends loading straight
                    // away; parseGetPunchDayStatus shows the unset-rules UI for it.
                    parseGetPunchDayStatus();
                    mProgress.loadingSuccess();
                } else if(isRequestPunchToday){
                    // A finished today shows only finishUI. Otherwise the UI is chosen, and if the
                    // address list arrived first it is rendered now and loading ends, because the
                    // address handler could not end loading before a day status existed.
                    if(mPunchType.equals(PunchType.FINISH)){
                        finishUI();
                    }else{
                        parseGetPunchDayStatus();
                        if (null != mListPunchSupportiveAddressCommandResponse) {
                            // Overtime types build their area later, in notWorkdayUI or from the
                            // rule view tap.
                            if(!this.mPunchType.equals(PunchType.OVERTIME_ON_DUTY) && !this.mPunchType.equals(PunchType.OVERTIME_OFF_DUTY)){
                                parseListPunchSupportAddress();
                            }

                            mProgress.loadingSuccess();
                        }
                        initPunchHeadData(mGetPunchDayStatusResponse,isRequestPunchToday);
                    }

                }else {
                    // A previous-day status is stored and followed by the today request; loading
                    // continues until that answer.
                    initPunchHeadData(mGetPunchDayStatusResponse,isRequestPunchToday);
                }
                break;
            case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS:
                // The parsed response is cached as JSON under the request's api key.
                mListPunchSupportiveAddressCommandResponse = ((PunchListPunchSupportiveAddressRestResponse) response).getResponse();

                // 保存已获取列表到本地
                LocalPreferences.saveString(mActivity, request.getApiKey(), GsonHelper.toJson(mListPunchSupportiveAddressCommandResponse));

                // Rendered here only when the day status is already in and is not overtime;
                // otherwise the day status handler renders it.
                if (null != mPunchType && !mPunchType.equals(PunchType.OVERTIME_ON_DUTY) && !mPunchType.equals(PunchType.OVERTIME_OFF_DUTY)) {
                    parseListPunchSupportAddress();
                }
                if (null != mGetPunchDayStatusResponse && isRequestPunchToday) {
                    mProgress.loadingSuccess();
                }
                break;
            case REQUEST_PUNCH_CLOCK:
                // Vibrates on every completed punch response, before any of its codes are checked.
                vibrator();

                PunchClockRestResponse punchLogRestResponse = (PunchClockRestResponse) response;
                // Only error code 200 with a SUCESS punch code counts as success; code 200 with
                // another punch code shows a failure toast and restores the button, and any other
                // error code gets no further handling here.
                if (punchLogRestResponse.getErrorCode() == 200) {
                    PunchClockResponse punchLogResponse = ((PunchClockRestResponse) response).getResponse();
                    if (punchLogResponse.getPunchCode() == ClockCode.SUCESS.getCode()) {
                        try {
                            // If the time cannot be parsed the exception is printed and neither
                            // the success state nor the row update follows.
                            Date date = YYYYMMDD_HHMMSS_FORMAT.parse(punchLogResponse.getPunchTime());

                            String dateTxt = HHMM_FORMAT.format(date);
                            // The punch type that was sent picks the text; only an overtime
                            // sign-in shows a success message with the time.
                            Byte clockType = ((PunchClockCommand) request.getCommand()).getPunchType();
                            if (clockType == null) {
                                mPunchProgressView.setPunchTimeText("");
                            }else if (clockType == PunchType.OVERTIME_ON_DUTY.getCode()) {
                                mPunchProgressView.setPunchTimeText("签到成功 " + dateTxt);
                            } else if(clockType == PunchType.OVERTIME_OFF_DUTY.getCode()){
                                mPunchProgressView.setPunchTimeText("");
                            }else{
                                mPunchProgressView.setPunchTimeText("");
                            }

                            // State 2 stops parseGetPunchDayStatus and the non-refresh path of
                            // parseListPunchSupportAddress from redrawing; the area view is
                            // released once the punch is done.
                            mPunchProgressView.update(2);
                            mPunchStatusAreaView.release();

                            // The row refresh flow fetches a fresh status; the normal flow
                            // animates to the next row.
                            if(isUpdatePunchFinish){
                                getPunchDayStatus(REQUEST_GET_PUNCH_SUCCESS_DAY_STATUS);
                            }else{
                                refreshPunchHeadUI(punchLogResponse);
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastManager.show(mActivity, R.string.punch_fail);
                        mPunchProgressView.update(0);
                        mPunchProgressView.setPunchTimeText(mPunchTimeText);
                    }
                }
                break;
            case REQUEST_GET_TODAY_PUNCH_DAY_STATUS:
                GetPunchDayStatusResponse todayResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();

                // When the first status is dated tomorrow: for on-duty, off-duty and finished days
                // the previous-day list is dropped and the first response's intervals become
                // today's rows; for other types the today response replaces the first one but
                // keeps its punch date, and the header is closed.
                if (isTomorrow) {
                    if (PunchType.ON_DUTY.equals(mPunchType) || PunchType.OFF_DUTY.equals(mPunchType) || PunchType.FINISH.equals(mPunchType)) {
                        mYestardayList.clear();
                        mTodayList.clear();
                        List<PunchIntevalLogDTO> intervals = mGetPunchDayStatusResponse.getIntervals();
                        if (null != intervals && !intervals.isEmpty()) {
                            mTodayList.addAll(intervals);
                        }

                        mTodayClassName = mGetPunchDayStatusResponse.getTimeRuleName();
                        updateLogDtoUI(false);
                        parseGetPunchDayStatus();

                    } else {

                        mGetPunchDayStatusResponse = todayResponse;
                        mGetPunchDayStatusResponse.setPunchDate(mPunchDate);

                        finishUI();
                    }
                } else {
                    // Otherwise today's rows are built from this response, and a finished day
                    // shows the not-working rule view in place of the button.
                    if(null != todayResponse){
                        initPunchHeadData(todayResponse,isPunchToday(request));
                    }
                    if(PunchType.FINISH.equals(mPunchType)){
                        setContentPunchRuleView(PunchType.NOT_WORKTIME);
                    }else{
                        parseGetPunchDayStatus();
                    }

                }

                // Same deferred address rendering as in the first-status branch; loading ends here
                // when the addresses are already in.
                if (null != mListPunchSupportiveAddressCommandResponse) {
                    if(!this.mPunchType.equals(PunchType.OVERTIME_ON_DUTY) && !this.mPunchType.equals(PunchType.OVERTIME_OFF_DUTY)){
                        parseListPunchSupportAddress();
                    }
                    mProgress.loadingSuccess();
                }

                break;

            // After a punch, a finished today only closes the header; anything else rebuilds the
            // rows with the refresh scroll.
            case REQUEST_GET_PUNCH_SUCCESS_DAY_STATUS:
                mGetPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
                mPunchType = null != mGetPunchDayStatusResponse.getPunchType() ? PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType()) : null;
                if (isPunchToday(request) && PunchType.FINISH.equals(mPunchType)) {
                    finishUI();
                } else {
                    refreshPunchHeadData(request);
                }

                break;
        }
        return true;
    }

    /**
     * Detaches the callback so nothing more from this request reaches the fragment. For the two
     * loading requests code 10010 shows the unset-rules UI and ends loading; other codes show the
     * error page, whose retry runs initData again.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_GET_PUNCH_DAY_STATUS:
            case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS: {
                if (errorCode == 10010) {
                    unSetingRuleUI();
                    mProgress.loadingSuccess();
                    return true;
                }
                mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "获取数据失败", "重试");
                break;
            }
            // A failed punch restores the button to state 0 with its stored text, vibrates and
            // picks a toast by error code, with 13000 showing none; unknown codes choose the text
            // by the current overtime type.
            case REQUEST_PUNCH_CLOCK:
                mPunchProgressView.update(0);
                mPunchProgressView.setPunchTimeText(mPunchTimeText);

                vibrator();

                switch (errorCode) {
                    case 10001:
                        ToastManager.show(mActivity,R.string.punch_fail);
                        return true;
                    case 13000:
                        return true;
                    case 10006:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_unconnected);
                        return true;
                    case 10007:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_wrong);
                        return true;
                    case 10008:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_wrong_and_out_of_range);
                        return true;
                    case 10010:
                        ToastManager.show(mActivity, R.string.punch_exception_rule_unset);
                        return true;
                    default:
                        switch (mPunchType) {
                            case OVERTIME_ON_DUTY:
                                ToastManager.show(mActivity, getString(R.string.overtime_on_duty_fail));
                                break;
                            case OVERTIME_OFF_DUTY:
                                ToastManager.show(mActivity, getString(R.string.overtime_off_duty_fail));
                                break;
                            default:
                                ToastManager.show(mActivity, R.string.punch_fail_normal);
                                break;
                        }
                        return true;
                }
            case REQUEST_GET_TODAY_PUNCH_DAY_STATUS:
                // Returning false leaves a failed today request to the default handling.
                return false;
        }
        return false;
    }

    /**
     * A request that quits detaches its callback; the loading requests show the network-blocked
     * page, whose retry runs initData, and a punch restores the button.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_GET_PUNCH_DAY_STATUS:
                    case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS:
                        mProgress.networkblocked();
                        break;
                    case REQUEST_PUNCH_CLOCK:
                        mPunchProgressView.update(0);
                        mPunchProgressView.setPunchTimeText(mPunchTimeText);
                        break;
                }
        }
    }

    /**
     * Ignores status until the day type is known; outside the row refresh flow, types whose codes
     * lie strictly between OFF_DUTY and OVERTIME_ON_DUTY ignore it too.
     */
    @Override
    public void onStatusChange(byte status) {
        if (null == mPunchType) {
            return;
        }
        if(!isUpdatePunchFinish){
            if(mPunchType.getCode() > PunchType.OFF_DUTY.getCode() && mPunchType.getCode() < PunchType.OVERTIME_ON_DUTY.getCode()){
                return;
            }
        }

        boolean isResume = isResume();
        boolean isUserAndOff = false;
        boolean isOverTime = false;
        if(null != mGetPunchDayStatusResponse && null != mGetPunchDayStatusResponse.getPunchType()){
            Byte punchTypee = mGetPunchDayStatusResponse.getPunchType();
            isUserAndOff = (punchTypee == PunchType.ON_DUTY.getCode() || punchTypee == PunchType.OFF_DUTY.getCode())?true:false;
            isOverTime = (punchTypee == PunchType.OVERTIME_ON_DUTY.getCode() || punchTypee == PunchType.OVERTIME_OFF_DUTY.getCode())?true:false;
        }

        // Vibration is allowed only while this fragment and any PunchClockFragment parent are
        // resumed and the day type is on-duty, off-duty or one of the overtime types.
        isUserAndOff = isResume && (isUserAndOff || isOverTime);
        if(isUpdatePunchFinish){
            // In the row refresh flow status 4 punches at once, while 5, 1 or 3 release the area
            // view and offer a retry, which rebuilds the area view, or a cancel, which restores
            // the row's info and refresh button; any other value is ignored.
            if (status == 4) {
                mPunchStatusAreaView.release();
                mTvPunchProgressHint.setText("在范围内，正在打卡...");
                punchClock();
            } else if (status == 5 || status == 1 || status == 3) {
                mPunchStatusAreaView.release();

                new AlertDialog.Builder(mActivity)
                        .setTitle("未在打卡范围内")
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                parseListPunchSupportAddress();
                            }
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            if(null != mllPunchInfo){

                                mllPunchInfo.setVisibility(View.VISIBLE);
                                mTvPunchRefresh.setVisibility(View.VISIBLE);

                                mProgressBar.setVisibility(View.GONE);
                                mTvPunchProgressHint.setVisibility(View.GONE);

                            }


                        }).show();

            }

        }else{
            // Outside that flow status 4 shows the punch content, 5 shows the area panel, and
            // anything else shows the area panel with a vibration for status 3 only.
            if (status == 4) {
                if (isUserAndOff) {
                    vibrator();
                }

                mAreaContainer.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                mPunchRuleView.setRuleContainerVisiable(View.GONE);
            } else if (status == 5) {
                mAreaContainer.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
                mPunchRuleView.setRuleContainerVisiable(View.GONE);

            } else {
                mAreaContainer.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
                mPunchRuleView.setRuleContainerVisiable(View.GONE);
                /**
                 *  范围外震动
                 */
                if (status == 3 && isUserAndOff) {
                    vibrator();
                }
            }
        }


    }

    /**
     * Stores the listener called from the scroll view's onFinish; without one nothing is reported.
     */
    public void setOnPunchCompleteListener(OnPunchCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retrying from the error page restarts both loading requests.
     */
    @Override
    public void todoAfterError() {
        initData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }


    /**
     * Stores the URL even when the views are not built yet; initData applies it again once they
     * are. The visibility change is posted to the view's queue and always moves both rule links
     * together.
     */
    public void updateRuleUI(String url) {
        mPunchRuleURL = url;
        if(null == mTvPunchRuleUrl){
            return;
        }
        mTvPunchRuleUrl.post(()->{
            if (!Utils.isNullString(mPunchRuleURL)) {
                mTvPunchRuleUrl.setVisibility(View.VISIBLE);
                mTvHomeRuleUrl.setVisibility(View.VISIBLE);
            } else {
                mTvPunchRuleUrl.setVisibility(View.GONE);
                mTvHomeRuleUrl.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Does nothing when the activity is gone or finishing or has no vibrator. The pattern waits
     * 100ms, vibrates for 400ms and, with repeat index -1, plays once.
     */
    public void vibrator() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(new long[]{100, 400}, -1);
            }
        }
    }

    /**
     * Receives the bundle built in the scroll view's onFinish, holding the organisation id and the
     * day status JSON.
     */
    public interface OnPunchCompleteListener {
        void onPunchComplete(Bundle bundle);
    }

}
