/*
 * Shows one meeting room's bookings as a grid of 15-minute rows by nine consecutive day columns,
 * lets the user select a continuous run of free cells within one day, and sends that range as a
 * lock-time request that either books the room or changes an existing reservation. Each
 * room-detail response rebuilds mScheduleMap, keyed "row,column", from the returned reservations,
 * and ScheduleView reads that map back through the IScheduleLoader methods. Cell clicks arrive in
 * onEventClick, which edits cell statuses and the ordered selection list mScheduleEvents.
 * updateRservationDateUI then derives beginTimes and endTimes, which the submit request sends.
 * REST callbacks are told apart by the request id constants. The window start in mCalendar moves
 * through horizontal scrolls and the date pop-up; those moves, some EventBus events and dialog
 * dismissals reload the grid.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.bean.MeetingRoomStatusEvent;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationSimpleInfoByTimeUnitRequest;
import com.taltevo.android.oa.meeting.rest.GetMeetingRoomDetailInfoRequest;
import com.taltevo.android.oa.meeting.rest.MeetingReservationLockTimeRequest;
import com.taltevo.android.oa.meeting.schedule.IScheduleLoader;
import com.taltevo.android.oa.meeting.schedule.ScheduleView;
import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomActivityDatePopupWindow;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomLockedPopupWindow;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingReservationSimpleByTimeUnitCommand;
import com.taltevo.rest.meeting.GetMeetingReservationSimpleInfoByTimeUnitRestResponse;
import com.taltevo.rest.meeting.GetMeetingRoomDetailCommand;
import com.taltevo.rest.meeting.GetMeetingRoomDetailInfoRestResponse;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.MeetingReservationLockTimeCommand;
import com.taltevo.rest.meeting.MeetingReservationLockTimeRestResponse;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingRoomReservationDTO;
import com.taltevo.rest.meeting.MeetingRoomReservationTimeDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own cell-click listener, grid data loader, REST callback for every request it issues
 * and UiProgress callback, so all of that state lives in the fields below.
 */
public class OAMeetingRoomActivity extends BaseFragmentActivity implements ScheduleView.EventClickListener, IScheduleLoader, RestCallback, UiProgress.Callback {

    /**
     * Number of day columns per window; each query spans DATE_COUNT days and each horizontal
     * scroll moves the window by this many days.
     */
    public static final int DATE_COUNT = 9;

    /**
     * Ids set on each request so the shared callbacks onRestError, onRestComplete and
     * onRestStateChanged can tell responses apart; a lock-time request takes id 3 instead of 1
     * when an existing meeting is being changed.
     */
    public static final int GET_MEETING_ROOM_DETAIL_INFO_REQUEST = 0;
    public static final int MEETING_RESERVATION_LOCK_TIME_REQUEST = 1;
    public static final int GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST = 2;
    public static final int UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST = 3;

    /**
     * Milliseconds: ONE_DAY is 86,400,000, ONE_PERIOD (one grid row) is 900,000 and START_TIME is
     * 28,800,000, the 08:00 offset of row 0; a cell at row r and column c starts START_TIME + r *
     * ONE_PERIOD + c * ONE_DAY after the start of the window's first day.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;
    public static final long ONE_PERIOD = 15 * 60 * 1000;
    public static final long START_TIME = 8 * 60 * 60 * 1000;

    /**
     * org/bus
     */
    public long entityContextId;
    /**
     * 会议id
     */
    public long meetingId;

    /**
     * Room whose grid is shown; it stays 0 until an extra supplies it, and
     * getMeetingRoomDetailInfoRequest sends nothing while it is 0 or below.
     */
    public long meetingRoomId;
    /**
     * 开始时间
     */
    public long beginTimes;
    /**
     * 结束时间
     */
    public long endTimes;

    /**
     * Last room detail returned by the server; roomDetailInfoDTO and reservationDetailDTO hold the
     * copies parsed from the launching extras.
     */
    public MeetingRoomDetailInfoDTO dto;
    public MeetingRoomDetailInfoDTO roomDetailInfoDTO;
    public MeetingReservationDetailDTO reservationDetailDTO;

    /**
     * Month label for the grid's context text, and day-plus-weekday label for each column header,
     * both formatted with the Chinese locale.
     */
    public final SimpleDateFormat FORMAT_MM = new SimpleDateFormat("M月", Locale.CHINA);
    public final SimpleDateFormat FORMAT_DD_WEEKDAY = new SimpleDateFormat("dd  EE", Locale.CHINA);

    /**
     * First day of the shown window; every query start, column header and scroll step is computed
     * from it.
     */
    public final Calendar mCalendar = Calendar.getInstance();

    /**
     * Cell the grid scrolls to after a reload; (0,0) means none is chosen yet, which lets
     * updateScheduleData pick the first free cell.
     */
    public int mDefaultShowRow = 0;

    public int mDefaultShowColumn = 0;

    /**
     * Row labels from the oa_meeting_time_bucket string array; its size sets how many rows each
     * column gets.
     */
    public final SparseArray<String> mIndexArray = new SparseArray<>();

    public final SparseArray<IndexHeader> mIndexHeaderArray = new SparseArray<>();

    /**
     * Column header text for the nine days, rebuilt on every reload.
     */
    public final SparseArray<String> mColumnArray = new SparseArray<>();

    /**
     *  for showing OAMeetingRoomActivityDatePopupWindow current calendar arguments
     */
    public final SparseArray<Calendar> mCurrentCalendar = new SparseArray<>();

    /**
     * Every grid cell keyed "row,column", e.g. "5,2" is the sixth row of the third day;
     * ScheduleView reads this same map, so edits here appear after notifyDataChanged.
     */
    public final ArrayMap<String, ScheduleEvent> mScheduleMap = new ArrayMap<>();

    /**
     * Selected cells in ascending row order: a downward extension appends and an upward one uses
     * addFirst, so the first and last entries give the booking's start and end.
     */
    public final LinkedList<ScheduleEvent> mScheduleEvents = new LinkedList<>();

    /**
     * Cells of a clicked booked reservation currently shown as CONFLICT_HIGHLIGHT, kept so they
     * can be turned back to CONFLICT on the next click or when the lock pop-up closes.
     */
    public final LinkedList<ScheduleEvent> mConflictHighlightScheduleEvents = new LinkedList<>();

    public FrameLayout mFlContainer;

    public LinearLayout mllContent;
    public LinearLayout mllContainer;//view container for setAnchorView


    public Toolbar mToolbar;
    public ScheduleView mSvOAMeetingReservation;

    public TextView mOAMeetingSelectedTime;
    public TextView mOAMeetingSelectedDate;

    /**
     * Submit button; initData sets its text for booking or changing, and it is enabled only while
     * a selection exists.
     */
    public SubmitMaterialButton mTvOAMeetingReservation;

    /**
     * Attached around mllContent inside mFlContainer so it can replace the grid with an empty
     * page.
     */
    public UiProgress mProgress;

    /**
     * Created on first use and reused afterwards.
     */
    public OAMeetingRoomActivityDatePopupWindow popupWindow;

