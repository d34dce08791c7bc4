/*
 * Shows a one-week calendar strip above a paged list of meeting rooms for one organization and one
 * selected day, and reloads the list whenever that day changes. A day can be picked from the
 * strip, from a month popup opened from the title, from the "today" label, or from a reservation
 * passed in the launching intent. Each of these paths resets page to zero and calls the
 * two-argument loader, which clears the adapter and sends a request for PS rows. Replies come back
 * through the RestCallback methods, which read page to decide whether to replace or append rows
 * and which progress state to show. Pull-to-refresh and EventBus events reload page zero without
 * the full-screen loading state.
 */
package com.taltevo.android.oa.meeting.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.activity.OAMeetingMainActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingRoomActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingUpdateRoomActivity;
import com.taltevo.android.oa.meeting.adapter.OAMeetingRoomAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingOrderItemHolder;
import com.taltevo.android.oa.meeting.decorators.MeetingBgDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingSelectedDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingTodayDecorator;
import com.taltevo.android.oa.meeting.rest.ListMeetingRoomDetailInfosByDayRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomDatePopupWindow;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomNoticePopupWindow;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfoCommand;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfoResponse;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfosByDayRestResponse;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own UiProgress retry callback, REST callback and swipe-refresh listener, so every
 * retry hook and every request reply comes back to this instance.
 */
