/*
 * Shows one meeting reservation and lets the user act on it: end or cancel the meeting, ask for or
 * cancel leave, add or edit minutes, and open edit screens from the toolbar menu. onCreate runs
 * parseArgument, initView, initListener and initData in that order, and initData either renders a
 * detail passed as JSON in the extras or fetches it by reservation id. Each of the five requests
 * carries one of the integer ids below and reports back through onRestComplete, onRestError or
 * onRestStateChanged, which switch on that id. updateMeetingDetailUI is the main renderer: it
 * reads the shared dto and sets colors, texts and visibility by meeting status and by whether the
 * current user is the sponsor or manager. Child screens report back through onActivityResult and
 * the event bus subscribers at the end, which mostly re-fetch the detail or re-render the stored
 * dto.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.adapter.OAMeetingDetailAttendStatusAdapter;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.rest.AskForLeaveRequest;
import com.taltevo.android.oa.meeting.rest.CancelLeaveRequest;
import com.taltevo.android.oa.meeting.rest.CancelMeetingReservationRequest;
import com.taltevo.android.oa.meeting.rest.EndMeetingReservationRequest;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationDetailRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingFileView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.AskForLeaveCommand;
import com.taltevo.rest.meeting.CancelLeaveCommand;
import com.taltevo.rest.meeting.CancelMeetingReservationCommand;
import com.taltevo.rest.meeting.EndMeetingReservationCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingLeaveType;
import com.taltevo.rest.meeting.MeetingLeaveTypeDTO;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own UiProgress.Callback, so retries from the empty and error pages land here, and
 * as the RestCallback for every request it sends.
 */