    /**
     * Starts the activity; initData reads the bundle keys organizationId, current_selected_date,
     * MeetingRoomDetailInfoDTO and MeetingReservationDetailDTO, the last two as JSON strings.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingRoomActivity.class);
        if (null != bundle){
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * A reservation detail posted on the bus closes this screen; onRestComplete posts one after a
     * successful change.
     */
    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO dto) {//退出当前页面
        finish();
    }

    /**
     * A room status change reloads the current window.
     */
    @Subscribe
    public void getMeetingRoomStatusEvent(MeetingRoomStatusEvent event) {
        getMeetingRoomDetailInfoRequest();
    }

    /**
     * Only the submit button is handled; it sends the lock request for the range stored in
     * beginTimes and endTimes.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_oa_meeting_submit://预约&更改 请求
                    meetingReservationLockTimeRequest();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_room);

        initialize();
    }

    @Override
    public void onDestroy() {
        mSvOAMeetingReservation = null;
        super.onDestroy();

    }

    /**
     * 初始化
     */
    private void initialize() {
        // initView must run first because initData writes to the submit button and the action bar
        // it sets up, and initListener registers the loader and click listener before initData
        // issues the first request.
        initView();
        initListener();
        initData();
    }

    // initData
    private void initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras only the organization is set; meetingRoomId stays 0, so the final request
        // call returns without loading anything.
        if (extras != null) {
            this.entityContextId = extras.getLong("organizationId");
            // A missing or non-positive organizationId falls back to the workbench organization.
            this.entityContextId = entityContextId <= 0L ? WorkbenchHelper.getOrgId() : entityContextId;

            long current_selected_date = extras.getLong("current_selected_date", 0); //会议室日历 二级页面 当前选择的时间字段
            String MeetingRoomDetailInfoDTO = extras.getString("MeetingRoomDetailInfoDTO", "");//会议室信息
            String MeetingReservationDetailDTO = extras.getString("MeetingReservationDetailDTO", "");//更改时候会议的信息

            // A passed date is clamped so the nine-day window never runs past DateHelper's
            // maximum; e.g. if the maximum lies 20 days ahead and the date is 15 days ahead, the
            // window starts 11 days ahead instead.
            if (current_selected_date > 0L) {
                mCalendar.setTimeInMillis(current_selected_date);
                long end = DateHelper.getMaximumCalendar().getTimeInMillis() - (long) DATE_COUNT * ONE_DAY;
                if (mCalendar.getTimeInMillis() > end) {
                    mCalendar.setTimeInMillis(end);
                }
                mDefaultShowRow = 0;
                mDefaultShowColumn = 0;
            }

            String title = "会议室详情"; // toolbar title default value
            int seatCount = 0; // sub title by seat count default value

            // Booking mode: room id, name and seat count come from the room JSON; a null id or
            // seat count becomes 0 and an empty name keeps the default title.
            if (!TextUtils.isEmpty(MeetingRoomDetailInfoDTO)) {
                roomDetailInfoDTO = GsonHelper.newGson().fromJson(MeetingRoomDetailInfoDTO, com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO.class);
                this.meetingRoomId = roomDetailInfoDTO.getId() == null ? 0 : roomDetailInfoDTO.getId();
                title = TextUtils.isEmpty(roomDetailInfoDTO.getName()) ? title : roomDetailInfoDTO.getName();
                seatCount = roomDetailInfoDTO.getSeatCount() == null ? 0 : roomDetailInfoDTO.getSeatCount();

                mTvOAMeetingReservation.setText("预定开会");
            }
            // Change mode: setting meetingId makes submit send the update request and makes
            // updateScheduleData mark the meeting's own cells ACTIVE.
            if (!TextUtils.isEmpty(MeetingReservationDetailDTO)) {
                reservationDetailDTO = GsonHelper.newGson().fromJson(MeetingReservationDetailDTO, com.taltevo.rest.meeting.MeetingReservationDetailDTO.class);
                this.meetingId = reservationDetailDTO.getId();
                long meetingRoomId = reservationDetailDTO.getMeetingRoomId();
                // The reservation's room, name, seat count and date are used only when no room
                // came in or it names the same room; otherwise the room from the room JSON is kept
                // while the meeting id still comes from the reservation.
                if (this.meetingRoomId <= 0L || this.meetingRoomId == meetingRoomId) {
                    title = TextUtils.isEmpty(reservationDetailDTO.getMeetingRoomName()) ? title : reservationDetailDTO.getMeetingRoomName();
                    seatCount = reservationDetailDTO.getMeetingRoomSeatCount() == null ? 0 : reservationDetailDTO.getMeetingRoomSeatCount();
                    this.meetingRoomId = meetingRoomId;

                    long meetingDate = reservationDetailDTO.getMeetingDate();
                    // An explicitly passed date wins over the meeting's own date.
                    current_selected_date = current_selected_date <= 0L ? meetingDate : current_selected_date;
                    mCalendar.setTimeInMillis(current_selected_date);//set current date
                }
                mTvOAMeetingReservation.setText("确认更改");
            }
            setTitle(title);
            ActionBar actionBar = getSupportActionBar();
            // The seat subtitle is shown only for a positive count.
            if (actionBar != null && seatCount > 0) {
                actionBar.setSubtitle(String.format("可容纳%1$d人", seatCount));
            }
        } else {
            this.entityContextId = WorkbenchHelper.getOrgId();
        }
        // Loads the first window; the response arrives in onRestComplete, which builds the grid.
        getMeetingRoomDetailInfoRequest();
    }

    // initView:初始化
    private void initView() {
        mllContainer = findViewById(R.id.ll_container);
        mFlContainer = findViewById(R.id.fl_container);
        mllContent = findViewById(R.id.ll_content_container);
        mToolbar = findViewById(R.id.tool_bar);
        mSvOAMeetingReservation = findViewById(R.id.sv_oa_meeting_reservation);
        mOAMeetingSelectedTime = findViewById(R.id.tv_oa_meeting_selected_time);
        mOAMeetingSelectedDate = findViewById(R.id.tv_oa_meeting_selected_date);
        mTvOAMeetingReservation = findViewById(R.id.tv_oa_meeting_submit);
        mToolbar.setSubtitleTextAppearance(this, R.style.SubtitleTextStyle);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // UiProgress swaps mllContent inside mFlContainer for its state views, which
        // loadSuccessButEmpty uses.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mllContent);

        initScheduleView();
    }

    /**
     * 初始化 nDays
     */
    private void initScheduleView() {
        // AUTO is only the initial type; notifyScheduleViewDataChange switches to THREE once rows,
        // headers and cells exist.
        mSvOAMeetingReservation.setEmptyDisplay("");
        mSvOAMeetingReservation.setScheduleType(ScheduleView.Type.AUTO);
        mIndexArray.clear();
        // One row per string in the array; row i's keys start with "i,".
        String[] oaMeetingTimeBucket = getResources().getStringArray(R.array.oa_meeting_time_bucket);
        for (int i = 0, length = oaMeetingTimeBucket.length; i < length; i++) {
            mIndexArray.put(i, oaMeetingTimeBucket[i]);
        }
    }

    // initListener
    private void initListener() {
        mTvOAMeetingReservation.setOnClickListener(mildClickListener); // 预约&更改 按钮监听
        mSvOAMeetingReservation.setEventClickListener(this);
        mSvOAMeetingReservation.setScheduleLoader(this);
        // Moves the window forward by DATE_COUNT days, clamped to the last window that fits before
        // DateHelper's maximum; nothing happens while a load runs or when the window already
        // starts on that last day.
        mSvOAMeetingReservation.setOnHorizontalRightScrollListener(new ScheduleView.HorizontalRightScrollListener() {
            @Override
            public void onHorizontalRightScrollListener() {
                if (mSvOAMeetingReservation.isLoading()) {
                    return;
                }
                long end = DateHelper.getMaximumCalendar().getTimeInMillis() - (long) DATE_COUNT * ONE_DAY;
                if (DateHelper.isSampleday(mCalendar.getTimeInMillis(), end)) {
                    return;
                }
                // E.g. with the last allowed start 5 days away and the window starting today,
                // adding 9 days overshoots, so the start becomes the day 5 days away.
                mCalendar.add(Calendar.DATE, DATE_COUNT);
                if (mCalendar.getTimeInMillis() > end) {
                    mCalendar.setTimeInMillis(end);
                }
                mDefaultShowRow = 0;
                mDefaultShowColumn = 0;
                getMeetingRoomDetailInfoRequest();
            }
        });
        // Moves back by DATE_COUNT days but never before now, since past slots cannot be booked;
        // nothing happens while a load runs or when the window already starts today.
        mSvOAMeetingReservation.setOnHorizontalLeftScrollListener(new ScheduleView.HorizontalLeftScrollListener() {
            @Override
            public void onHorizontalLeftScrollListener() {//历史时间不能预定
                if (mSvOAMeetingReservation.isLoading()) {
                    return;
                }
                if (DateHelper.isSampleday(System.currentTimeMillis(), mCalendar.getTimeInMillis())) {//判断是否是今天 同一天
                    return;
                }

                mCalendar.add(Calendar.DATE, -DATE_COUNT);
                if (mCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                    mCalendar.setTimeInMillis(System.currentTimeMillis());
                    // Clamped to now: the default is reset so the first free cell is chosen again.
                    mDefaultShowRow = 0;
                    mDefaultShowColumn = 0;
                } else {
                    mDefaultShowRow = 0;
                    // Otherwise column 8 is shown, the new window's last day and so the day before
                    // the previous window's first; e.g. a window from the 20th moves to the 11th
                    // and shows the 19th. Row 0 lets updateScheduleData's final pass choose the
                    // row.
                    mDefaultShowColumn = 8;
                }
                getMeetingRoomDetailInfoRequest();
            }
        });

        /**
         * 选择日期 dropdown list pop
         */
        mSvOAMeetingReservation.setSwitcherClickListener(new ScheduleView.SwitcherClickListener() {
            @Override
            public void onSwitcherClick() {
                //pop up the datePopupWindow
                if (popupWindow == null){
                    // The dismiss listener is attached only once, here; on later opens the window
                    // is reset to mCalendar so it shows the current window start, not the last
                    // pick.
                    popupWindow = new OAMeetingRoomActivityDatePopupWindow(OAMeetingRoomActivity.this, mllContainer, mCalendar);//传入当前listView里面的日期
                    popupWindow.setOnDismissListener(new OAMeetingRoomActivityDatePopupWindow.OnDismissListener() {//选择完毕之后更新列表头部
                        @Override
                        public void onDismiss(Calendar sampleCalendar, Calendar selectedCalendar) {
                            if (selectedCalendar != null) {
                                // Picking the same day does nothing; another day becomes the new
                                // window start, clamped like the scroll handlers, and the grid
                                // reloads.
                                if (!DateHelper.isSampleday(mCalendar.getTimeInMillis(), selectedCalendar.getTimeInMillis())) {
                                    mCalendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                                    long end = DateHelper.getMaximumCalendar().getTimeInMillis() - (long) DATE_COUNT * ONE_DAY;
                                    if (mCalendar.getTimeInMillis() > end) {
                                        mCalendar.setTimeInMillis(end);
                                    }
                                    mDefaultShowRow = 0;
                                    mDefaultShowColumn = 0;
                                    getMeetingRoomDetailInfoRequest();
                                }
                            }
                        }
                    });
                }else {//更新当前日期
                    popupWindow.setCurrentCalendar(mCalendar);
                    popupWindow.setSelectedCalendar(mCalendar);
                }

                // Drops below the toolbar on every open.
                popupWindow.showAsDropDown(mToolbar);
            }
        });
    }

    /**
     * 预定信息 更新至列表上
     */
    private void updateScheduleData(final MeetingRoomDetailInfoDTO dto, long queryStartDate) {
        //初始数据内容
        Calendar realCalendar = Calendar.getInstance();
        // Current time of day, compared with the time-of-day starts of column 0's cells to disable
        // past slots when the window starts today.
        long hhmmssByTime = DateHelper.getHhmmssByTime(realCalendar.getTimeInMillis());
        for (int column = 0; column < DATE_COUNT; column++) {
            // Past slots are disabled only in column 0 and only when the query start is today.
            boolean today = column == 0 && DateHelper.isSampleday(realCalendar.getTimeInMillis(), queryStartDate);
            for (int row = 0; row < mIndexArray.size(); row++) {
                String key = row + "," + column;
                // E.g. row 3, column 2 gives 8 h + 45 min + 2 days, that day's 08:45.
                long eventBeginTime = START_TIME + (row * ONE_PERIOD) + (column * ONE_DAY);
                ScheduleEvent.Status status;
                // Example: at 09:10 today, rows 0 to 4 (08:00 to 09:00) become DISABLE and row 5
                // (09:15) is the first IDLE cell, so with no default yet the grid scrolls to row
                // 6, column 0.
                if (today && eventBeginTime <= hhmmssByTime) {
                    status = ScheduleEvent.Status.DISABLE;
                } else {
                    status = ScheduleEvent.Status.IDLE;
                    if (mDefaultShowRow == 0 && mDefaultShowColumn == 0) {
                        // Storing row + 1 makes the pair non-zero, so only the first idle cell is
                        // taken.
                        mDefaultShowRow = row + 1;
                        mDefaultShowColumn = column;
                    }
                }
                // The fourth argument is the cell's absolute start: the query day's start
                // (queryStartDate minus its time of day) plus the offset above.
                ScheduleEvent scheduleEvent = new ScheduleEvent(row + (column * row), status, "", String.valueOf((queryStartDate - DateHelper.getHhmmssByTime(queryStartDate))+eventBeginTime), key, "");
                // Each reload replaces every cell; resetAll has already cleared the map.
                mScheduleMap.put(key, scheduleEvent);
            }
        }

        //更新数据内容
        List<MeetingRoomReservationDTO> dtos = dto.getMeetingRoomReservationDTOs() == null ? new ArrayList<MeetingRoomReservationDTO>() : dto.getMeetingRoomReservationDTOs();
        for (MeetingRoomReservationDTO meetingRoomReservationDTO : dtos) {
            // Adding START_TIME to the reservation's day gives the absolute time of row 0 in its
            // column.
            long meetingDate = meetingRoomReservationDTO.getMeetingDate() + START_TIME;
            // Column offset of the reservation's day from the query start.
            int column = DateHelper.getRowByDate(meetingDate, queryStartDate);
            List<MeetingRoomReservationTimeDTO> reservationTimeDTOS = meetingRoomReservationDTO.getReservationTimeDTOS();
            for (MeetingRoomReservationTimeDTO time : reservationTimeDTOS) {
                String tag = GsonHelper.toJson(time);
                long beginTime = time.getBeginTime();
                long endTime = time.getEndTime();
                // Covered rows run from row_start up to but excluding row_end; e.g. 09:00 to 10:00
                // gives (32,400,000 - 28,800,000) / 900,000 = 4 up to 8, so rows 4 to 7.
                long row_start = (beginTime - START_TIME) / ONE_PERIOD;
                long row_end = (endTime - START_TIME) / ONE_PERIOD;
                // The reservation id, which onEventClick uses to keep highlighting inside one
                // reservation.
                String category = String.valueOf(time.getMeetingReservationId());
                for (long row = row_start; row < row_end; row++) {
                    String key = row + "," + column;
                    ScheduleEvent scheduleEvent = mScheduleMap.get(key);
                    ScheduleEvent.Status status = scheduleEvent.getStatus();
                    // Disabled past cells stay disabled even when booked.
                    if (status != ScheduleEvent.Status.DISABLE) {
                        // Cells of the meeting being changed become ACTIVE and join the selection
                        // in the order rows are visited, so the existing booking appears
                        // pre-selected; their tag is the cell's absolute start, the form
                        // updateRservationDateUI parses.
                        if (meetingId > 0l && meetingId == time.getMeetingReservationId()) {
                            status = ScheduleEvent.Status.ACTIVE;

                            String jsTag = String.valueOf(meetingDate + ONE_PERIOD * row);
                            scheduleEvent.setJsonTag(jsTag);
                            mScheduleEvents.add(scheduleEvent);
                            mScheduleMap.put(key, scheduleEvent);
                        } else {
                            // Any other booking marks the cell CONFLICT and keeps the reservation
                            // time as JSON, which onEventClick parses for the lock pop-up.
                            status = ScheduleEvent.Status.CONFLICT;
                            scheduleEvent.setJsonTag(tag);
                            scheduleEvent.setCate(category);
                        }
                    }
                    scheduleEvent.setStatus(status);
                }
            }
        }
        /**
         * 默认 addRow
         */
        for (int row = 0; row < mIndexArray.size(); row++) {
            // Final pass: the first ACTIVE or IDLE row in the chosen column decides the scroll
            // row, again stored as row + 1; a column with neither keeps the earlier value.
            String key = row + "," + mDefaultShowColumn;
            ScheduleEvent scheduleEvent = mScheduleMap.get(key);
            ScheduleEvent.Status status = scheduleEvent.getStatus();
            if (status != null && (status == ScheduleEvent.Status.ACTIVE || status == ScheduleEvent.Status.IDLE)) {
                mDefaultShowRow = row + 1;
                break;
            }
        }

        //提供列表头部
        mColumnArray.clear();
        // Headers start at mCalendar, one per consecutive day.
        mCurrentCalendar.clear();
        realCalendar.setTime(mCalendar.getTime());
        for (int column = 0; column < DATE_COUNT; column++) {
            FORMAT_DD_WEEKDAY.format(realCalendar.getTime());
            mColumnArray.put(column, FORMAT_DD_WEEKDAY.format(realCalendar.getTime()));
            Calendar clone = (Calendar) mCalendar.clone();
            mCurrentCalendar.put(column, clone);
            realCalendar.add(Calendar.DATE, 1);
        }
        // Redraws, scrolls to the default cell and refreshes the bottom bar.
        notifyScheduleViewDataChange();
    }

    /**
     * Rest Request
     */
    private void getMeetingReservationSimpleInfoByTimeUnitRequest(long meetingDate, long cellBeginTime, long cellEndTime) {

        GetMeetingReservationSimpleByTimeUnitCommand command = new GetMeetingReservationSimpleByTimeUnitCommand();
        command.setOrganizationId(entityContextId);
        command.setMeetingDate(meetingDate);
        command.setMeetingRoomId(meetingRoomId);
        command.setCellBeginTime(cellBeginTime);
        command.setCellEndTime(cellEndTime);

        GetMeetingReservationSimpleInfoByTimeUnitRequest request = new GetMeetingReservationSimpleInfoByTimeUnitRequest(this, command);
        request.setId(GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getMeetingRoomDetailInfoRequest() {
        // Does nothing while no room id is known.
        if (meetingRoomId <= 0L) {
            return;
        }
        GetMeetingRoomDetailCommand command = new GetMeetingRoomDetailCommand();
        command.setMeetingRoomId(meetingRoomId);
        command.setOrganizationId(entityContextId);
        command.setQueryStartDate(mCalendar.getTimeInMillis());
        // The end is DATE_COUNT - 1 days after the start, so the range covers nine days inclusive,
        // e.g. a start on the 1st queries through the 9th.
        command.setQueryEndDate(mCalendar.getTimeInMillis() + (long) (DATE_COUNT - 1) * ONE_DAY);
        GetMeetingRoomDetailInfoRequest request = new GetMeetingRoomDetailInfoRequest(this, command);
        request.setId(GET_MEETING_ROOM_DETAIL_INFO_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sends the selected range as begin and end times of day, plus beginTimes as the meeting date;
     * with a meetingId the same request updates that reservation and uses the update id, so the
     * callbacks show change-specific dialogs.
     */
    private void meetingReservationLockTimeRequest() {
        MeetingReservationLockTimeCommand mCommand = new MeetingReservationLockTimeCommand();
        mCommand.setOrganizationId(entityContextId);
        mCommand.setMeetingRoomId(meetingRoomId);
        mCommand.setBeginTime(DateHelper.getHhmmssByTime(beginTimes));
        mCommand.setEndTime(DateHelper.getHhmmssByTime(endTimes));
        mCommand.setMeetingDate(beginTimes);
        int request_id = MEETING_RESERVATION_LOCK_TIME_REQUEST;
        //预定或者更改 MeetingReservationLockTimeRequest
        if (meetingId > 0l) {
            mCommand.setMeetingReservationId(meetingId);
            request_id = UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST;
        }
        MeetingReservationLockTimeRequest mRequest = new MeetingReservationLockTimeRequest(this, mCommand);
        mRequest.setId(request_id);
        mRequest.setRestCallback(this);
        executeRequest(mRequest.call());
    }

    @Override
    public SparseArray<String> onIndexLoader() {
        return mIndexArray;
    }

    @Override
    public ArrayMap<String, ScheduleEvent> onOriginLoader() {
        return mScheduleMap;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDescription) {
        // Returns true only for error codes answered with this screen's own dialog or empty page,
        // and false for the rest; each branch first clears the loading state set in
        // onRestStateChanged.
        switch (request.getId()) {
            case GET_MEETING_ROOM_DETAIL_INFO_REQUEST:
                mSvOAMeetingReservation.setLoading(false);
                // This code on the detail request shows the deleted-room empty page instead of
                // keeping the previous grid.
                if (errCode == 100000) {
                    loadSuccessButEmpty(); // there will show a UiProgress of loadSuccessButEmpty, and not insistence to show the last cached view
                    return true;
                }
                break;
            case GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST:
                hideLoadingProgress();
                break;
            case MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideLoadingProgress();
                // Booking failures with these codes show the server's message; closing the dialog
                // reloads the grid.
                switch (errCode){
                    case 100000:
                    case 100008:
                    case 100009:
                    case 100014:
                    case 100015:
                        showFailureDialog("预定失败", errCode, errDescription);
                        return true;
                    default:
                        break;
                }
                break;
            case UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideLoadingProgress();
                // Change failures: 100007 and 100010 lead to the meeting detail through a
                // non-cancelable dialog, and the other listed codes show the server's message.
                switch (errCode){
                    case 100007:
                        showNotPermissionDialog("更改失败");
                        return true;
                    case 100010:
                        showMeetingCancelDialog("更改失败");
                        return true;
                    case 100000:
                    case 100008:
                    case 100009:
                    case 100014:
                    case 100015:
                        // Only 100015 also posts a MeetingStatusEvent, and for it
                        // showFailureDialog's dismissal opens the meeting detail instead of
                        // reloading.
                        if (errCode == 100015) {
                            EventBus.getDefault().post(new MeetingStatusEvent());
                        }
                        showFailureDialog("更改失败",errCode,errDescription);
                        return true;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Always returns true, so every completed response counts as handled.
        switch (request.getId()) {
            case GET_MEETING_ROOM_DETAIL_INFO_REQUEST:
                mSvOAMeetingReservation.setLoading(false);
                if (response instanceof GetMeetingRoomDetailInfoRestResponse) {
                    dto = ((GetMeetingRoomDetailInfoRestResponse) response).getResponse();
                    if (dto != null) {
                        // Uses the start stored in the request's own command rather than
                        // mCalendar, which a later scroll may already have moved, so the columns
                        // match the days actually returned.
                        GetMeetingRoomDetailCommand getMeetingRoomDetailCommand = (GetMeetingRoomDetailCommand) request.getCommand(); // 对齐时间
                        long queryStartDate = getMeetingRoomDetailCommand.getQueryStartDate();
                        resetAll(dto, queryStartDate); // there will show the latest data to OAMeetingRoomActivity
                    }
                }
                break;
            case GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST:
                hideLoadingProgress();
                if (response instanceof GetMeetingReservationSimpleInfoByTimeUnitRestResponse) {
                    ((GetMeetingReservationSimpleInfoByTimeUnitRestResponse) response).getResponse();
                }
                break;
            case MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideLoadingProgress();
                // A successful booking lock opens the edit screen with the locked reservation as
                // JSON and the organization id.
                if (response instanceof MeetingReservationLockTimeRestResponse) {
                    MeetingReservationDetailDTO detailDTO = ((MeetingReservationLockTimeRestResponse) response).getResponse();
                    if (detailDTO != null) {
                        String json = GsonHelper.newGson().toJson(detailDTO, MeetingReservationDetailDTO.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("parent_activity", 1);
                        bundle.putString("MeetingReservationDetailDTO", json);
                        bundle.putLong("organizationId", entityContextId);
                        //跳转到预定页面
                        OAMeetingEditActivity.actionActivity(this, bundle);
                    }
                }
                break;
            case UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                hideLoadingProgress();
                // After a change, the result is posted on the bus, where the
                // MeetingReservationDetailDTO handler above finishes an activity that receives it,
                // and then the detail screen opens; a null result shows the failure toast.
                if (response instanceof MeetingReservationLockTimeRestResponse) {
                    MeetingReservationDetailDTO detailDTO = ((MeetingReservationLockTimeRestResponse) response).getResponse();
                    if (detailDTO != null) {
                        EventBus.getDefault().post(detailDTO);
                        String json = GsonHelper.newGson().toJson(detailDTO, MeetingReservationDetailDTO.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("organizationId", entityContextId);
                        bundle.putString("MeetingReservationDetailDTO", json);
                        OAMeetingDetailActivity.actionActivity(this, bundle);
                        ToastManager.show(this, "更改成功");
                    } else {
                        ToastManager.show(this, "更改失败");
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING sets the grid's own loading flag for detail loads and a blocking progress text
        // for the other requests, and QUIT clears them; the grid's loading flag also makes both
        // scroll handlers ignore swipes.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case GET_MEETING_ROOM_DETAIL_INFO_REQUEST:
                        mSvOAMeetingReservation.setLoading(true);
                        break;
                    case GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST:
                        showLoadingProgress("查询中...");
                        break;
                    case MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        showLoadingProgress("预约中...");
                        break;
                    case UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        showLoadingProgress("更改中...");
                        break;
                    default:
                        break;
                }
                break;
            case QUIT:
                switch (request.getId()) {
                    case GET_MEETING_ROOM_DETAIL_INFO_REQUEST:
                        mSvOAMeetingReservation.setLoading(false);
                        break;
                    case GET_MEETING_RESERVATION_SIMPLE_INFO_BY_TIME_UNIT_REQUEST:
                        hideLoadingProgress();
                        break;
                    case MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        hideLoadingProgress();
                        break;
                    case UPDATE_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        hideLoadingProgress();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String onContextDisplayLoader() {
        // Context text for the grid: an underscore followed by the month of the window start, e.g.
        // "_3月".
        return "_" + FORMAT_MM.format(mCalendar.getTime());
    }

    @Override
    public SparseArray<String> onColumnLoader() {
        return mColumnArray;
    }

    @Override
    public SparseArray<IndexHeader> onIndexHeadLoader() {
        return mIndexHeaderArray;
    }

    /**
     * 锁定时间
     */
    @Override
    public void onEventClick(final String key, final ScheduleEvent event) {
        // Past cells ignore clicks.
        if (event.status.equals(ScheduleEvent.Status.DISABLE)) { //过期事件直接拦截
            return;
        }

        // Clicking a booked cell drops the current selection, toggles the highlight of that whole
        // reservation within this day and opens the lock pop-up.
        if (event.status.equals(ScheduleEvent.Status.CONFLICT) || event.status.equals(ScheduleEvent.Status.CONFLICT_HIGHLIGHT)) {
            clearScheduleEvent();
            // The status before toggling; the scans below extend only through neighbours that
            // still have it.
            ScheduleEvent.Status status = event.status;
            event.status = status.equals(ScheduleEvent.Status.CONFLICT) ? ScheduleEvent.Status.CONFLICT_HIGHLIGHT : ScheduleEvent.Status.CONFLICT;

            // When a cell turns to highlight, any reservation highlighted earlier is reset to
            // CONFLICT so only one stays highlighted; turning a highlight off leaves the list as
            // it is.
            if (!mConflictHighlightScheduleEvents.isEmpty()) {
                if (event.status.equals(ScheduleEvent.Status.CONFLICT_HIGHLIGHT)) {
                    for (ScheduleEvent scheduleEvent : mConflictHighlightScheduleEvents) {
                        scheduleEvent.status = ScheduleEvent.Status.CONFLICT;
                        mScheduleMap.put(scheduleEvent.key, scheduleEvent);
                    }
                    mConflictHighlightScheduleEvents.clear();
                    mConflictHighlightScheduleEvents.add(event);
                }
            } else {
                if (event.status.equals(ScheduleEvent.Status.CONFLICT_HIGHLIGHT)) {
                    mConflictHighlightScheduleEvents.clear();
                    mConflictHighlightScheduleEvents.add(event);
                }
            }

            mScheduleMap.put(key, event);
            // cellEventRow is the key part before the comma and cellEventColumn the part after it.
            int cellEventRow = getEventColumnIndex(event);
            int cellEventColumn = getEventRowIndex(event);

            //反向
            for (int row = cellEventRow - 1; row >= 0; row--) {
                // Walks up from the clicked cell while neighbours have the old status and the same
                // reservation id; e.g. a reservation on rows 4 to 7 clicked at row 6 updates rows
                // 5 and 4 here and row 7 below. An adjacent different reservation stops the walk.
                ScheduleEvent temp = mScheduleMap.get(row + "," + cellEventColumn);
                if (temp == null || !temp.status.equals(status)) {
                    break;
                }
                if (!event.getCate().equals(temp.getCate()))
                    break;//连续性判断
                temp.status = event.status;
                mScheduleMap.put(row + "," + cellEventColumn, temp);
                mConflictHighlightScheduleEvents.add(temp);
            }
            //正向
            for (int row = cellEventRow + 1; row < mIndexArray.size(); row++) {
                // Walks down under the same rules.
                ScheduleEvent temp = mScheduleMap.get(row + "," + cellEventColumn);
                if (temp == null || !temp.status.equals(status)) {
                    break;
                }
                if (!event.getCate().equals(temp.getCate()))
                    break;//连续性判断
                temp.status = event.status;
                mScheduleMap.put(row + "," + cellEventColumn, temp);
                mConflictHighlightScheduleEvents.add(temp);
            }
            mSvOAMeetingReservation.notifyDataChanged();
            // The JSON tag set on booked cells in updateScheduleData gives the reservation's date
            // and time range for the pop-up.
            String json = event.getJsonTag();
            MeetingRoomReservationTimeDTO dto = GsonHelper.newGson().fromJson(json, MeetingRoomReservationTimeDTO.class);
            showLockedPopWindow(dto.getMeetingDate(), dto.getBeginTime(), dto.getEndTime());
        } else {
            // Clicking a free or selected cell first drops any reservation highlight.
            if (!mConflictHighlightScheduleEvents.isEmpty()) {
                for (ScheduleEvent scheduleEvent : mConflictHighlightScheduleEvents) {
                    scheduleEvent.status = ScheduleEvent.Status.CONFLICT;
                    mScheduleMap.put(key, event);
                }
                mConflictHighlightScheduleEvents.clear();
            }

            // No selection yet: the clicked cell becomes the single selected cell.
            if (mScheduleEvents.isEmpty()) {
                clearScheduleEvent();
                mScheduleEvents.add(event);
                activeScheduleEvent(event);
                mScheduleMap.put(key, event);
                mSvOAMeetingReservation.notifyDataChanged();
                mCurrentDirection = Direction.empty;
            } else {
                ScheduleEvent firstEvent = mScheduleEvents.getFirst();
                int cellEventColumn = getEventRowIndex(event);
                int firstEventColumn = getEventRowIndex(firstEvent);

                // Same day as the current selection.
                if (cellEventColumn == firstEventColumn) {
                    int cellEventRow = getEventColumnIndex(event);
                    int firstEventRow = getEventColumnIndex(firstEvent);

                    // Checks only the cells strictly between the two, e.g. first row 4 and clicked
                    // row 8 check rows 5 to 7; a missing, disabled or booked cell marks a
                    // conflict.
                    int maxEventRow = cellEventRow < firstEventRow ? firstEventRow : cellEventRow;
                    int minEventRow = (cellEventRow < firstEventRow ? cellEventRow : firstEventRow) + 1;
                    boolean isConflict = false;
                    for (int row = minEventRow; row < maxEventRow; row++) {
                        ScheduleEvent temp = mScheduleMap.get(row + "," + cellEventColumn);
                        if (temp == null || temp.status.equals(ScheduleEvent.Status.DISABLE) || temp.status.equals(ScheduleEvent.Status.CONFLICT)) {
                            isConflict = true;
                            break;
                        }
                    }

                    String debugInfo = isConflict + "," + cellEventRow + "," + firstEventRow + "," + mScheduleEvents.size();

                    // With one cell selected, clicking it again clears the selection and clicking
                    // another cell extends toward it.
                    if (mScheduleEvents.size() == 1) {
                        if (cellEventRow == firstEventRow) {
                            clearScheduleEvent();
                            inactiveScheduleEvent(event);
                            mScheduleMap.put(key, event);
                            mSvOAMeetingReservation.notifyDataChanged();
                            mCurrentDirection = Direction.empty;
                        } else {
                            // positive means the clicked cell lies below the selected one.
                            mCurrentDirection = cellEventRow < firstEventRow ? Direction.negative : Direction.positive;
                            switch (mCurrentDirection) {
                                case positive: {
                                    // a conflict right next to the first selection restarts the selection at the clicked cell
                                    ScheduleEvent nextEvent = mScheduleMap.get((firstEventRow + 1) + "," + cellEventColumn);
                                    if (isConflict && nextEvent.status == ScheduleEvent.Status.CONFLICT) {
                                        clearScheduleEvent();
                                        activeScheduleEvent(event);
                                        mScheduleEvents.add(event);
                                        mScheduleMap.put(key, event);
                                        mSvOAMeetingReservation.notifyDataChanged();
                                        mCurrentDirection = Direction.empty;
                                        updateRservationDateUI();
                                        return;
                                    }
                                    // Adds each cell from just after the first selection to the
                                    // clicked cell; at the first booked cell the extension stops
                                    // and the range built so far stays selected, e.g. first row 4,
                                    // click row 8, row 7 booked: rows 4 to 6 end up selected.
                                    for (int row = firstEventRow + 1; row <= cellEventRow; row++) {
                                        ScheduleEvent scheduleEvent = mScheduleMap.get(row + "," + cellEventColumn);
                                        if (isConflict && scheduleEvent.status == ScheduleEvent.Status.CONFLICT) {
                                            updateRservationDateUI();
                                            return;
                                        }
                                        activeScheduleEvent(scheduleEvent);
                                        mScheduleEvents.add(scheduleEvent);
                                        mScheduleMap.put(key, event);
                                        mSvOAMeetingReservation.notifyDataChanged();
                                    }
                                    break;
                                }
                                case negative: {
                                    // a conflict right next to the first selection restarts the selection at the clicked cell
                                    ScheduleEvent previousEvent = mScheduleMap.get((firstEventRow - 1) + "," + cellEventColumn);
                                    if (isConflict && previousEvent.status == ScheduleEvent.Status.CONFLICT) {
                                        clearScheduleEvent();
                                        activeScheduleEvent(event);
                                        mScheduleEvents.add(event);
                                        mScheduleMap.put(key, event);
                                        mSvOAMeetingReservation.notifyDataChanged();
                                        mCurrentDirection = Direction.empty;
                                        updateRservationDateUI();
                                        return;
                                    }
                                    // Same in the other direction; addFirst keeps the list in
                                    // ascending row order.
                                    for (int row = firstEventRow - 1; row >= cellEventRow; row--) {
                                        ScheduleEvent scheduleEvent = mScheduleMap.get(row + "," + cellEventColumn);
                                        if (isConflict && scheduleEvent.status == ScheduleEvent.Status.CONFLICT) {
                                            updateRservationDateUI();
                                            return;
                                        }
                                        activeScheduleEvent(scheduleEvent);
                                        mScheduleEvents.addFirst(scheduleEvent);
                                        mScheduleMap.put(key, event);
                                        mSvOAMeetingReservation.notifyDataChanged();
                                    }
                                    break;
                                }
                                case empty:
                                    break;
                            }
                        }
                    } else {
                        // With two or more cells already selected, any click in the same day
                        // starts a new single-cell selection.
                        clearScheduleEvent();
                        activeScheduleEvent(event);
                        mScheduleEvents.add(event);
                        mScheduleMap.put(key, event);
                        mSvOAMeetingReservation.notifyDataChanged();
                        mCurrentDirection = Direction.empty;
                    }

                } else {
                    // A click in another day also starts a new selection, since a booking request
                    // carries a single meeting date.
                    clearScheduleEvent();
                    activeScheduleEvent(event);
                    mScheduleEvents.add(event);
                    mScheduleMap.put(key, event);
                    mSvOAMeetingReservation.notifyDataChanged();
                    mCurrentDirection = Direction.empty;
                }
            }
        }
        updateRservationDateUI(); // 更新选中item信息到页面
    }

    // updateRservationDate 时间点
    private void updateRservationDateUI() {
        // Enables submit whenever a selection exists, then labels its cells.
        updateRservationDateUI(true);
        updateSelectedItemContext();
    }

    /**
     * Derives beginTimes and endTimes from the selection's JSON tags, which hold absolute cell
     * start times, and shows them; checked only decides whether submit is enabled while a
     * selection exists.
     */
    private void updateRservationDateUI(boolean checked) {
        if (mScheduleEvents.isEmpty()) {
            mOAMeetingSelectedTime.setText("请选择时间");
            mOAMeetingSelectedDate.setVisibility(View.GONE);
            mTvOAMeetingReservation.setEnabled(false);
        } else if (mScheduleEvents.size() == 1) {
            ScheduleEvent scheduleEvent = mScheduleEvents.get(0);
            String jsTag = scheduleEvent.getJsonTag();
            // One cell books one period, e.g. a 09:00 tag gives 09:00 to 09:15.
            beginTimes = Long.valueOf(jsTag);
            endTimes = beginTimes + ONE_PERIOD;
            String dtlTime = DateHelper.getMeetingRoomDtlTime(beginTimes, endTimes);
            String dtlDate = DateHelper.getMeetingRoomDtlDate(beginTimes);
            mOAMeetingSelectedTime.setText(dtlTime);
            mOAMeetingSelectedDate.setText(dtlDate);
            mOAMeetingSelectedDate.setVisibility(View.VISIBLE);
            mTvOAMeetingReservation.setEnabled(checked);
        } else {
            ScheduleEvent firstEvent = mScheduleEvents.get(0);
            ScheduleEvent lastEvent = mScheduleEvents.get(mScheduleEvents.size() - 1);
            String s1 = firstEvent.getJsonTag();
            String s2 = lastEvent.getJsonTag();
            long begin = Long.valueOf(s1);
            long end = Long.valueOf(s2);
            // Swaps through the sum when the ends are reversed: begin 10:00 and end 09:00 give
            // temp 19:00, begin 19:00 - 10:00 = 09:00, end 19:00 - 09:00 = 10:00.
            if (begin > end) {
                long temp = end + begin;
                begin = temp - begin;
                end = temp - begin;
            }
            beginTimes = begin;
            // The end is the last cell's start plus one period, e.g. cells 09:00 to 09:45 give
            // 09:00 to 10:00.
            endTimes = end + ONE_PERIOD;
            String dtlTime = DateHelper.getMeetingRoomDtlTime(beginTimes, endTimes);
            String dtlDate = DateHelper.getMeetingRoomDtlDate(beginTimes);
            mOAMeetingSelectedTime.setText(dtlTime);
            mOAMeetingSelectedDate.setText(dtlDate);
            mOAMeetingSelectedDate.setVisibility(View.VISIBLE);
            mTvOAMeetingReservation.setEnabled(checked);
        }
    }

    /**
     * Direction of the last extension; reset to empty whenever the selection restarts.
     */
    public Direction mCurrentDirection;

    public enum Direction {
        positive,
        negative,
        empty
    }

    /**
     * Unselects every selected cell, clears its label and empties the list; cells that are not
     * ACTIVE or lower-lit keep their status.
     */
    private void clearScheduleEvent() {
        if (!mScheduleEvents.isEmpty()) {
            Iterator<ScheduleEvent> iterator = mScheduleEvents.iterator();
            while (iterator.hasNext()) {
                ScheduleEvent scheduleEvent = iterator.next();
                inactiveScheduleEvent(scheduleEvent);
                scheduleEvent.setDisplay("");
                mScheduleMap.put(scheduleEvent.key, scheduleEvent);
                iterator.remove();
            }
        }
    }

    /**
     * Only selected statuses return to IDLE, so disabled or booked cells never change here.
     */
    private void inactiveScheduleEvent(ScheduleEvent event) {
        if (event != null && event.status != null && (ScheduleEvent.Status.ACTIVE == event.status || ScheduleEvent.Status.ACTIVTE_LOWER_LIGHT == event.status)) {
            event.status = ScheduleEvent.Status.IDLE;
        }
    }

    /**
     * Only IDLE cells become ACTIVE; a cell of the meeting being changed is already ACTIVE.
     */
    private void activeScheduleEvent(ScheduleEvent event) {
        if (event != null && event.status != null && ScheduleEvent.Status.IDLE == event.status) {
            event.status = ScheduleEvent.Status.ACTIVE;
        }
    }

    /**
     * Labels the selection's start and end cells and dims the cells between them with
     * ACTIVTE_LOWER_LIGHT; a single cell gets the combined start/end label.
     */
    private void updateSelectedItemContext() {
        if (!mScheduleEvents.isEmpty()) {
            if (mScheduleEvents.size() == 1) {
                ScheduleEvent scheduleEvent = mScheduleEvents.get(0);
                scheduleEvent.setDisplay("开始/结束");
                mSvOAMeetingReservation.notifyDataChanged();
            } else {
                ScheduleEvent firstEvent = mScheduleEvents.get(0);
                ScheduleEvent lastEvent = mScheduleEvents.get(mScheduleEvents.size() - 1);
                if (getEventColumnIndex(firstEvent) > getEventColumnIndex(firstEvent)) {
                    lastEvent.setDisplay("开始");
                    firstEvent.setDisplay("结束");
                } else {
                    firstEvent.setDisplay("开始");
                    lastEvent.setDisplay("结束");
                }
                for (int i = 1; i < mScheduleEvents.size() - 1; i++) {
                    ScheduleEvent event = mScheduleEvents.get(i);
                    event.setStatus(ScheduleEvent.Status.ACTIVTE_LOWER_LIGHT);
                }
                mSvOAMeetingReservation.notifyDataChanged();
            }
        }
    }

    /**
     * Returns the integer before the comma in the key, the row part of "row,column", or -1 for a
     * null event, an empty key or a non-numeric part; e.g. "5,2" gives 5.
     */
    private int getEventColumnIndex(ScheduleEvent event) {
        int ret = -1;
        if (event != null && !TextUtils.isEmpty(event.key)) {
            String[] temp = event.key.split(",");
            if (temp.length >= 1) {
                try {
                    ret = Integer.valueOf(temp[0]);
                } catch (NumberFormatException e) {
                }
            }
        }
        return ret;
    }

    /**
     * Returns the integer after the comma, the column part, or -1 when it is absent or
     * non-numeric; e.g. "5,2" gives 2.
     */
    private int getEventRowIndex(ScheduleEvent event) {
        int ret = -1;
        if (event != null && !TextUtils.isEmpty(event.key)) {
            String[] temp = event.key.split(",");
            if (temp.length >= 2) {
                try {
                    ret = Integer.valueOf(temp[1]);
                } catch (NumberFormatException e) {
                }
            }
        }
        return ret;
    }


    private boolean isEmpty() {
        // True when rows, headers or cells are missing, which skips the redraw and the scroll.
        return mIndexArray.size() == 0 || mColumnArray.size() == 0 || mScheduleMap.size() == 0;
    }

    private void notifyScheduleViewDataChange() {
        if (!isEmpty()) {
            mSvOAMeetingReservation.setScheduleType(ScheduleView.Type.THREE);
            mSvOAMeetingReservation.notifyDataChanged();
            mSvOAMeetingReservation.scrollTo(mDefaultShowRow, mDefaultShowColumn);
        }
        // In change mode this passes false, so the pre-selected existing booking shows but submit
        // stays disabled until the user clicks a cell, since the update from onEventClick passes
        // true.
        updateRservationDateUI(meetingId <= 0l);
    }

    private void resetAll(final MeetingRoomDetailInfoDTO dto, final long queryStartDate) {
        // Drops the selection and every cell before rebuilding, so nothing from the previous
        // window survives into the new grid.
        mScheduleEvents.clear();
        mScheduleMap.clear();
        mSvOAMeetingReservation.notifyDataChanged();
        updateScheduleData(dto, queryStartDate);
    }

    /**
     * show the dialog of failure
     *
     * @param title dialog title
     * @param errCode error code of the request
     * @param errDescription dialog message
     */
    private void showFailureDialog(String title,int errCode,String errDescription) {
        // Shows the server's error text; on any dismissal, a change failure with code 100015 opens
        // the meeting's detail screen and every other case reloads the grid to show current
        // bookings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(errDescription);
        // add the buttons
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if("更改失败".equals(title) && errCode== 100015){
                    Bundle bundle = new Bundle();
                    bundle.putLong("meetingReservationId", meetingId);
                    bundle.putLong("organizationId", entityContextId);
                    OAMeetingDetailActivity.actionActivity(OAMeetingRoomActivity.this, bundle);
                }else {
                    getMeetingRoomDetailInfoRequest();
                }
            }
        });
        builder.show();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    public void loadSuccessButEmpty() {
        // Replaces the grid with an empty page and a deleted-room message.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, "该会议室已删除", null);
    }

    private void showLoadingProgress(String loadingText) {
        // Every RUNNING state of the simple-info and lock requests calls this, and their complete,
        // error and QUIT callbacks call hideLoadingProgress, so the progress and the submit
        // button's state are restored however a request ends.
        showProgress(loadingText);
        mTvOAMeetingReservation.updateState(2);
    }

    private void hideLoadingProgress() {
        hideProgress();
        mTvOAMeetingReservation.updateState(1);
    }

    /**
     * 会议已取消
     */
    private void showMeetingCancelDialog(String title) {
        // Not cancelable, so the only way out is the button, which posts a MeetingStatusEvent and
        // opens the meeting detail.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage("该会议已取消");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                EventBus.getDefault().post(new MeetingStatusEvent());
                Bundle bundle = new Bundle();
                bundle.putLong("meetingReservationId", meetingId);
                bundle.putLong("organizationId", entityContextId);
                OAMeetingDetailActivity.actionActivity(OAMeetingRoomActivity.this, bundle);
            }
        });
        builder.show();
    }

    /**
     * 无权进行此操作
     */
    private void showNotPermissionDialog(String title) {
        // Same flow as the cancelled-meeting dialog, with a no-permission message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage("你无权执行此操作");
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", (dialog, which) -> {
            dialog.cancel();
            EventBus.getDefault().post(new MeetingStatusEvent());
            Bundle bundle = new Bundle();
            bundle.putLong("meetingReservationId", meetingId);
            bundle.putLong("organizationId", entityContextId);
            OAMeetingDetailActivity.actionActivity(this, bundle);
        });
        builder.show();
    }

    //锁定会议室
    private void showLockedPopWindow(long meetingDate, long begin, long end) {
        // Pop-up for the clicked reservation's time range; closing it resets every highlighted
        // cell to CONFLICT and reloads the grid only when it reports isRefresh.
        OAMeetingRoomLockedPopupWindow window = new OAMeetingRoomLockedPopupWindow(this, mllContainer, meetingDate, begin, end,entityContextId,meetingRoomId);
        window.show();
        window.setOnDismissListener(new OAMeetingRoomLockedPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(boolean isRefresh) {
                for (ScheduleEvent scheduleEvent : mConflictHighlightScheduleEvents) {
                    scheduleEvent.status = ScheduleEvent.Status.CONFLICT;
                    mScheduleMap.put(scheduleEvent.key, scheduleEvent);
                }
                mConflictHighlightScheduleEvents.clear();
                mSvOAMeetingReservation.notifyDataChanged();
                if (isRefresh) {
                    getMeetingRoomDetailInfoRequest();
                }
            }
        });
    }

}