public class OAMeetingRoomFragment extends BaseFragment implements UiProgress.Callback, RestCallback, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "OAMeetingRoomFragment";
    /**
     * Page size sent with every request. A reply with fewer than PS rows marks the list as ended,
     * so a reply of 7 rows sets adapter status 3 and no further page is fetched on scroll.
     */
    public static final int PS = 10;
    public TextView mTvOAMeetingRoomDateTitle;
    public TextView mTvOAMeetingRoomToday;
    public MaterialCalendarView mMcvOAMeetingRoomWeekly;
    public RecyclerView mRvOAMeetingRoomList;
    public RelativeLayout mOAMeetingRoomDateTitleLayout;
    public LinearLayout mContainer;
    /**
     * Seven weekday labels above the strip, rotated in initView so the first label matches
     * minimumCalendar's weekday.
     */
    public TextView[] titles;
    public OAMeetingRoomDatePopupWindow popupWindow;
    /**
     * Selected-day highlight. It keeps its own date, so every selection path sets that date and
     * then invalidates the calendar's decorators.
     */
    public MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();
    /**
     * The day whose rooms are listed. Every load, every retry and the bundle passed to the room
     * screen read its millisecond value, so it must be set before initData runs.
     */
    public Calendar sltCalendar;
    public SwipeRefreshLayout mRefresh;
    /**
     * Organization id sent with each request. It comes from the intent's "organizationId" extra,
     * or from WorkbenchHelper when that extra is missing or not positive.
     */
    public long entityContextId;
    /**
     * Calendar that DateHelper reports as current. It is the strip's lower bound and first
     * weekday, the initial selection, and the target of the "today" label.
     */
    public Calendar minimumCalendar;
    public Calendar maximumCalendar;
    public UiProgress progress;
    public OAMeetingRoomNoticePopupWindow mPopupWindow;
    public OAMeetingRoomAdapter adapter;
    /**
     * This is static, so every instance of this fragment shares one page counter. A reply whose
     * offset is not this page's is dropped; the error callbacks read only this field, so a second
     * load started before the first returns changes how the first one's error is handled.
     */
    public static int page;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Reservation JSON from the intent. It is only forwarded to the room screen and stays empty
     * when none was given.
     */
    public String meetingDetailJson;

    public OAMeetingRoomFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception; onDestroy
        // unregisters under the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_oa_meeting_room, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initListener attaches to the adapter and views it creates, and
        // initData reads the sltCalendar it sets.
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // Reads the host activity's intent rather than fragment arguments, so the fragment depends
        // on how its activity was started.
        Bundle bundle = getActivity().getIntent().getExtras();
        meetingDetailJson = "";
        if (null != bundle) {
            entityContextId = bundle.getLong("organizationId", 0L);
            // A missing extra gives the default 0L, which, like any negative id, falls back to
            // WorkbenchHelper.getOrgId().
            entityContextId = entityContextId <= 0L ? WorkbenchHelper.getOrgId() : entityContextId;
            //用来抓取会议详情并跳转过来的
            meetingDetailJson = bundle.getString("MeetingReservationDetailDTO", "");
            if (!TextUtils.isEmpty(meetingDetailJson)) {
                // With a reservation passed in, the strip jumps to its meeting day and the
                // highlight, today label and title follow, so the first load below queries that
                // day instead of today.
                MeetingReservationDetailDTO dto = GsonHelper.newGson().fromJson(meetingDetailJson, MeetingReservationDetailDTO.class);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dto.getMeetingDate());
                sltCalendar = calendar;
                mMcvOAMeetingRoomWeekly.setCurrentDate(sltCalendar.getTime());
                updateSelectedDate(sltCalendar);
                updateTitileByDate(mMcvOAMeetingRoomWeekly.getCurrentDate().getDate());
            }
        } else {
            entityContextId = WorkbenchHelper.getOrgId();
        }
        // Both the intent path and the no-intent path reach this single page-zero load of
        // whichever day sltCalendar now holds.
        long queryDate = sltCalendar.getTimeInMillis();
        page = 0;
        listMeetingRoomDetailInfosByDay(queryDate, 0);
    }

    private void initListener() {

        // A tap opens the room screen with the organization, the room as JSON, the selected day in
        // millis and the passed-in reservation JSON, which may be empty.
        adapter.setOnItemClickLisenter(new OAMeetingOrderItemHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MeetingRoomDetailInfoDTO meetingRoomDetailInfoDTO) {
                Bundle bundle = new Bundle();
                String strJson = GsonHelper.toJson(meetingRoomDetailInfoDTO);
                bundle.putLong("organizationId", entityContextId);
                bundle.putString("MeetingRoomDetailInfoDTO", strJson);
                bundle.putLong("current_selected_date", sltCalendar.getTimeInMillis());
                bundle.putString("MeetingReservationDetailDTO", meetingDetailJson);
                OAMeetingRoomActivity.actionActivity(getContext(), bundle);
            }

            @Override
            public void onNoticeClick(MeetingRoomDetailInfoDTO meetingRoomDetailInfoDTO) {
                // Any notice popup still showing is dismissed before the reference is replaced, so
                // only one is tracked at a time.
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
                mPopupWindow = new OAMeetingRoomNoticePopupWindow(getActivity(), mRvOAMeetingRoomList, meetingRoomDetailInfoDTO);
                mPopupWindow.show();
            }
        });

        mRvOAMeetingRoomList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated in onScrolled, because onScrollStateChanged receives no position.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling stops, the last adapter item is visible
                // and the adapter status is 0, which is set after a full page. ++page advances the
                // counter before the request, so moving from page 0 to 1 sends page offset 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getItemCount() - 1
                        && adapter.getStatus() == 0) {
                    listMeetingRoomDetailInfosByDay(sltCalendar.getTimeInMillis(), ++page);
                    // Pull-to-refresh is switched off while a later page loads, and only
                    // loadSuccess switches it back on.
                    mRefresh.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mRefresh.setOnRefreshListener(this);

        mTvOAMeetingRoomDateTitle.setOnClickListener(listener);
        mTvOAMeetingRoomToday.setOnClickListener(listener);
        // Paging the strip to another week only retitles; the selected day and the list stay as
        // they are.
        mMcvOAMeetingRoomWeekly.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                if (null != date && null != date.getDate()) {
                    Date date1 = date.getDate();
                    updateTitileByDate(date1);
                }
            }
        });
        mMcvOAMeetingRoomWeekly.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The highlight moves even when the same day is tapped again, but a reload happens
                // only if the tapped day's calendar differs from sltCalendar.
                decorator.setDate(date.getDate());
                mMcvOAMeetingRoomWeekly.invalidateDecorators();
                Calendar calendar = date.getCalendar();
                if (!sltCalendar.equals(calendar)) {
                    sltCalendar = calendar;
                    long currentTimeMillis = sltCalendar.getTimeInMillis();
                    page = 0;
                    listMeetingRoomDetailInfosByDay(currentTimeMillis, page);
                    updateTodayUI(sltCalendar);
                }
            }
        });
    }

    private void initView() {

        mContainer = (LinearLayout) findViewById(R.id.container);
        mTvOAMeetingRoomDateTitle = (TextView) findViewById(R.id.tv_oa_meeting_room_date_title);
        mTvOAMeetingRoomToday = (TextView) findViewById(R.id.tv_oa_meeting_room_today);
        mMcvOAMeetingRoomWeekly = (MaterialCalendarView) findViewById(R.id.mcv_oa_meeting_room_weekly);
        mRvOAMeetingRoomList = (RecyclerView) findViewById(R.id.rv_oa_meeting_room_list);
        mOAMeetingRoomDateTitleLayout = (RelativeLayout) findViewById(R.id.layout_oa_meeting_room_date_title);
        mRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_oa_meeting_room_refresh);
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));

        // Holds exactly seven labels, matching the seven iterations of the rotation loop below.
        titles = new TextView[7];
        titles[0] = (TextView) findViewById(R.id.tv_one);
        titles[1] = (TextView) findViewById(R.id.tv_two);
        titles[2] = (TextView) findViewById(R.id.tv_three);
        titles[3] = (TextView) findViewById(R.id.tv_four);
        titles[4] = (TextView) findViewById(R.id.tv_five);
        titles[5] = (TextView) findViewById(R.id.tv_six);
        titles[6] = (TextView) findViewById(R.id.tv_seven);

        FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_container);
        progress = new UiProgress(getContext(), this);
        progress.attach(flContainer, mRefresh);

        linearLayoutManager = new LinearLayoutManager(getContext());
        mRvOAMeetingRoomList.setLayoutManager(linearLayoutManager);
        adapter = new OAMeetingRoomAdapter();
        mRvOAMeetingRoomList.setAdapter(adapter);

        minimumCalendar = DateHelper.getCurrentCalendar();
        maximumCalendar = DateHelper.getMaximumCalendar();
        // DAY_OF_WEEK runs from 1 to 7, so firstDay runs from 0 to 6. For example, with firstDay 3
        // the loop runs i from 3 to 9: titles[0] gets weekdays[3], and at i = 7 the index wraps to
        // 0, so titles[4] gets weekdays[0].
        int firstDay = minimumCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        String[] weekdays = getResources().getStringArray(R.array.custom_weekdays);
        for (int i = firstDay; i < firstDay + 7; i++) {
            int index = i;
            if (index >= 7) {
                index -= 7;
            }
            titles[i - firstDay].setText(weekdays[index]);
        }
        mMcvOAMeetingRoomWeekly.setTopbarVisible(false);
        mMcvOAMeetingRoomWeekly.setTileHeight(StaticUtils.dpToPixel(40));
        mMcvOAMeetingRoomWeekly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // Week mode, bounded by the min and max calendars, starting on minimumCalendar's weekday
        // so the tiles line up with the rotated labels.
        mMcvOAMeetingRoomWeekly.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minimumCalendar)
                .setMaximumDate(maximumCalendar)
                .setFirstDayOfWeek(minimumCalendar.get(Calendar.DAY_OF_WEEK))
                .commit();
        // Also draws days outside the allowed range, so the first and last weeks still show seven
        // tiles.
        mMcvOAMeetingRoomWeekly.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
        MeetingTodayDecorator todayDecorator = new MeetingTodayDecorator();
        mMcvOAMeetingRoomWeekly.addDecorators(meetingBgDecorator(), todayDecorator, decorator);
        // The initial selection is minimumCalendar itself, so the later equals checks against it
        // succeed until another day is picked.
        sltCalendar = minimumCalendar;
        mMcvOAMeetingRoomWeekly.setCurrentDate(sltCalendar);
        updateSelectedDate(sltCalendar);
        mTvOAMeetingRoomDateTitle.setText(DateHelper.getStrByDate(minimumCalendar.getTime()));
        // The title starts with the folded arrow.
        updateArrow(false);
    }

    /**
     * Keeps the calendar selection, the highlight decorator and the today label in step; it
     * neither changes sltCalendar nor loads anything.
     */
    private void updateSelectedDate(Calendar calendar) {
        mMcvOAMeetingRoomWeekly.setSelectedDate(calendar);
        decorator.setDate(new Date(calendar.getTimeInMillis()));
        mMcvOAMeetingRoomWeekly.invalidateDecorators();
        updateTodayUI(calendar);
    }

    /**
     * The title is written only when the formatted date differs from the text already shown.
     */
    private void updateTitileByDate(Date date) {
        String currentDateStr = DateHelper.getStrByDate(date);
        String currentTitleStr = mTvOAMeetingRoomDateTitle.getText().toString().trim();
        if (TextUtils.isEmpty(currentTitleStr) || !currentDateStr.equals(currentTitleStr)) {
            mTvOAMeetingRoomDateTitle.setText(currentDateStr);
        }
    }

    private MeetingBgDecorator meetingBgDecorator() {
        // Tile background width: the display width minus 9 dp on each side, split over 7 days.
        // With a 1080-pixel display and 27 pixels for 9 dp, (1080 - 54) / 7 gives 146 after
        // integer division.
        int bgWidth = (StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        MeetingBgDecorator bgDecorator = new MeetingBgDecorator(getContext());
        bgDecorator.setWidth(bgWidth);
        return bgDecorator;
    }

    private void updateTodayUI(Calendar calendar) {
        // INVISIBLE rather than GONE, so the label keeps its space when the selected day is today.
        boolean isSame = DateHelper.isSampleday(System.currentTimeMillis(), calendar.getTimeInMillis());
        mTvOAMeetingRoomToday.setVisibility(isSame ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 展开与收缩日历的图标更换
     *
     * @param unfold
     */
    private void updateArrow(boolean unfold) {
        // The unfold flag picks ic_unfold_grey and a false flag picks ic_fold_grey; the bounds
        // must be set because setCompoundDrawables, unlike the intrinsic-bounds variant, uses them
        // as given.
        int resId = unfold ? R.drawable.ic_unfold_grey : R.drawable.ic_fold_grey;
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 左上右下，图标放在右侧
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, drawable, null);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    public MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            // 日历展开或收缩
            if (view.getId() == R.id.tv_oa_meeting_room_date_title) {
                Calendar currentCalendar = mMcvOAMeetingRoomWeekly.getCurrentDate().getCalendar();
                // The popup is built once with a dismiss handler; later opens push the current
                // bounds, visible week and selection into it instead of rebuilding it.
                if (null == popupWindow) {
                    popupWindow = new OAMeetingRoomDatePopupWindow(getActivity(), mContainer, minimumCalendar, maximumCalendar, currentCalendar, sltCalendar);
                    popupWindow.setOnDismissListener(new OAMeetingRoomDatePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss(Calendar curCalendar, Calendar sltCalendar) {
                            // Only a non-null pick on a different day is applied. The parameter
                            // shadows the field, hence the qualified outer reference. The strip,
                            // highlight and title move first, then the field is updated, page is
                            // reset and the day reloads.
                            if (null != sltCalendar && !DateHelper.isSampleday(OAMeetingRoomFragment.this.sltCalendar.getTimeInMillis(), sltCalendar.getTimeInMillis())) {
                                // 选中日历
                                mMcvOAMeetingRoomWeekly.setCurrentDate(sltCalendar);
                                updateSelectedDate(sltCalendar);
                                updateTitileByDate(mMcvOAMeetingRoomWeekly.getCurrentDate().getDate());
                                OAMeetingRoomFragment.this.sltCalendar = sltCalendar;
                                long currentTimeMillis = sltCalendar.getTimeInMillis();
                                page = 0;
                                listMeetingRoomDetailInfosByDay(currentTimeMillis, page);
                            }
                        }
                    });
                } else {
                    popupWindow.setMinCalendar(minimumCalendar);
                    popupWindow.setMaxCalendar(maximumCalendar);
                    popupWindow.setCurrentCalendar(currentCalendar);
                    popupWindow.setSelectedCalendar(sltCalendar);
                }

                // The popup is anchored under the host's toolbar only for these two activity
                // types; under any other host it is created but never shown.
                if (getActivity() instanceof OAMeetingMainActivity) {
                    Toolbar toolbar = ((OAMeetingMainActivity) getActivity()).getToolbar();
                    popupWindow.showAsDropDown(toolbar);
                } else if (getActivity() instanceof OAMeetingUpdateRoomActivity) {
                    Toolbar toolbar = ((OAMeetingUpdateRoomActivity) getActivity()).getToolbar();
                    popupWindow.showAsDropDown(toolbar);
                }

            } else if (view.getId() == R.id.tv_oa_meeting_room_today) {
                // 日历跳转到当天
                if (!mMcvOAMeetingRoomWeekly.getCurrentDate().getCalendar().equals(minimumCalendar)) {
                    mMcvOAMeetingRoomWeekly.setCurrentDate(minimumCalendar);
                }

                if (!sltCalendar.equals(minimumCalendar)) {
                    // 选中当天日历
                    sltCalendar = minimumCalendar;
                    updateSelectedDate(sltCalendar);
                    long currentSelectedDate = sltCalendar.getTimeInMillis();
                    page = 0;
                    listMeetingRoomDetailInfosByDay(currentSelectedDate, page);
                }
            }
        }
    };

    /**
     * Any MeetingReservationDetailDTO posted on the bus reloads the list; its content is ignored.
     * setRefreshing(true) is needed because calling onRefresh directly does not show the spinner.
     */
    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO deletedMeetingDTO) {
        mRefresh.setRefreshing(true);
        onRefresh();
    }

    @Subscribe
    public void strEvent(String event) {
        // String events other than these two are ignored.
        if (event.equals("cancel_meeting_reservation") || event.equals("end_meeting_reservation")) {
            mRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void todoAfterEmpty() {
        long currentSelectedDate = sltCalendar.getTimeInMillis();
        page = 0;
        listMeetingRoomDetailInfosByDay(currentSelectedDate, page);
    }

    @Override
    public void todoAfterError() {
        long currentSelectedDate = sltCalendar.getTimeInMillis();
        page = 0;
        listMeetingRoomDetailInfosByDay(currentSelectedDate, page);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        long currentSelectedDate = sltCalendar.getTimeInMillis();
        page = 0;
        listMeetingRoomDetailInfosByDay(currentSelectedDate, page);
    }

    /**
     * This method and the next two each set a progress state and stop the spinner; only
     * loadSuccess also re-enables pull-to-refresh.
     */
    public void netwrokBlock() {
        progress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
        mRefresh.setRefreshing(false);
    }

    public void error() {
        progress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
        mRefresh.setRefreshing(false);
    }

    public void loadSuccessButEmpty() {
        progress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议室", null);
        mRefresh.setRefreshing(false);
    }

    /**
     * Called after every successful reply and after later-page failures, so it is the point where
     * pull-to-refresh comes back after scroll loading.
     */
    public void loadSuccess() {
        progress.loadingSuccess();
        mRefresh.setRefreshing(false);
        mRefresh.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregistering here pairs with the registration in onCreate, so no bus events reach the
        // fragment after it is destroyed.
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The refresh path sets adapter status 4 and skips clearData and the loading state, so the
        // old rows stay visible under the spinner until setData replaces them.
        adapter.updateStatus(4);
        long queryDate = sltCalendar.getTimeInMillis();
        page = 0;
        listMeetingRoomDetailInfosByDay(queryDate, page, true);
    }

    private void listMeetingRoomDetailInfosByDay(long queryDate, int page) {
        // Page 0 means a new list, so old rows are cleared before status 1 is set and the request
        // is sent without the refresh flag.
        if (0 == page) {
            adapter.clearData();
        }
        adapter.updateStatus(1);
        listMeetingRoomDetailInfosByDay(queryDate, page, false);
    }

    private void listMeetingRoomDetailInfosByDay(long queryDate, int page, boolean isRefresh) {
        if (!isRefresh) {
            // The full-screen loading state appears only for a first page that is not a refresh;
            // scroll loads and refreshes keep the list on screen.
            if (0 == page) {
                progress.loading();
            }
        }
        ListMeetingRoomDetailInfoCommand command = new ListMeetingRoomDetailInfoCommand();
        command.setOrganizationId(entityContextId);
        command.setQueryDate(queryDate);
        // The server's page offset is one-based, so page 0 sends 1; onRestComplete compares
        // replies against page + 1 for the same reason.
        command.setPageOffset(page + 1);
        command.setPageSize(PS);
        ListMeetingRoomDetailInfosByDayRequest request = new ListMeetingRoomDetailInfosByDayRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // A failed first page that already has rows, such as a failed refresh, keeps them and
        // shows a toast; with no rows it shows the error page. A failed later page keeps the list
        // and sets status 2. It always returns true.
        if (0 == page) {
            List<MeetingRoomDetailInfoDTO> mData = adapter.getData();
            if (null != mData && mData.size() > 0) {
                ToastManager.show(getContext(), R.string.no_network_dialog);
                loadSuccess();
                return true;
            }
            error();
        } else {
            loadSuccess();
            adapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled, branching like onRestError but without the toast; every other
        // state falls through the switch.
        switch (state) {
            case QUIT:
                if (0 == page) {
                    List<MeetingRoomDetailInfoDTO> mData = adapter.getData();
                    if (null != mData && mData.size() > 0) {
                        loadSuccess();
                    } else {
                        error();
                    }
                } else {
                    loadSuccess();
                    adapter.updateStatus(2);
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMeetingRoomDetailInfosByDayRestResponse) {
            // A reply whose page offset is not page + 1 is dropped. For example, after a reload
            // resets page to 0, a late reply for offset 3 no longer matches 1 and changes nothing.
            if (!Integer.valueOf(page + 1).equals(((ListMeetingRoomDetailInfoCommand) request.getCommand()).getPageOffset())) {
                return true;
            }
            ListMeetingRoomDetailInfoResponse result = ((ListMeetingRoomDetailInfosByDayRestResponse) response).getResponse();
            if (null != result && null != result.getDtos()) {
                List<MeetingRoomDetailInfoDTO> dtos = result.getDtos();
                int dataSize = dtos.size();
                if (0 == page) {
                    // The day is taken from the request's own command, not from sltCalendar, so
                    // the adapter is told which day this reply was for.
                    Long selectedDate = ((ListMeetingRoomDetailInfoCommand) request.getCommand()).getQueryDate();
                    adapter.setData(dtos, selectedDate);
                    if (0 == dataSize) {
                        //没有数据
                        loadSuccessButEmpty();
                    } else {
                        loadSuccess();
                    }

                } else {
                    adapter.addData(dtos);
                    loadSuccess();
                }
                // A full page leaves status 0 so scrolling can fetch more; a short page, including
                // an empty first page, sets status 3.
                if (dataSize < PS) {
                    adapter.updateStatus(3);
                } else {
                    adapter.updateStatus(0);
                }
            } else {//没数据走到这里
                // A null response or null list counts as no data: an empty first page shows the
                // empty state, and a later page marks the list as ended.
                if (0 == page) {
                    loadSuccessButEmpty();
                } else {
                    adapter.updateStatus(3);
                    loadSuccess();
                }
            }
        }
        return true;
    }
}