public class OAMeetingDetailActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    /**
     * Request ids passed to setId on each request; the three callbacks switch on request.getId()
     * to tell the calls apart, so each value must stay distinct.
     */
    public static final int MEETING_RECORD_DETAIL = 0;
    public static final int CANCEL_MEETING_RESERVATION = 1;
    public static final int END_MEETING_RESERVATION = 2;
    public static final int ASK_FOR_LEAVE_REQUEST = 3;
    public static final int CANCEL_LEAVE_REQUEST = 4;

    public Toolbar mToolbar;
    /**
     * Color of the status bar, toolbar and detail header; starts as mColor008 and is reassigned by
     * status on every render, then applied through setActivityBgColor.
     */
    public int mBgColor;
    public int mColor155;
    public int mColor008;
    public int mColor099;
    public int mColorTheme;
    /**
     * Filled by a post in initView after the first layout, so the scroll listener compares against
     * 0 until then.
     */
    public int actionbarHeight;
    public int statusBarHeight;
    /**
     * Reservation id sent with every request; read from the extras, then overwritten from
     * dto.getId() on each render, falling back to 0 when the dto has no id.
     */
    public long mId;
    /**
     * Tracks whether the toolbar title is showing, so the scroll listener calls
     * setDisplayShowTitleEnabled only when the state actually flips.
     */
    public boolean isShowTitle;
    public UiProgress mProgress;
    /**
     * Read by onPrepareOptionsMenu. It is set to false at the start of each render and is true
     * only for status 2 when the user is sponsor or manager; detail load errors with the listed
     * codes clear it too.
     */
    public boolean showMenu = false;
    /**
     * Defaults to the workbench organization; initData replaces it only when the organizationId
     * extra is present.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Set by every call to updateLeaveUIByReason. Null or empty means the user has not asked for
     * leave, so the leave button opens the reason sheet; otherwise the button sends a cancel-leave
     * request.
     */
    public String mLeaveReason;
    /**
     * Built on first use from mAskForLeaveReasons and kept afterwards, so a later render with a
     * different reason list does not rebuild it.
     */
    public BottomDialog mBottomDialog;
    /**
     * Leave reasons from the last render; the bottom dialog item id is the index into this list.
     */
    public List<MeetingLeaveTypeDTO> mAskForLeaveReasons;

    public FrameLayout mFlContainer;      // 无数据，无网络
    public LinearLayout mllContainer;     // 有数据，有网络
    public NestedScrollView mNsvContainer;
    public LinearLayout mllOAMeetingDetailContainer;
    public ImageView mIvHeadDivide;
    public TextView mTvOAMeetingDetailTitle;  //会议标题
    public TextView mTvOAMeetingDetailStatus; //会议状态
    public TextView mTvOAMeetingDetailDate;   //会议时间
    public TextView mTvOAMyMeetingRoomTitle;  //会议地点
    public TextView mTvOAMeetingDetailAttendee; //与会人员
    // 会议总结
    public LinearLayout mllOAMeetingSummaryContainer;
    public LinearLayout mllOAMeetingAddSummary;
    public TextView mTvOAMeetingAddSummary;
    public TextView mTvOAMeetingNotSummary;
    public LinearLayout mllOAMeetingSummaryDetailContainer;
    public TextView mTvOAMeetingSummaryName;
    public TextView mTvOAMeetingSummaryMore;
    public TextView mTvOAMeetingSummaryTime;
    public LinearLayout mllOAMeetingSummaryCopyPeople;
    public TextView mTvOAMeetingSummaryCopyPeople;
    public TextView mTvOAMeetingDetailSummary;
    public TextView mTvOAMeetingDetailChange;
    public FrameLayout mFlOAMeetingDetailChange;
    public ImageView mIvOAMeetingEditMinutes;
    // 我参与的会议
    public FrameLayout mFlAttendMeetingPeopleStatus;
    /**
     * Leave block for the current user; its title, text and button label switch between the
     * no-leave and on-leave wording in updateLeaveUIByReason.
     */
    public LinearLayout mllAskForLeave;   //请假
    public TextView mTvLeaveTitle;
    public TextView mTvLeaveContent;
    public SubmitMaterialButton mSmbLeave;
    public LinearLayout mllAttendMeetingStatus;    //已参会不参会
    public LinearLayout mllMeetingAttendStatusTitle; // 参会状态
    public RecyclerView mRvAttendMeetingStatus;
    public OAMeetingDetailAttendStatusAdapter mStatusAdapter;    // 参会状态适配器
    public LinearLayout mllAttendMeetingPeopleStatus;  // 参会人员的状态
    /**
     * Four fixed name and member slots filled in order by updateAttendeeStatusUI; slot i shows
     * element i of the attend-status list.
     */
    public TextView[] mTvAttendStatusNames;
    public TextView[] mTvAttendPeoples;
    public LinearLayout mllMeetingFileContainer;
    public LinearLayout mllMeetingFileContent;
    /**
     * Minutes metadata cached on each render that has minutes, so updateSummaryMoreUI can refill
     * the expanded section without going back to the dto.
     */
    public String operatorName = ""; //人名
    public String memberNamesSummary = ""; //抄送人
    public long operateDateTime; //编辑时间

    // 会议材料
    public TextView mTvMeetingContent;
    /**
     * Two separate file views, one for meeting material and one for minutes attachments, each
     * added once to its container during initView and refilled with bindData.
     */
    public OAMeetingFileView meetingFileView;
    // 会议纪要
    public TextView mTvMinutesFileLabel;
    public LinearLayout mllMinutesFileContainer;
    public LinearLayout mllMinutesFileContent;
    public TextView mTvMinuteFileTitle;
    // 会议材料、会议纪要
    public RelativeLayout mRlMeetingMaterail;      // 会议材料
    /**
     * Shown when the material area is clipped to 192dp; clicking its label hides it and restores
     * WRAP_CONTENT height.
     */
    public RelativeLayout mRlShowAllMaterail;      //展开全部
    public TextView mTvShowAllMaterail;            //展开全部

    public OAMeetingFileView minutesFileView;

    /**
     * Null until a detail arrives or is parsed from the extras. Each successful load replaces it,
     * while the end-meeting result and the minutes events change it in place and re-render.
     */
    public MeetingReservationDetailDTO dto;  // 一些更新操作需要这个dto拿去请求服务器

    /**
     * Registered under a route with organizationId and meetingReservationId as long parameters;
     * the bundle is copied into the intent extras unchanged, and initData reads those same keys.
     */
    @Router(value = {"meeting-reservation/meeting-detail"},
            longParams = {"organizationId", "meetingReservationId"})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_detail);
        initialize();
    }

    private void initialize() {
        // parseArgument must run first because initView tints drawables with mColorTheme and
        // initToolbar paints mBgColor; initData runs last because it may render into the views
        // that initView looks up.
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // Resolves the palette chosen by status on each render: 099 while in progress, 155 when
        // about to start, 008 otherwise and as the starting color.
        mColor155 = ContextCompat.getColor(this, R.color.sdk_color_155);
        mColor008 = ContextCompat.getColor(this, R.color.sdk_color_008);
        mColor099 = ContextCompat.getColor(this, R.color.sdk_color_099);
        mColorTheme = ContextCompat.getColor(this, R.color.sdk_color_theme);
        mBgColor = mColor008;
    }

    private void initView() {
        // The toolbar is set up first because later steps, including the posted height read, call
        // getSupportActionBar.
        initToolbar();
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mllOAMeetingDetailContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_detail_container);

        mIvHeadDivide = (ImageView) findViewById(R.id.iv_head_divide);
        mTvOAMeetingDetailTitle = (TextView) findViewById(R.id.tv_oa_meeting_detail_title);
        mTvOAMeetingDetailStatus = (TextView) findViewById(R.id.tv_oa_meeting_detail_status);
        mTvOAMeetingDetailDate = (TextView) findViewById(R.id.tv_oa_meeting_detail_date);
        mTvOAMyMeetingRoomTitle = (TextView) findViewById(R.id.tv_oa_my_meeting_room_title);
        mTvOAMeetingDetailAttendee = (TextView) findViewById(R.id.tv_oa_meeting_detail_attendee);

        mllOAMeetingSummaryContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_summary_container);
        mllOAMeetingAddSummary = (LinearLayout) findViewById(R.id.ll_oa_meeting_add_summary);
        mTvOAMeetingAddSummary = (TextView) findViewById(R.id.tv_oa_meeting_add_summary);
        mTvOAMeetingNotSummary = (TextView) findViewById(R.id.tv_oa_meeting_not_summary);
        mllOAMeetingSummaryDetailContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_summary_detail_container);
        mTvOAMeetingSummaryName = (TextView) findViewById(R.id.tv_oa_meeting_summary_name);
        mTvOAMeetingSummaryMore = (TextView) findViewById(R.id.tv_oa_meeting_summary_more);
        mTvOAMeetingSummaryTime = (TextView) findViewById(R.id.tv_oa_meeting_summary_time);
        mllOAMeetingSummaryCopyPeople = (LinearLayout) findViewById(R.id.ll_oa_meeting_summary_copy_people);
        mTvOAMeetingSummaryCopyPeople = (TextView) findViewById(R.id.tv_oa_meeting_summary_copy_people);
        mTvOAMeetingDetailSummary = (TextView) findViewById(R.id.tv_oa_meeting_minutes_content);
        mTvOAMeetingDetailChange = (TextView) findViewById(R.id.tv_oa_meeting_detail_change);
        mFlOAMeetingDetailChange = (FrameLayout) findViewById(R.id.fl_oa_meeting_detail_change);
        mIvOAMeetingEditMinutes = (ImageView) findViewById(R.id.iv_oa_meeting_edit_minutes);

        mFlAttendMeetingPeopleStatus = (FrameLayout) findViewById(R.id.fl_attend_meeting_people_status);
        mllAskForLeave = (LinearLayout) findViewById(R.id.ll_ask_for_leave);
        mTvLeaveTitle = (TextView) findViewById(R.id.tv_oa_meeting_detail_leave_title);
        mTvLeaveContent = (TextView) findViewById(R.id.tv_oa_meeting_detail_leave_content);
        mSmbLeave = (SubmitMaterialButton) findViewById(R.id.smb_leave);
        mllAttendMeetingStatus = (LinearLayout) findViewById(R.id.ll_attend_meeting_status);
        mllMeetingAttendStatusTitle = (LinearLayout) findViewById(R.id.ll_meeting_attend_status_title);
        mRvAttendMeetingStatus = (RecyclerView) findViewById(R.id.rv_oa_meeting_attend_meeting_status);
        // Status adapter laid out as a four-column grid with nested scrolling off, so the outer
        // NestedScrollView scrolls the whole page in one motion.
        mStatusAdapter = new OAMeetingDetailAttendStatusAdapter();
        mRvAttendMeetingStatus.setNestedScrollingEnabled(false);
        mRvAttendMeetingStatus.setLayoutManager(new GridLayoutManager(this, 4));
        mRvAttendMeetingStatus.setAdapter(mStatusAdapter);
        // 参会人员
        mllAttendMeetingPeopleStatus = (LinearLayout) findViewById(R.id.ll_attend_meeting_people_status);
        // The four name views and four people views are gathered into parallel arrays, so
        // updateAttendeeStatusUI can fill them by index.
        TextView peopleStatusName1 = (TextView) findViewById(R.id.tv_attend_status_name_1);
        TextView peopleStatusName2 = (TextView) findViewById(R.id.tv_attend_status_name_2);
        TextView peopleStatusName3 = (TextView) findViewById(R.id.tv_attend_status_name_3);
        TextView peopleStatusName4 = (TextView) findViewById(R.id.tv_attend_status_name_4);
        TextView People1 = (TextView) findViewById(R.id.tv_attend_people_1);
        TextView People2 = (TextView) findViewById(R.id.tv_attend_people_2);
        TextView People3 = (TextView) findViewById(R.id.tv_attend_people_3);
        TextView People4 = (TextView) findViewById(R.id.tv_attend_people_4);
        mTvAttendStatusNames = new TextView[]{peopleStatusName1, peopleStatusName2, peopleStatusName3, peopleStatusName4};
        mTvAttendPeoples = new TextView[]{People1, People2, People3, People4};

        mllMeetingFileContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_detail_meeting_file_container);
        mllMeetingFileContent = (LinearLayout) findViewById(R.id.ll_oa_meeting_detail_meeting_file_content);
        initOAMeetingFileView();

        mTvMeetingContent = (TextView) findViewById(R.id.tv_oa_meeting_meeting_content);
        mTvMinutesFileLabel = (TextView) findViewById(R.id.tv_oa_meeting_minutes_file_label);
        mllMinutesFileContainer = (LinearLayout) findViewById(R.id.ll_oa_meeting_minutes_file_container);
        mllMinutesFileContent = (LinearLayout) findViewById(R.id.ll_oa_meeting_minutes_file_content);
        mTvMinuteFileTitle = (TextView) findViewById(R.id.tv_oa_meeting_minutes_file_title);
        // mutate gives this label its own drawable state, so tinting it does not tint other users
        // of the same resource; setBounds is needed because setCompoundDrawables draws with the
        // bounds already set.
        Drawable drawable = getResources().getDrawable(R.drawable.meeting_summary_attachment_btn).mutate();
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TintUtils.tintDrawable(drawable, mColorTheme);
        mTvMinutesFileLabel.setCompoundDrawables(drawable, null, null, null);
        initOAMinutesFileView();

        mRlMeetingMaterail = (RelativeLayout) findViewById(R.id.rl_meeting_material);
        mRlShowAllMaterail = (RelativeLayout) findViewById(R.id.rl_show_all_materail);
        mTvShowAllMaterail = (TextView) findViewById(R.id.tv_show_all_materail);
        // Same tint-and-bounds steps for the arrow on the show-all label, placed on the right
        // side.
        Drawable smDrawable = getResources().getDrawable(R.drawable.meeting_list_histroy_unfold_icon).mutate();
        smDrawable.setBounds(0, 0, smDrawable.getMinimumWidth(), smDrawable.getMinimumHeight());
        TintUtils.tintDrawable(smDrawable, mColorTheme);
        mTvShowAllMaterail.setCompoundDrawables(null, null, smDrawable, null);

        // UiProgress switches between the status page in mFlContainer (loading, empty, error, no
        // network) and the content in mllContainer.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mllContainer);

        // Posted so the heights are read after layout; before the toolbar is measured its height
        // reads as 0.
        mIvHeadDivide.post(() -> {
            actionbarHeight = getSupportActionBar().getHeight();
            statusBarHeight = DensityUtils.getStatusBarHeight(OAMeetingDetailActivity.this);
        });
    }

    private void initListener() {
        // Every clickable view shares one listener, which branches on the view id.
        mTvOAMeetingDetailChange.setOnClickListener(mildClickListener);
        mTvOAMeetingSummaryMore.setOnClickListener(mildClickListener);
        mllOAMeetingAddSummary.setOnClickListener(mildClickListener);
        mIvOAMeetingEditMinutes.setOnClickListener(mildClickListener);
        mTvMinutesFileLabel.setOnClickListener(mildClickListener);
        mSmbLeave.setOnClickListener(mildClickListener);
        mTvShowAllMaterail.setOnClickListener(mildClickListener);
        mllMeetingAttendStatusTitle.setOnClickListener(mildClickListener);
        // Opens the attendee list filtered by the tapped status id, with a null id sent as 0; it
        // uses the same request code 10007 as the status title row, so either path refreshes in
        // onActivityResult.
        mStatusAdapter.setOnItemClickListener(dto -> {
            byte attendStatus = dto.getId() == null ? (byte) 0 : dto.getId().byteValue();
            //跳转到列表页面
            OAMeetingAttendStatusDetailActivity.actionActivityForResult(OAMeetingDetailActivity.this,
                    10007, mOrganizationId, mId, attendStatus);
        });
        // 监听滑动
        mNsvContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int i, int i1, int i2, int i3) {
                int[] outLocation = new int[2];
                mIvHeadDivide.getLocationOnScreen(outLocation);
                // The title appears once the divider under the header scrolls above the bottom of
                // the toolbar. Example: a 24px status bar and a 56px toolbar give a threshold of
                // 80; the divider at y=79 shows the title, and at y=80 it hides it again.
                boolean visible = outLocation[1] < statusBarHeight + actionbarHeight;
                if (visible && !isShowTitle) {
                    isShowTitle = true;
                    getSupportActionBar().setDisplayShowTitleEnabled(isShowTitle);
                } else if (!visible && isShowTitle) {
                    isShowTitle = false;
                    getSupportActionBar().setDisplayShowTitleEnabled(isShowTitle);
                }
            }
        });
    }

    /**
     * Handles all page clicks by view id; each branch either toggles a section, opens a dialog,
     * starts a child screen with a request code, or sends a request.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_oa_meeting_summary_more) {
                // A visible copy-people row means the section is expanded, so passing true
                // collapses it and false expands it; the button toggles between the two.
                boolean show = mllOAMeetingSummaryCopyPeople.getVisibility() == View.VISIBLE ? true : false;
                updateSummaryMoreUI(show);
            } else if (v.getId() == R.id.tv_oa_meeting_detail_change) {
                // Only statuses 1 and 2 open a confirmation dialog; for any other status the click
                // does nothing, and updateMeetingDetailUI hides the button for them anyway.
                byte attendStatus = dto.getStatus() == null ? 0 : dto.getStatus();
                if (attendStatus == 1) {
                    // 如果是进行中， 则显示结束会议
                    showEndDialog();
                } else if (attendStatus == 2) {
                    // 如果是即将开始， 则显示取消会议
                    showCancelDialog();
                }

            } else if (v.getId() == R.id.ll_oa_meeting_add_summary) {    // 添加会议纪要
                // Adding minutes hands over the whole detail as JSON plus the organization id; a
                // RESULT_OK under 10005 makes onActivityResult re-fetch the page.
                Bundle changeBundle = new Bundle();
                changeBundle.putString("MeetingReservationDetailDTO", GsonHelper.toJson(dto));
                changeBundle.putLong("organizationId",mOrganizationId);
                OAMinutesEditActivity.actionActivityForResult(10005, OAMeetingDetailActivity.this, changeBundle);
            } else if (v.getId() == R.id.iv_oa_meeting_edit_minutes) {  // 编辑会议纪要
                // Editing sends only the minutes DTO as JSON under its own key, and returns
                // through the same 10005 refresh.
                Bundle changeBundle = new Bundle();
                changeBundle.putLong("organizationId",mOrganizationId);
                MeetingRecordDetailInfoDTO infoDTO = dto.getMeetingRecordDetailInfoDTO();
                if (dto != null) {
                    changeBundle.putString("oa_minutes_detail_dto", GsonHelper.toJson(infoDTO));
                }
                OAMinutesEditActivity.actionActivityForResult(10005, OAMeetingDetailActivity.this, changeBundle);
            } else if (v.getId() == R.id.tv_oa_meeting_minutes_file_label) { //滚动会议纪要所在地方
                // Posted so the title's screen position is read after layout. The scroll distance
                // is the title's y minus the toolbar, the status bar and a 10dp gap, which leaves
                // the title just below the toolbar; for example y=1200, toolbar 168, status 72 and
                // gap 30 give dy=930.
                mTvMinuteFileTitle.post(() -> {
                    int[] outLocation = new int[2];
                    mTvMinuteFileTitle.getLocationOnScreen(outLocation);
                    // 离title的下面高度
                    int subMinute = DensityUtils.dp2px(OAMeetingDetailActivity.this, 10.0F);
                    int actionbar = DensityUtils.getActionBarHeight(OAMeetingDetailActivity.this);
                    int status = DensityUtils.getStatusBarHeight(OAMeetingDetailActivity.this);
                    int dy = outLocation[1] - actionbar - status - subMinute;
                    mNsvContainer.smoothScrollBy(0, dy);
                });
            } else if (v.getId() == R.id.smb_leave) {   //请假取消请假操作
                // The button's action follows mLeaveReason: no recorded reason means ask for
                // leave, a recorded one means cancel it.
                if (TextUtils.isEmpty(mLeaveReason)) {
                    showLeaveReasonDialog();
                } else {
                    cancelLeaveRequest();
                }

            } else if (v.getId() == R.id.tv_show_all_materail) {
                // Expanding removes the clip set by the post in updateMeetingDetailUI and hides
                // the show-all row.
                mRlShowAllMaterail.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = mRlMeetingMaterail.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; //修改布局高度为自适应
                mRlMeetingMaterail.setLayoutParams(layoutParams); //重新设置进去，展开完成
            } else if (v.getId() == R.id.ll_meeting_attend_status_title) {  // 查看参与会议状态
                // 跳转后若修改了状态， 各个状态要刷新
                OAMeetingAttendStatusDetailActivity.actionActivityForResult(OAMeetingDetailActivity.this,
                        10007, mOrganizationId, mId, 0L);
            }
        }
    };

    /**
     * Adds the file view's root to its container once; bindData fills it on each render that has
     * material files.
     */
    private void initOAMeetingFileView() {
        meetingFileView = new OAMeetingFileView(this);
        View meetingFileLayout = meetingFileView.getView();
        mllMeetingFileContent.addView(meetingFileLayout);
    }

    private void initOAMinutesFileView() {
        minutesFileView = new OAMeetingFileView(this);
        View minutesFileLayout = minutesFileView.getView();
        mllMinutesFileContent.addView(minutesFileLayout);
    }

    /**
     * Nothing is loaded when the intent has no extras. A JSON detail is used only when no
     * reservation id came in, so an id forces a server fetch even if JSON is also present: id 0
     * with JSON renders at once, while id 42 fetches.
     */
    private void initData() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // getLong returns 0 when the key is absent, which is what selects the JSON path.
            mId = arguments.getLong("meetingReservationId");
            mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
            String meetingReservationDetailDTO = arguments.getString("MeetingReservationDetailDTO", "");
            if (mId == 0 && !TextUtils.isEmpty(meetingReservationDetailDTO)) {     // 传入了会议数据时， 直接用这数据加载
                dto = GsonHelper.newGson().fromJson(meetingReservationDetailDTO, MeetingReservationDetailDTO.class);
                updateMeetingDetailUI(dto);
            } else {
                getMeetingReservationDetail();
            }
        }
    }


    /**
     * The title starts hidden; the scroll listener shows it once the header scrolls under the
     * toolbar.
     */
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActivityBgColor(mBgColor);
    }

    //动态修改状态栏/toolbar背景色
    private void setActivityBgColor(int color) {
        // Status bar and toolbar always receive the same color, so the header reads as one colored
        // block.
        StatusBarCompat.setStatusBarColor(this, color);
        mToolbar.setBackgroundColor(color);

    }

    // 我的会议：获取会议信息
    private void getMeetingReservationDetail() {

        // Shows the loading page and sends the detail request; the response is handled under
        // MEETING_RECORD_DETAIL in onRestComplete or onRestError.
        mProgress.loading();
        GetMeetingReservationDetailCommand cmd = new GetMeetingReservationDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);
        GetMeetingReservationDetailRequest request = new GetMeetingReservationDetailRequest(this, cmd);
        request.setId(MEETING_RECORD_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // 取消会议
    private void cancelMeetingReservationRequest() {
        // Shows no progress while pending; success toasts, posts an event and closes the screen,
        // and failures are handled by code in onRestError.
        CancelMeetingReservationCommand cmd = new CancelMeetingReservationCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);
        CancelMeetingReservationRequest request = new CancelMeetingReservationRequest(this, cmd);
        request.setId(CANCEL_MEETING_RESERVATION);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Success does not re-fetch; onRestComplete marks the stored dto as ended and re-renders it.
     */
    private void endMeetingReservationRequest() {
        EndMeetingReservationCommand cmd = new EndMeetingReservationCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);
        EndMeetingReservationRequest request = new EndMeetingReservationRequest(this, cmd);
        request.setId(END_MEETING_RESERVATION);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Puts the leave button into its busy state first; every outcome for this request (complete,
     * error or quit) calls hideLoadingProgress.
     */
    private void askForLeaveRequest(String reason, Byte leaveType) {
        showLoadingProgress("操作中");
        AskForLeaveCommand cmd = new AskForLeaveCommand();
        cmd.setReason(reason);
        // The chosen reason is sent both as the reason and as the leave type name.
        cmd.setLeaveTypeName(reason); //此处设置请假理由
        cmd.setMeetingReservationId(mId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setLeaveType(leaveType);
        AskForLeaveRequest request = new AskForLeaveRequest(this, cmd);
        request.setId(ASK_FOR_LEAVE_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void cancelLeaveRequest() {
        showLoadingProgress("操作中");
        CancelLeaveCommand cmd = new CancelLeaveCommand();
        cmd.setMeetingReservationId(mId);
        cmd.setOrganizationId(mOrganizationId);
        CancelLeaveRequest request = new CancelLeaveRequest(this, cmd);
        request.setId(CANCEL_LEAVE_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Paired with hideLoadingProgress: the button is set to state 2 while a leave request is
     * pending and back to state 1 afterwards.
     */
    private void showLoadingProgress(String text) {
        showProgress(text);
        mSmbLeave.updateState(2);
    }

    private void hideLoadingProgress() {
        hideProgress();
        mSmbLeave.updateState(1);
    }

    /**
     * Thin wrappers over UiProgress that pick the icon and text for each page state.
     */
    public void loadSuccess() {
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议室", null);
    }

    /**
     * Puts the server's error message on the empty page instead of the generic text.
     */
    public void loadMeetingErrorCode(String errorMsg) {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, errorMsg, null);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    /**
     * Only QUIT is handled: the detail load shows the no-network page, the other requests toast a
     * retry message, and the leave requests also clear the busy button.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case MEETING_RECORD_DETAIL:
                        netwrokBlock();
                        break;
                    case CANCEL_MEETING_RESERVATION:
                        ToastManager.show(this, R.string.net_error_wait_retry);
                        break;
                    case END_MEETING_RESERVATION:
                        ToastManager.show(this, R.string.net_error_wait_retry);
                        break;
                    case ASK_FOR_LEAVE_REQUEST:
                    case CANCEL_LEAVE_REQUEST:
                        hideLoadingProgress();
                        ToastManager.show(this, R.string.net_error_wait_retry);
                        break;
                }
                break;
        }
    }

    /**
     * Needs mAskForLeaveReasons from an earlier render. A null name is shown as an empty string,
     * and item id i is the index into the list, which the click handler uses to find the DTO.
     */
    private void showLeaveReasonDialog() {
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
            for (int i = 0; i < mAskForLeaveReasons.size(); i++) {
                String name = mAskForLeaveReasons.get(i).getName() == null ? "" : mAskForLeaveReasons.get(i).getName();
                BottomDialogItem gotoInItem = new BottomDialogItem(i, name, 0);
                items.add(gotoInItem);
            }
            mBottomDialog = new BottomDialog(this, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    // Ignores a missing item or an index that no longer fits the list.
                    if (item == null || item.getId() >= mAskForLeaveReasons.size()) {
                        return;
                    }

                    MeetingLeaveTypeDTO selectedDto = mAskForLeaveReasons.get(item.getId());
                    Byte leaveType = selectedDto.getLeaveType();
                    MeetingLeaveType meetingLeaveType = MeetingLeaveType.fromCode(leaveType);
                    // The OTHER type opens a screen to type a reason under request 10006; any
                    // other type sends the request at once with the type's name as the reason.
                    if (meetingLeaveType != null && meetingLeaveType.equals(MeetingLeaveType.OTHER)) { // 填写其它理由的跳转
                        OAMeetingLeaveReasonActivity.actionActivityForResult(10006, OAMeetingDetailActivity.this,
                                mId, mOrganizationId);
                    } else {
                        askForLeaveRequest(selectedDto.getName(), leaveType);
                    }
                }
            });
            mBottomDialog.setMessage("请选择请假原因");
        }
        mBottomDialog.show();
    }

    /**
     * The change button and its frame always share one visibility.
     */
    private void setOAMeetingDetailChange(int visibleflag) {
        mTvOAMeetingDetailChange.setVisibility(visibleflag);
        mFlOAMeetingDetailChange.setVisibility(visibleflag);
    }

    // 结束会议
    private void showEndDialog() {
        // Cancelable confirmation; confirming sends the end request, and declining just closes the
        // dialog.
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
        infoDialog.setCancelable(true);
        infoDialog.setTitle("结束会议");
        infoDialog.setMessage("确认结束会议？");
        infoDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                return;
            }
        });
        infoDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // 请求结束会议
                endMeetingReservationRequest();
            }
        });
        infoDialog.show();
    }

    // 取消会议
    private void showCancelDialog() {
        // Same flow as the end dialog, but confirming sends the cancel request.
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
        infoDialog.setCancelable(true);
        infoDialog.setTitle("取消会议");
        infoDialog.setMessage("确认取消会议？");
        infoDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                return;
            }
        });
        infoDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // 请求取消会议
                cancelMeetingReservationRequest();
            }
        });
        infoDialog.show();
    }

    /**
     * Cannot be dismissed without the button; confirming closes the whole screen.
     */
    private void showFinishDialog(String title, String content) {
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
        infoDialog.setCancelable(false);
        infoDialog.setTitle(title);
        infoDialog.setMessage(content);
        infoDialog.setPositiveButton("知道了", (dialog, which) -> {
            dialog.cancel();
            finish();
        });
        infoDialog.show();
    }

    // 显示没有权限
    private void showNotPermissionDialog(String title) {
        // Confirming re-fetches the detail so the page reflects the user's current rights.
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
        infoDialog.setTitle(title);
        infoDialog.setMessage("你无权执行此操作");
        infoDialog.setCancelable(false);
        infoDialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                getMeetingReservationDetail();
            }
        });
        infoDialog.show();
    }

    /**
     * Shows the server message and re-fetches on confirm, so the page catches up with a state that
     * changed on the server.
     */
    private void showRefreshDialog(String title, String erroeMsg) {
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
        infoDialog.setCancelable(false);
        infoDialog.setTitle(title);
        infoDialog.setMessage(erroeMsg);
        infoDialog.setPositiveButton("知道了", (dialog, which) -> {
            dialog.cancel();
            getMeetingReservationDetail();
        });
        infoDialog.show();
    }

    // 取消会议失败： 会议已结束则刷新页面， 已开始则关闭页面
    private void showMeetingCancleDialog(boolean isOver) {
        // true re-fetches the page (meeting already over); false closes it (meeting already
        // started).
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
        infoDialog.setTitle("取消失败");
        infoDialog.setMessage(isOver ? "该会议已结束" : "该会议已开始");
        infoDialog.setCancelable(false);
        infoDialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                if (isOver) {
                    getMeetingReservationDetail();
                } else {
                    finish();
                }
            }
        });
        infoDialog.show();
    }

    // 更新会议室UI
    private void updateMeetingDetailUI(MeetingReservationDetailDTO dto) {
        // Renders everything from the passed dto. It also sets mId, mAskForLeaveReasons and the
        // status adapter data as side effects, then picks colors and sections by status and ends
        // by refreshing the options menu.
        String subject = dto.getSubject();
        //次dto是当前活动的会议室对象，用于更新操作
        mId = dto.getId() == null ? 0 : dto.getId();
        long meetingDate = dto.getMeetingDate();
        long expectBeginTime = dto.getExpectBeginTime();
        long expectEndTime = dto.getExpectEndTime();
        String meetingRoomName = dto.getMeetingRoomName();
        String memberNamesSummary = dto.getMemberNamesSummary();
        byte status = dto.getStatus();
        String showStatus = dto.getShowStatus();
        // 谁可以编辑，请假等操作
        long sponsonerUserId = dto.getMeetingSponsorUserId() == null ? 0 : dto.getMeetingSponsorUserId();
        long managerUserId = dto.getMeetingManagerUserId() == null ? 0 : dto.getMeetingManagerUserId();
        long currentId = UserCacheSupport.get(this).getId() == null ? 0 : UserCacheSupport.get(this).getId();
        // True when the current user is sponsor or manager. A null id is read as 0, so a null user
        // id also matches a dto whose sponsor or manager id is null.
        boolean isContains = sponsonerUserId == currentId ? true : managerUserId == currentId ? true : false;
        // 纪要
        MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO = dto.getMeetingRecordDetailInfoDTO();
        // 会议材料附件
        List<MeetingAttachmentDTO> minuteAttachments = dto.getMeetingAttachments();
        // Null or empty content becomes "", which later hides the content text.
        String recodeContent = TextUtils.isEmpty(dto.getContent()) ? "" : dto.getContent();
        // 参会者状态,请假还是不参会
        mAskForLeaveReasons = dto.getMeetingLeaveTypeDTOS();
        // 当前用户参会状态
        MeetingInvitationDTO invitationDTO = dto.getCurUserInvitationDTO();
        String reason = invitationDTO == null ? null : invitationDTO.getAskForLeaveReason();
        // 参会状态(已参会 不参会 未定)
        List<MeetingAttendStatusDTO> attend = dto.getMeetingAttendStatusDTOS();
        // The grid receives the status list on every render, even for statuses that hide its
        // section.
        mStatusAdapter.setDatas(attend);

        // The leave section is set up first; the status 4 branch below then sets the same two
        // visibilities again.
        updateLeaveUIByReason(isContains, status, reason);
        setTitle(subject);
        mTvOAMeetingDetailTitle.setText(subject);
        mTvOAMeetingDetailStatus.setText(showStatus);
        mTvOAMeetingDetailDate.setText(DateHelper.getMyMeetingDate(meetingDate, expectBeginTime, expectEndTime));
        mTvOAMyMeetingRoomTitle.setText(meetingRoomName);
        mTvOAMeetingDetailAttendee.setText(memberNamesSummary);


        //会议材料展示
        mTvMeetingContent.setText(recodeContent);
        mTvMeetingContent.setVisibility(TextUtils.isEmpty(recodeContent) ? View.GONE : View.VISIBLE);
        if (minuteAttachments != null && !minuteAttachments.isEmpty()) {
            meetingFileView.bindData(minuteAttachments, false);
            mllMeetingFileContainer.setVisibility(View.VISIBLE);
        } else {
            mllMeetingFileContainer.setVisibility(View.GONE);
        }
        // The material area is hidden only when both the text and the file list are empty.
        mRlMeetingMaterail.setVisibility(TextUtils.isEmpty(recodeContent) &&
                mllMeetingFileContainer.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        // The show-all row is hidden again, so it comes back only when the new content is tall
        // enough.
        mRlShowAllMaterail.setVisibility(View.GONE);
        // A reload measures the material afresh, not inside the 192dp clip of the last load.
        ViewGroup.LayoutParams materialParams = mRlMeetingMaterail.getLayoutParams();
        materialParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRlMeetingMaterail.setLayoutParams(materialParams);

        // Posted so getHeight reflects the WRAP_CONTENT layout. If 192dp converts to 576px, a
        // measured 600px is clipped to 576 with the show-all row shown, 576 itself is also
        // clipped, and 500 is left as is.
        mRlMeetingMaterail.post(() -> {
            ViewGroup.LayoutParams layoutParams = mRlMeetingMaterail.getLayoutParams();
            int realHeight = mRlMeetingMaterail.getHeight();
            int expectHeight = StaticUtils.dpToPixel(192);
            if (realHeight >= expectHeight) {
                mRlShowAllMaterail.setVisibility(View.VISIBLE);
                layoutParams.height = expectHeight;
                mRlMeetingMaterail.setLayoutParams(layoutParams); //重新设置进去
            }
        });

        // Reset before the switch so that only the status 2 branch can turn the menu on.
        showMenu = false;
        switch (status) {
            // In progress: the change button reads as end meeting and only the sponsor or manager
            // sees it; the minutes section is hidden.
            case 1: // 进行中
                mBgColor = mColor099;
                mTvOAMeetingDetailChange.setText("结束会议");
                setOAMeetingDetailChange(isContains ? View.VISIBLE : View.GONE);
                mllOAMeetingSummaryContainer.setVisibility(View.GONE);
                break;
            // About to start: the same button reads as cancel meeting, and the sponsor or manager
            // also gets the edit menu.
            case 2: // 即将开始
                mBgColor = mColor155;
                showMenu = isContains;
                mTvOAMeetingDetailChange.setText("取消会议");
                setOAMeetingDetailChange(isContains ? View.VISIBLE : View.GONE);
                mllOAMeetingSummaryContainer.setVisibility(View.GONE);
                break;
            // Ended: the minutes section shows, and the change button is hidden for everyone.
            case 3: // 已结束
                mBgColor = mColor008;
                mllOAMeetingSummaryContainer.setVisibility(View.VISIBLE);
                setOAMeetingDetailChange(View.GONE);
                // With no minutes yet, the sponsor or manager sees the add entry and everyone else
                // sees the no-minutes text.
                if (meetingRecordDetailInfoDTO == null) {
                    mllOAMeetingAddSummary.setVisibility(isContains ? View.VISIBLE : View.GONE);
                    mTvOAMeetingNotSummary.setVisibility(isContains ? View.GONE : View.VISIBLE);
                    mllOAMeetingSummaryDetailContainer.setVisibility(View.GONE);
                    mIvOAMeetingEditMinutes.setVisibility(View.GONE);
                } else {  // 已存在纪要后的需要显示的Layout
                    mllOAMeetingAddSummary.setVisibility(View.GONE);
                    mTvOAMeetingNotSummary.setVisibility(View.GONE);
                    mllOAMeetingSummaryDetailContainer.setVisibility(View.VISIBLE);
                    mIvOAMeetingEditMinutes.setVisibility(isContains ? View.VISIBLE : View.GONE);

                    // These are cached in fields so updateSummaryMoreUI can reuse them when the
                    // user expands the section.
                    operateDateTime = meetingRecordDetailInfoDTO.getOperateDateTime();
                    operatorName = TextUtils.isEmpty(meetingRecordDetailInfoDTO.getOperatorName()) ? "" : meetingRecordDetailInfoDTO.getOperatorName();
                    // An empty copy list is shown as "无" (none) rather than left blank.
                    this.memberNamesSummary = TextUtils.isEmpty(meetingRecordDetailInfoDTO.getMemberNamesSummary()) ? "无" : meetingRecordDetailInfoDTO.getMemberNamesSummary();
                    String contentSummary = TextUtils.isEmpty(meetingRecordDetailInfoDTO.getContent()) ? "" : meetingRecordDetailInfoDTO.getContent();
                    List<MeetingAttachmentDTO> attachments = meetingRecordDetailInfoDTO.getMeetingAttachments();
                    mTvOAMeetingSummaryName.setText(operatorName);
                    mTvOAMeetingSummaryTime.setText(String.format("编辑于：%1$s", DateUtils.changeDate2String3(new Date(operateDateTime))));
                    mTvOAMeetingSummaryCopyPeople.setText(this.memberNamesSummary);
                    mTvOAMeetingDetailSummary.setText(contentSummary);
                    if (attachments != null && !attachments.isEmpty()) {
                        mllMinutesFileContainer.setVisibility(View.VISIBLE);
                        mTvMinutesFileLabel.setVisibility(View.VISIBLE);
                        // The label shows only the count, and the title shows it in brackets, for
                        // example 3 attachments give "3" and "附件（3）".
                        mTvMinutesFileLabel.setText(String.valueOf(attachments.size()));
                        // 附件（3）
                        mTvMinuteFileTitle.setText(String.format("附件（%1$d）", attachments.size()));
                        minutesFileView.bindData(attachments, false);
                    } else {
                        mllMinutesFileContainer.setVisibility(View.GONE);
                        mTvMinutesFileLabel.setVisibility(View.GONE);
                    }

                    // Attendee rows are filled only when minutes exist, and the section is then
                    // collapsed to its short form.
                    updateAttendeeStatusUI(dto.getMeetingAttendStatusDTOS());
                    updateSummaryMoreUI(true);
                }
                break;
            // Status 4 hides the change button and minutes; the sponsor or manager sees the
            // attendance block, and the leave block is hidden for everyone.
            case 4:
                mBgColor = mColor008;
                setOAMeetingDetailChange(View.GONE);
                mllOAMeetingSummaryContainer.setVisibility(View.GONE);
                if (isContains) {
                    mllAttendMeetingStatus.setVisibility(View.VISIBLE);
                    mllAskForLeave.setVisibility(View.GONE);
                } else {
                    mllAttendMeetingStatus.setVisibility(View.GONE);
                    mllAskForLeave.setVisibility(View.GONE);
                }
                break;
            // Any other status uses the neutral color and hides both the change button and the
            // minutes.
            default:
                mBgColor = mColor008;
                setOAMeetingDetailChange(View.GONE);
                mllOAMeetingSummaryContainer.setVisibility(View.GONE);
                break;
        }

        // 动态设置状态栏及toolbar背景颜色
        setActivityBgColor(mBgColor);
        //设置详情区域背景色
        mllOAMeetingDetailContainer.setBackgroundColor(mBgColor);
        // Makes the system call onPrepareOptionsMenu again, which reads the new showMenu.
        invalidateOptionsMenu();
    }

    // 参会人员状态Layout发生改变， 刷新该块内容， 可拆分开
    private void updateAttendeeStatusUI(List<MeetingAttendStatusDTO> attendStatus) {
        // 参会人员状态Layout更新
        for (int i = 0; i < mTvAttendStatusNames.length; i++) {
            // Fills the four fixed slots in order. A slot beyond the list shows "无" but keeps its
            // previous status name; for example a two-item list fills slots 0 and 1 with "name："
            // and the members, and slots 2 and 3 show "无".
            String memberNamesSummary = "无";
            if (attendStatus != null && attendStatus.size() > i) {
                MeetingAttendStatusDTO dto = attendStatus.get(i);
                String attendTypeSummary = dto.getName() == null ? "" : dto.getName();
                memberNamesSummary = TextUtils.isEmpty(dto.getMembersSummaryName()) ? "无" : dto.getMembersSummaryName();
                mTvAttendStatusNames[i].setText(attendTypeSummary + "：");
                mTvAttendPeoples[i].setText(memberNamesSummary);
            } else {
                mTvAttendPeoples[i].setText(memberNamesSummary);
            }
        }
    }

    // 根据当前人是否参会， 以及是否请假的需要显示的界面
    private void updateLeaveUIByReason(boolean isContainPerson, int status, String reason) {
        // Also called after leave results and from onActivityResult with false and 2, which shows
        // the leave block as for a non-organizer of an upcoming meeting.
        mLeaveReason = reason;  // 记录当前请假原因
        // No reason gives the attend-on-time wording with a leave button; a reason shows "已请假" (on
        // leave) with the reason and a cancel-leave button.
        if (TextUtils.isEmpty(reason)) {
            mTvLeaveTitle.setText("请准时参加会议");
            mTvLeaveContent.setText("时间冲突？");
            mSmbLeave.setText("请假");
        } else {
            mTvLeaveTitle.setText("已请假");
            mTvLeaveContent.setText(reason);
            mSmbLeave.setText("取消请假");
        }
        switch (status) {
            // In progress or ended: a non-organizer loses the leave button, and the leave block
            // stays only to show a reason that already exists.
            case 1:
            case 3:
                if (isContainPerson) {
                    mllAttendMeetingStatus.setVisibility(View.VISIBLE);
                    mllAskForLeave.setVisibility(View.GONE);
                } else {
                    mSmbLeave.setVisibility(View.GONE);
                    mllAttendMeetingStatus.setVisibility(View.GONE);
                    mllAskForLeave.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
                }
                break;
            // About to start: a non-organizer sees the leave block with an active button, the one
            // state where leave can be asked or cancelled.
            case 2:
                if (isContainPerson) {
                    mllAttendMeetingStatus.setVisibility(View.VISIBLE);
                    mllAskForLeave.setVisibility(View.GONE);
                } else {
                    mllAttendMeetingStatus.setVisibility(View.GONE);
                    mllAskForLeave.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (isContainPerson) {
                    mllAttendMeetingStatus.setVisibility(View.VISIBLE);
                    mllAskForLeave.setVisibility(View.GONE);
                } else {
                    mSmbLeave.setVisibility(View.GONE);
                    mllAttendMeetingStatus.setVisibility(View.GONE);
                    mllAskForLeave.setVisibility(View.GONE);
                }
                break;
            // An unknown status also hides the change button and the minutes section here, before
            // the status switch in updateMeetingDetailUI runs.
            default:
                setOAMeetingDetailChange(View.GONE);
                mllOAMeetingSummaryContainer.setVisibility(View.GONE);

                if (isContainPerson) {
                    mllAttendMeetingStatus.setVisibility(View.VISIBLE);
                    mllAskForLeave.setVisibility(View.GONE);
                } else {
                    mSmbLeave.setVisibility(View.GONE);
                    mllAttendMeetingStatus.setVisibility(View.GONE);
                    mllAskForLeave.setVisibility(View.GONE);
                }
                break;
        }
    }


    // 更新会议纪要信息， true： 收起，显示“更多信息”； false： 展开抄送人及参会人员状态
    private void updateSummaryMoreUI(boolean isShowMoreInfo) {
        // In both states the edit time stays visible; the arrow drawable and the label text flip
        // between the two.
        if (isShowMoreInfo) {
            mTvOAMeetingSummaryMore.setText("更多信息");
            Drawable drawable = getResources().getDrawable(R.drawable.workreport_detail_arrow_down_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TintUtils.tintDrawable(drawable, mColorTheme);
            mTvOAMeetingSummaryMore.setCompoundDrawables(null, null, drawable, null);
            mTvOAMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
            mTvOAMeetingSummaryTime.setVisibility(View.VISIBLE);
            mllOAMeetingSummaryCopyPeople.setVisibility(View.GONE);
            mllAttendMeetingPeopleStatus.setVisibility(View.GONE);
            mFlAttendMeetingPeopleStatus.setVisibility(View.GONE);
        } else {
            mTvOAMeetingSummaryMore.setText("隐藏");
            Drawable drawable = getResources().getDrawable(R.drawable.workreport_detail_arrow_up_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TintUtils.tintDrawable(drawable, mColorTheme);
            mTvOAMeetingSummaryMore.setCompoundDrawables(null, null, drawable, null);
            mTvOAMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
            mTvOAMeetingSummaryTime.setVisibility(View.VISIBLE);
            mllOAMeetingSummaryCopyPeople.setVisibility(View.VISIBLE);

            // The expanded state refills time and copy list from the cached fields, so it shows
            // what the last render with minutes stored.
            mTvOAMeetingSummaryTime.setText(String.format("编辑于：%1$s", DateUtils.changeDate2String3(new Date(operateDateTime))));
            mTvOAMeetingSummaryCopyPeople.setText(memberNamesSummary);

            mllAttendMeetingPeopleStatus.setVisibility(View.VISIBLE);
            mFlAttendMeetingPeopleStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles only RESULT_OK. 10005 and 10006 return before super, while 10007 and any other code
     * fall through to super.onActivityResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 10005: // 有些需要刷新整个界面， 1 添加纪要， 2 编辑会议纪要
                    getMeetingReservationDetail();
                    return;
                // Flags take precedence in order: not attending closes the screen, otherwise a
                // refresh flag re-fetches, otherwise the typed reason is shown locally without a
                // fetch.
                case 10006: // 填写其它原因请假， 不参加会议
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String otherReason = bundle.getString("ask_for_leave_reason");
                            boolean notAttend = bundle.getBoolean("is_not_need_attend_meeting", false);
                            boolean isRequest = bundle.getBoolean("is_request_reservation_detail", false);
                            if (notAttend) {
                                finish();
                            } else if (isRequest) {
                                getMeetingReservationDetail();
                            } else {
                                updateLeaveUIByReason(false, 2, otherReason);
                            }
                        }
                    }
                    return;
                case 10007:  // (参与人员进入，如果状态改变了， 刷新数据)
                    if (data != null && data.getExtras() != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // A value of 3 closes the screen; every other value, including 1 and
                            // an absent key read as 0, re-fetches, as does a result with no
                            // extras.
                            int attendeStatus = bundle.getInt("attend_edit_status", 0);
                            // 3 时关闭当前页面
                            if (attendeStatus == 3) {
                                finish();
                                break;
                            }

                            if (attendeStatus == 1) {
                                getMeetingReservationDetail();
                                break;
                            }
                            getMeetingReservationDetail();
                        }
                    } else {
                        getMeetingReservationDetail();
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each menu item gets the same bundle: parent_activity 2, the organization id, and the detail
     * as JSON once it has loaded.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        Bundle argument = new Bundle();
        argument.putInt("parent_activity", 2);
        argument.putLong("organizationId",mOrganizationId);
        if (dto != null) {
            argument.putString("MeetingReservationDetailDTO", GsonHelper.toJson(dto));
        }
        if (item.getItemId() == R.id.menu_action_edit) {
            OAMeetingEditActivity.actionActivity(this, argument);
        } else if (item.getItemId() == R.id.menu_action_change_meeting_room) {
            OAMeetingUpdateRoomActivity.actionActivity(this, argument);
        } else if (item.getItemId() == R.id.menu_action_change_meeting_time) {
            OAMeetingRoomActivity.actionActivity(this, argument);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first means the menu disappears when showMenu turns false after a re-render or
        // error.
        menu.clear();
        if (showMenu) {
            getMenuInflater().inflate(R.menu.menu_oa_meeting_detail, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * An empty message is turned into "", so dialogs and toasts always receive text.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int i, String message) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        switch (request.getId()) {
            case MEETING_RECORD_DETAIL:
                // For the listed codes the menu is hidden and the server message shown on the
                // empty page; any other code shows the retry error page.
                if (i == 100002 || i == 100010 || i == 100012) {
                    showMenu = false;
                    invalidateOptionsMenu();
                    loadMeetingErrorCode(message);
                } else {
                    error();
                }
                break;
            // Only the three listed codes produce a dialog; other codes give no feedback here.
            case CANCEL_MEETING_RESERVATION:
                switch (i) {
                    case 100007:
                        showNotPermissionDialog("取消失败");
                        break;
                    case 100011:
                        showMeetingCancleDialog(true);
                        break;
                    case 100015:
                        showMeetingCancleDialog(false);
                        break;
                }
                break;
            // Only the no-permission code is handled; it re-fetches once the dialog is closed.
            case END_MEETING_RESERVATION:
                switch (i) {
                    case 100007:
                        showNotPermissionDialog("结束失败");
                        break;
                }
                break;
            case ASK_FOR_LEAVE_REQUEST:
                // The busy state is cleared before any dialog or toast, so the button works again
                // whatever the code.
                hideLoadingProgress();
                switch (i) {
                    case 100007:
                        showNotPermissionDialog("请假失败");
                        break;
                    case 100010:
                    case 100011:
                    case 100015:
                    case 100022:
                        showRefreshDialog("请假失败", message);
                        break;
                    case 100023:
                        showFinishDialog("请假失败", message);
                        break;
                    default:
                        ToastManager.show(this, message);
                        break;
                }
                break;
            // Same grouping as ask-for-leave, but with no separate no-permission case, so that
            // code falls to the toast.
            case CANCEL_LEAVE_REQUEST:
                hideLoadingProgress();
                switch (i) {
                    case 100010:
                    case 100011:
                    case 100015:
                    case 100022:
                        showRefreshDialog("取消失败", message);
                        break;
                    case 100023:
                        showFinishDialog("取消失败", message);
                        break;
                    default:
                        ToastManager.show(this, message);
                        break;
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every success path ends by returning true, as onRestError does.
        switch (request.getId()) {
            case MEETING_RECORD_DETAIL:
                // A response with no detail shows the empty page instead of the content.
                if (response instanceof GetMeetingReservationDetailRestResponse) {
                    dto = ((GetMeetingReservationDetailRestResponse) response).getResponse();
                    if (dto != null) {
                        updateMeetingDetailUI(dto);
                        loadSuccess();
                    } else {
                        loadSuccessButEmpty();
                    }
                }
                break;
            case CANCEL_MEETING_RESERVATION:
                // After cancelling, a plain string event tells other screens to refresh, and this
                // screen closes.
                ToastManager.show(this, "取消成功");
                // 发消息通知会议室刷新数据
                EventBus.getDefault().post("cancel_meeting_reservation");
                finish();
                break;
            case END_MEETING_RESERVATION:
                ToastManager.show(this, "结束成功");
                // 发消息通知会议室刷新数据
                EventBus.getDefault().post("end_meeting_reservation");
                // The stored dto is marked ended locally and re-rendered, which brings up the
                // minutes section without another fetch.
                dto.setStatus((byte) 3);
                dto.setShowStatus("已结束");
                updateMeetingDetailUI(dto);
                break;
            case ASK_FOR_LEAVE_REQUEST:
                hideLoadingProgress();
                // The reason is read back from the command carried by the request, since the
                // response body is not used.
                AskForLeaveCommand cmd = (AskForLeaveCommand) request.getCommand();
                ToastManager.show(this, "请假成功");
                updateLeaveUIByReason(false, 2, cmd.getReason());
                break;
            case CANCEL_LEAVE_REQUEST:
                hideLoadingProgress();
                ToastManager.show(this, "取消成功");
                // A null reason restores the no-leave wording and re-enables asking for leave.
                updateLeaveUIByReason(false, 2, null);
                break;
        }
        return true;
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        getMeetingReservationDetail();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getMeetingReservationDetail();
    }

    /**
     * Only a detail with the same id as the one shown replaces dto and triggers a re-fetch, whose
     * response then replaces it again.
     */
    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO detailDTO) {    // 取消，取消编辑刷新
        if (dto != null && detailDTO != null && detailDTO.getId().equals(dto.getId())) {
            // 编辑或者取消
            dto = detailDTO;
            getMeetingReservationDetail();
        }
    }

    /**
     * Clears the minutes locally for the matching meeting, so an ended meeting shows the add or
     * no-minutes state again.
     */
    @Subscribe
    public void getMinutesDeleteEvent(MinutesDeleteEvent minutesDeleteEvent) {
        if (dto != null && minutesDeleteEvent != null && mId == minutesDeleteEvent.getMeetingId()) {
            dto.setMeetingRecordDetailInfoDTO(null);
            updateMeetingDetailUI(dto);
        }
    }

    // 设置了纪要之后，设置纪要内容
    @Subscribe
    public void getMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO minuteDto) {
        // Attaches new minutes to the stored dto when the reservation id matches, and re-renders
        // without a fetch.
        if (minuteDto != null && dto != null && minuteDto.getMeetingReservationId().equals(dto.getId())) {
            dto.setMeetingRecordDetailInfoDTO(minuteDto);
            updateMeetingDetailUI(dto);
        }
    }

    // 参与会议状态发生改变， 刷新
    @Subscribe
    public void getMeetingStatusEvent(MeetingStatusEvent event) {
        // Any status event re-fetches, whichever meeting it concerns.
        getMeetingReservationDetail();
    }
}
