/*
 * Shows a day-by-day list of bookable resources: a one-week calendar strip picks the day, a
 * swipe-refresh list pages through the sites found for that day, and a filter popup narrows them
 * by people count and structure. Start-up runs as a chain of handler requests whose responses come
 * back to onRequestComplete by request id. The user's organization or family is chosen first, then
 * the scene type is fetched, then resources are searched page by page. Every search goes through
 * findRentalSites2 with the same shared fields (community, day window, filters, anchor, scene
 * type), so a change to any of them takes effect on the next search. A null pageAnchor asks for
 * the first page and makes the response replace the list instead of appending to it.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.meeting.decorators.MeetingBgDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingSelectedDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingTodayDecorator;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.OAMeetingRoomDatePopupWindow;
import com.taltevo.android.oa.workreport.view.filter.FilterPopupWindow;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.util.FamilyHelper;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ResourceTimelineAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.model.PeopleSpec;
import com.taltevo.android.vendor.modual.resourcereservation.model.Structure;
import com.taltevo.android.vendor.modual.resourcereservation.statistics.ResourceStatistics;
import com.taltevo.android.vendor.modual.resourcereservation.view.PeopleSpecFilter;
import com.taltevo.android.vendor.modual.resourcereservation.view.StructureFilter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;
import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;
import com.taltevo.rest.family.ListActiveFamilyMebersByCommunityIdAndUidRestResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesCommandResponse;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeRestResponse;
import com.taltevo.rest.rentalv2.NormalFlag;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.util.StringHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 资源预约-日程表
 */
public class ResourceTimelinePageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback{

    public static final String TAG = ResourceTimelinePageFragment.class.getSimpleName();
    /**
     * Page size sent with every findRentalSites2 call; whether more pages exist is decided by the
     * response's next-page anchor, not by comparing against this number.
     */
    public static final int PAGE_SIZE = 10;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public ResourceTimelineAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * Adapter position of the last visible row, refreshed in onScrolled and read when scrolling
     * stops to decide whether to load the next page.
     */
    public int lastVisibleItem;
    public UiProgress mProgress;
    public String mSceneType;
    /**
     * Sent with every search; stays 0 until a scene-type response carries a non-null allowRent
     * value.
     */
    public Byte mAllowRent = 0;
    /**
     * True for the initial load and after a pull-to-refresh, false after any page has arrived; it
     * picks which empty-state message a first page with no items shows.
     */
    public Boolean isLastLoad = true;
    public long appId;
    /**
     * Overwritten from the first community entry of the cached address in initData; the default
     * applies when no such entry exists.
     */
    public Byte mAddressUserType = AddressUserType.ORGANIZATION.getCode();
    /**
     * Id read from RentalUtils in initData and used to preselect an organization or family from
     * the lists returned by the handler, so no chooser dialog is needed when it matches.
     */
    public long mSelectedId;

    // 资源预约参数
    public RentalType mRentalType;// 租赁类型
    public Long mResourceTypeId;// 资源类型id
    public Byte mCommunityFilterFlag;// 域空间内可见标志
    public Byte mPayMode;
    public Byte mLimitCommunityFlag;
    /**
     * Created in initData, which runs after the views exist, so its callbacks can touch the swipe
     * layout, adapter and progress view without null checks.
     */
    public ResourceReserveHandler mHandler;

    public OrganizationDTO mCurrentOrg;
    /**
     * Set when a family is picked; toSceneType reads its family id as the apartment id.
     */
    public GroupMembersAndFamilyInfoDTO mCurrentFamily;

    public FilterPopupWindow mFilterPopupWindow;

    // 自定义筛选
    public PeopleSpecFilter mPeopleSpecFilter;
    public StructureFilter mStructureFilter;

    // 日程表
    public MaterialCalendarView mMcvOAMeetingRoomWeekly;

    public Calendar minimumCalendar;//当前时间
    public Calendar maximumCalendar;//最大可选日期
    public Calendar sltCalendar;//选择日期筛选

    public TextView mTvOAMeetingRoomDateTitle;
    public TextView mTvOAMeetingRoomToday;

    public OAMeetingRoomDatePopupWindow popupWindow;

    /**
     * Draws the selected day; its date must be set and the calendar's decorators invalidated each
     * time the selection changes, otherwise the highlight stays on the old day.
     */
    public MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();

    /**
     * Guards against sending a second next-page request while one is in flight; the handler's QUIT
     * and DONE states clear it.
     */
    public boolean isLoadMore = false;

    /**
     * Stays null until a request 114 or 117 response arrives, then is taken from CommunityHelper
     * in toSceneType before the scene type and any later search use it.
     */
    public Long mCurrentCommunityId = null;
    /**
     * Anchor of the next page to fetch; null means the first page. It is taken from each resource
     * response and set back to null whenever the day, filters or refresh should start over.
     */
    public Long pageAnchor = null;

    /**
     * These four stay at -1; nothing in this class assigns them, so every search passes -1 for
     * them.
     */
    public long mStartTime = -1;
    public long mEndTime = -1;
    public byte mStartHalfDayPeriod = -1;
    public byte mEndHalfDayPeriod = -1;

    // Filter
    public final List<RentalSiteDTO> rentalSiteDTOs = new ArrayList<>();
    /**
     * Structure indexes chosen in the filter popup, rebuilt by parseFilterValues and emptied by
     * reset; an empty list is sent when no structure is chosen.
     */
    public List<Long> structureList = new ArrayList<>();
    /**
     * Display names of every PeopleSpec and Structure value, filled once when the filter popup is
     * first built and handed to the filter views as JSON.
     */
    public ArrayList<String> tags1 = new ArrayList<>();
    public ArrayList<String> tags2 = new ArrayList<>();
    /**
     * Values of the last confirmed filter, compared on each confirm so that pressing confirm with
     * an unchanged selection sends no request.
     */
    public ContentValues mValues = new ContentValues();

    /**
     * People-count limits of the chosen PeopleSpec; both are -1 when no people filter is set.
     */
    public int peopleSpecLeast = -1;
    public int peopleSpecMost = -1;
    /**
     * Start and end (in milliseconds) of the 24-hour window that resources are shown for; set in
     * onCreate to today and moved whenever another day is picked.
     */
    public long mShowTimeStart, mShowTimeEnd;
    /**
     * Keeps the last chosen family's id; stays null on the organization path.
     */
    public Long mApartmentId;

    /**
     * Launches this fragment in its host with the rental config serialized to JSON; since the
     * config key is non-empty, parseArguments takes its values from the config rather than the
     * plain keys.
     */
    public static void actionActivity(Context context, String title, RentalInstanceConfig rentalInstanceConfig, long appId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName",title);
        bundle.putString("key_rental_action_data", StringHelper.toJsonString(rentalInstanceConfig));
        bundle.putLong("key_app_id", appId);
        FragmentLaunch.launch(context, ResourceTimelinePageFragment.class.getName(), bundle);
    }

    /**
     * Same arguments as actionActivity minus the title, for embedding the fragment directly.
     */
    public static ResourceTimelinePageFragment newInstance(RentalInstanceConfig rentalConfig, long appId) {
        ResourceTimelinePageFragment fragment = new ResourceTimelinePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_rental_action_data", StringHelper.toJsonString(rentalConfig));
        bundle.putLong("key_app_id", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resource_timeline_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is only set when one is present, so an empty title keeps whatever the host
        // already shows.
        if(!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        // initView must run first: initListener registers listeners on the views and adapter that
        // initView creates.
        initView();
        initListener();

        // 资源预约进入统计
        ResourceStatistics.track(getContext(), ResourceStatistics.B0008_0001, ResourceStatistics.ZL_VIEW);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed before the day window is computed; initData, which sends the first
        // request, only runs later in onActivityCreated.
        parseArguments();

        // 默认拉取当天
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        // Hour, minute and second are zeroed so the window begins at today's midnight; for example
        // at 14:35 the window runs from today 00:00 to tomorrow 00:00.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.clear(Calendar.MINUTE);
        instance.clear(Calendar.SECOND);
        mShowTimeStart = instance.getTimeInMillis();
        // Adding 24 hours moves the same Calendar forward, so the start must be read out before
        // this line.
        instance.add(Calendar.HOUR_OF_DAY, 24);
        mShowTimeEnd = instance.getTimeInMillis();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request chain starts here, after onViewCreated, so the progress view and the adapter
        // used by the handler callbacks already exist.
        initData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Only the filter item is handled here; every other menu item falls through to the base
        // class.
        if (item.getItemId() == R.id.action_filter) {
            showFilters();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void initData() {
        // Clears any organization or family left current from an earlier screen so that the
        // selection made below starts fresh.
        OrganizationHelper.setCurrent(null);
        FamilyHelper.setCurrent(null);

        mSelectedId = RentalUtils.getSelectedId();

        // Routes network work through this fragment and sends every response to onRequestComplete;
        // the progress callbacks are left empty because this fragment drives its own UiProgress.
        mHandler = new ResourceReserveHandler(getActivity()) {

            @Override
            public void call(Request request) {
                ResourceTimelinePageFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                ResourceTimelinePageFragment.this.executeCancel(request);
            }


            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Returning true marks the error as handled here; false lets the handler deal with
                // it. A resource-search error only takes over the screen when the list is
                // otherwise empty, so a failed next page leaves the rows already shown.
                switch (request.getId()) {
                    case 17:// 查询资源
                        mSwipeRefreshLayout.setRefreshing(false);
                        // At most one item is treated as an empty list here, the same threshold as
                        // the empty-state check in onRequestComplete.
                        if (mAdapter.getItemCount() <= 1) {
                            mProgress.networkblocked(errorCode);
                            return true;
                        }
                        return false;
                    // For these two ids the blocked-network view always replaces the content,
                    // whatever the list holds.
                    case 117:
                    case 2031:
                        mSwipeRefreshLayout.setRefreshing(false);
                        mProgress.networkblocked(errorCode);
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only the resource search, organization list, scene type and family requests
                // affect the refresh spinner and load-more flag; other requests are ignored.
                if (request.getId() != 17
                        && request.getId() != 114
                        && request.getId() != 115
                        && request.getId() != 117) {
                    return;
                }
                // 处理 swipe
                switch (state) {
                    // On QUIT the spinner stops and the load-more guard opens again; request 117
                    // always shows the no-network view, while ids 17, 114 and 115 show it only
                    // when the list holds at most one item.
                    case QUIT:
                        isLoadMore = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (request.getId() != 2031
                                && request.getId() != 117) {
                            if (mAdapter.getItemCount() <= 1) {
                                mProgress.networkNo();
                            }
                        } else {
                            mProgress.networkNo();
                        }
                        break;
                    // A finished request only needs the spinner stopped and the load-more guard
                    // cleared; content states are set in onRequestComplete.
                    case DONE:
                        isLoadMore = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };

        // Standard apps decide between family and company from the community type; other apps read
        // it from the cached address instead.
        if(ContextHelper.isStandardApp()) {
            // 社区类型缺省时按非家庭处理
            byte communityType = CommunityHelper.getCommunityType() != null ? CommunityHelper.getCommunityType()
                    : (byte) 1;
            // Community type 0 selects the family path; any other value, including the default of
            // 1 used when the type is missing, selects the company path.
            Byte type = communityType;

            if (type.byteValue() == 0) {
                // 家庭
                mHandler.selectFamily();
            } else {
                // 非家庭
                mHandler.selectCompany(appId);
            }
        } else {
            // Looks up the current address in the local cache; when none is cached, the company
            // path is taken.
            AddressModel mAddressModel = AddressCache.getAddressById(getContext(), AddressHelper.getAddressId());
            if(mAddressModel != null) {
                List<CommunityInfoDTO> list = GsonHelper.fromJson(mAddressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>() {
                }.getType());

                // The first community entry decides the address user type; an empty or missing
                // list starts no request here.
                if (list != null && !list.isEmpty()) {
                    mAddressUserType = list.get(0).getCommunityType();
                    AddressUserType addressUserType = AddressUserType.fromCode(mAddressUserType);
                    // Types other than family and organization start no request from this switch.
                    switch (addressUserType) {
                        case FAMILY:
                            mHandler.selectFamily();
                            break;
                        case ORGANIZATION:
                            mHandler.selectCompany(appId);
                            break;
                    }
                }
            } else {
                mHandler.selectCompany(appId);
            }
        }
    }




    private void initView() {
        FrameLayout frameRoot = (FrameLayout) findViewById(R.id.frame_root);
        View contentContainer = findViewById(R.id.content_container);
        // The content container starts hidden, and UiProgress shows its loading view over the
        // frame until a response sets success, empty or error.
        mProgress = new UiProgress(getActivity(), this);
        contentContainer.setVisibility(View.GONE);
        mProgress.attach(frameRoot, contentContainer);
        mProgress.loading();

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter shares rentalSiteDTOs, so onRequestComplete only has to change that list and
        // notify.
        mAdapter = new ResourceTimelineAdapter(rentalSiteDTOs);
        mRecyclerView.setAdapter(mAdapter);

        //---------------------------- 日程表 --------------------------
        mTvOAMeetingRoomDateTitle = (TextView) findViewById(R.id.tv_oa_meeting_room_date_title);//当前时间
        mTvOAMeetingRoomToday = (TextView) findViewById(R.id.tv_oa_meeting_room_today);//回到今天
        mMcvOAMeetingRoomWeekly = (MaterialCalendarView) findViewById(R.id.mcv_oa_meeting_room_weekly);
        // TimeLine 数据设置
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.clear(Calendar.MINUTE);
        instance.clear(Calendar.SECOND);
        instance.clear(Calendar.MILLISECOND);//精确到天，清除时分秒以及毫秒
        // Midnight today, accurate to the day, is the earliest selectable date and also what the
        // back-to-today button returns to.
        minimumCalendar = instance;


        // The clone keeps minimumCalendar untouched. The maximum is three months ahead, pushed to
        // the last day of that month; for example from 15 January it becomes 15 April, then 30
        // April.
        Calendar maxCal = (Calendar) minimumCalendar.clone();
        maxCal.add(Calendar.MONTH, 3);
        maxCal.set(Calendar.DAY_OF_MONTH, maxCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        maximumCalendar = maxCal;

        mMcvOAMeetingRoomWeekly.setTopbarVisible(false);
        mMcvOAMeetingRoomWeekly.setTileHeightDp(40);//控件属性 View HeightDp 40
        mMcvOAMeetingRoomWeekly.setSelectionMode(mMcvOAMeetingRoomWeekly.SELECTION_MODE_SINGLE);
        // Week mode with today as the first day of the week makes the strip open on a week that
        // begins with today, bounded by the minimum and maximum dates.
        mMcvOAMeetingRoomWeekly.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minimumCalendar)
                .setMaximumDate(maximumCalendar)
                .setFirstDayOfWeek(minimumCalendar.get(Calendar.DAY_OF_WEEK))
                .commit();
        // Dates outside the selectable range are still drawn in the strip.
        mMcvOAMeetingRoomWeekly.setShowOtherDates(2);//显示可选范围外的日期

        MeetingTodayDecorator meetingTodayDecorator = new MeetingTodayDecorator();
        mMcvOAMeetingRoomWeekly.addDecorators(meetingBgDecorator(),meetingTodayDecorator,decorator);

        // sltCalendar starts as the same Calendar object as minimumCalendar, which is why later
        // code clones it before adding 24 hours instead of changing it in place.
        sltCalendar = minimumCalendar;

        mMcvOAMeetingRoomWeekly.setCurrentDate(sltCalendar);
        // Selects today, places the selected-day decorator and hides the back-to-today button,
        // which is hidden when the selection is today.
        updateSelectedDate(sltCalendar);

        mTvOAMeetingRoomDateTitle.setText(DateHelper.getStrByDate(minimumCalendar.getTime()));

        // The title starts with the folded arrow; this class never passes true.
        updateArrow(false);
    }

    private MeetingBgDecorator meetingBgDecorator(){
        int width = StaticUtils.getDisplayWidth();
        // One seventh of the screen width after 9dp of margin on each side, one cell per weekday;
        // for example a 1080 px wide screen where dpToPixel(9) returns 27 gives (1080 - 54) / 7 =
        // 146 px, with integer division dropping the remainder.
        int w = (width - StaticUtils.dpToPixel(9) * 2) / 7;
        MeetingBgDecorator meetingBgDecorator = new MeetingBgDecorator(getContext());
        meetingBgDecorator.setWidth(w);
        return meetingBgDecorator;
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // 开启临近日期选择.View组件
        mTvOAMeetingRoomDateTitle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Calendar of the week currently shown in the strip, which may differ from the
                // selected day after the user swipes weeks.
                Calendar currentCalendar = mMcvOAMeetingRoomWeekly.getCurrentDate().getCalendar();
                // The popup is built once; later taps reuse it and only refresh its bounds,
                // visible week and selected day.
                if (popupWindow == null) {
                    popupWindow = new OAMeetingRoomDatePopupWindow(getActivity(), (ViewGroup) findViewById(R.id.container), minimumCalendar, maximumCalendar, currentCalendar, sltCalendar);
                    popupWindow.setOnDismissListener(new OAMeetingRoomDatePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss(Calendar minCalendar, Calendar selectedCalendar) {
                            // Dates are compared by day here, so picking the same day again, at
                            // any time of day, sends no request.
                            if (null != selectedCalendar && !DateHelper.isSampleday(sltCalendar.getTimeInMillis(), selectedCalendar.getTimeInMillis())) {//选择日期不是同一天
                                mProgress.loading();
                                mMcvOAMeetingRoomWeekly.setCurrentDate(selectedCalendar);
                                updateSelectedDate(selectedCalendar);
                                updateTitileByDate(mMcvOAMeetingRoomWeekly.getCurrentDate().getDate());

                                sltCalendar = selectedCalendar;
                                // Cloned so that adding 24 hours does not move the newly selected
                                // day itself.
                                Calendar tempStart = (Calendar) sltCalendar.clone();
                                mShowTimeStart = tempStart.getTimeInMillis();
                                tempStart.add(Calendar.HOUR_OF_DAY, 24);
                                mShowTimeEnd = tempStart.getTimeInMillis();

                                // A new date starts from the first page, so the list is replaced.
                                pageAnchor = null;
                                mHandler.findRentalSites2(
                                        mCurrentCommunityId,
                                        mResourceTypeId,
                                        mRentalType == null ? null : mRentalType.getCode(),
                                        mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE);
                            }

                        }
                    });
                } else {
                    // The stored popup keeps the listener from its first creation, which reads the
                    // fragment's current fields, so only the calendars need updating here.
                    popupWindow.setMinCalendar(minimumCalendar);
                    popupWindow.setMaxCalendar(maximumCalendar);
                    popupWindow.setCurrentCalendar(currentCalendar);
                    popupWindow.setSelectedCalendar(sltCalendar);
                }
                popupWindow.showAsDropDown(findViewById(R.id.space));
            }
        });

        // 回到今天
        mTvOAMeetingRoomToday.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Scrolls the strip back to today's week only when another week is shown.
                if (!mMcvOAMeetingRoomWeekly.getCurrentDate().getCalendar().equals(minimumCalendar)) {//选择日期不是同一天
                    mMcvOAMeetingRoomWeekly.setCurrentDate(minimumCalendar);
                }

                // The reload runs only when the selected day is not already today; scrolling back
                // alone sends no request.
                if (!(sltCalendar.equals(minimumCalendar))) {//选择日期不是同一天
                    sltCalendar = minimumCalendar;
                    updateSelectedDate(sltCalendar);

                    // Cloned because sltCalendar now is minimumCalendar itself; adding 24 hours in
                    // place would shift today's minimum date by a day.
                    Calendar temp = (Calendar) sltCalendar.clone();
                    mShowTimeStart = temp.getTimeInMillis();
                    temp.add(Calendar.HOUR_OF_DAY, 24);
                    mShowTimeEnd = temp.getTimeInMillis();

                    long from_id = mShowTimeStart;
                    long to_id = mShowTimeEnd;
                    String idStr = from_id + "," + to_id;
                    pageAnchor = null;

                    mHandler.findRentalSites2(mCurrentCommunityId,
                            mResourceTypeId,
                            mRentalType == null ? null : mRentalType.getCode(),
                            mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod,peopleSpecLeast,peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE);
                }
            }
        });

        // 月份选择
        mMcvOAMeetingRoomWeekly.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                // The title follows the week being shown, not the selected day, so swiping weeks
                // updates it without changing the selection.
                if (calendarDay != null && calendarDay.getDate() != null) {
                    final Date newDate = calendarDay.getDate();
                    updateTitileByDate(newDate);
                }
            }
        });

        // 时间片段选择
        mMcvOAMeetingRoomWeekly.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                //通知修改selectecd的装饰器
                decorator.setDate(date.getDate());
                mMcvOAMeetingRoomWeekly.invalidateDecorators();
                // Calendar.equals below compares the exact instant and the calendar settings,
                // unlike the popup path, which compares by day.
                Calendar tempCal = date.getCalendar();
                String temp = sltCalendar.getTimeInMillis() + "," + tempCal.getTimeInMillis();

                // Selecting the day that is already selected only refreshes the decorator and
                // sends no request.
                if (!(sltCalendar.equals(tempCal))) {//选择日期不是同一天
                    mProgress.loading();
                    sltCalendar = tempCal;
                    updateTodayUI(sltCalendar);

                    // Same one-day window as the other date paths: the selected instant plus 24
                    // hours, fetched from the first page.
                    Calendar tempStart = (Calendar) tempCal.clone();
                    mShowTimeStart = tempStart.getTimeInMillis();
                    tempStart.add(Calendar.HOUR_OF_DAY, 24);
                    mShowTimeEnd = tempStart.getTimeInMillis();
                    pageAnchor = null;

                    mHandler.findRentalSites2(mCurrentCommunityId,
                            mResourceTypeId,
                            mRentalType == null ? null : mRentalType.getCode(),
                            mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, peopleSpecLeast,peopleSpecMost,structureList, mShowTimeStart, mShowTimeEnd, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE);
                }
            }
        });


        findViewById(R.id.reservation_record_btn).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the reservation records with this page's pay mode and resource type id.
                ReservationRecordActivity.actionActivity(getContext(),mPayMode,mResourceTypeId);
            }
        });


        mAdapter.setOnItemClickListener(new ResourceTimelineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Go to details page
                if (position >= 0 && position < rentalSiteDTOs.size()) {
                    // The position is checked against the list size first, so a click on a row
                    // outside the data list, such as one reached while the list is being replaced,
                    // does nothing.
                    RentalSiteDTO item = rentalSiteDTOs.get(position);

                    ACache aCache = ACache.get(getContext());
                    // Per-site alert rule flag read from the local cache under the site id; a site
                    // with no cached entry uses 0.
                    Byte alertRuleFlag = aCache.getAsObject(item.getRentalSiteId() + "") == null ? (byte)0 : (Byte)aCache.getAsObject(item.getRentalSiteId() + "");
                    String sceneType = mSceneType;
                    if (!TextUtils.isEmpty(item.getDetailUrl())) {
                        String detailUrl = item.getDetailUrl();
                        // Only detail URLs containing the suffix marker open anything; others are
                        // ignored.
                        if (detailUrl.contains("#sign_suffix")) {
                            String[] split = detailUrl.split("#sign_suffix");
                            String urlhead = split[0];

                            // Query parameters are inserted before the marker and the marker is
                            // put back after them; for example "page?id=5#sign_suffix" with scene
                            // type S and flag 0 becomes
                            // "page?id=5&sceneType=S&alertRuleFlag=0#sign_suffix".
                            urlhead = urlhead + "&sceneType=" + sceneType + "&alertRuleFlag=" + alertRuleFlag + "#sign_suffix";
                            UrlHandler.redirect(getContext(), urlhead);
                        }
                    }
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is requested once scrolling stops with the adapter's last position
                // visible, the adapter still expecting more, and no page already loading.
                super.onScrollStateChanged(recyclerView, newState);
                //handler loading more
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !mAdapter.isStopLoadingMore()
                        && !isLoadMore) {

                    // Set before the request so that another idle event arriving before the
                    // response cannot send the same page twice; the current pageAnchor picks the
                    // next page.
                    isLoadMore = true;
                    // load event
                    mHandler.findRentalSites2(
                            mCurrentCommunityId,
                            mResourceTypeId,
                            mRentalType == null ? null : mRentalType.getCode(),
                            mStartTime,
                            mEndTime,
                            mStartHalfDayPeriod,
                            mEndHalfDayPeriod,
                            peopleSpecLeast,
                            peopleSpecMost,
                            structureList,
                            mShowTimeStart,
                            mShowTimeEnd,
                            pageAnchor,
                            mSceneType,
                            mAllowRent,
                            PAGE_SIZE);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on every scroll so that the idle check above sees the final visible
                // position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

            }
        });
    }

    @Override
    public void onRefresh() {
        // Marks the next first page as a fresh load, so an empty result shows the "nothing yet"
        // message rather than "no matching results".
        isLastLoad = true;
        mProgress.loading();
        // Without a chosen organization the whole chain restarts from the organization lookup;
        // with one, only the search reruns from the first page.
        if (mCurrentOrg == null) {
            mHandler.selectCompany(appId);
        } else {
            pageAnchor = null;
            mHandler.findRentalSites2(
                    mCurrentCommunityId,
                    mResourceTypeId,
                    mRentalType == null ? null : mRentalType.getCode(),
                    mStartTime,
                    mEndTime,
                    mStartHalfDayPeriod,
                    mEndHalfDayPeriod,
                    peopleSpecLeast,
                    peopleSpecMost,
                    structureList,
                    mShowTimeStart,
                    mShowTimeEnd,
                    pageAnchor,
                    mSceneType,
                    mAllowRent,
                    PAGE_SIZE);
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Request ids follow the handler's numbering, as the inline comments name them.
        switch (request.getId()) {
            case 17:// 查询资源
                // 清理
                if (((FindRentalSitesCommand)request.getCommand()).getAnchor() == null) {
                    // A null anchor in the sent command means a first page, so the old rows are
                    // dropped before the new ones are added; later pages append.
                    rentalSiteDTOs.clear();
                }
                // A null response body changes neither the list nor the anchor, but the empty or
                // success state below is still set.
                FindRentalSitesCommandResponse esponse = ((FindRentalSitesRestResponse) response).getResponse();
                if (esponse != null) {
                    pageAnchor = esponse.getNextPageAnchor();
                    // A response without a next anchor marks the last page, which stops the
                    // load-more trigger in the scroll listener.
                    mAdapter.setStopLoadingMore(pageAnchor == null ? true : false);
                    if (CollectionUtils.isNotEmpty(esponse.getRentalSites())) {
                        rentalSiteDTOs.addAll(esponse.getRentalSites());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // Only first pages can show the empty state, so an empty later page keeps the rows
                // already loaded.
                if (((FindRentalSitesCommand)request.getCommand()).getAnchor() == null 
                        && mAdapter.getItemCount() <= 1) {
                	// isLastLoad picks the message: "nothing yet" plus the page title after the
                	// initial load or a refresh, "no matching results" after a day or filter
                	// change.
                	if (isLastLoad) {
                        mProgress.loadingSuccessButEmpty(-1,"暂时没有"+mActionBarTitle,null);
                    } else {
                        mProgress.loadingSuccessButEmpty(-1,"没有找到相关结果",null);
                    }
                } else {
                    mProgress.loadingSuccess();
                }
                // Any later empty first page, such as after a filter change, is treated as a
                // search with no results until the next refresh.
                isLastLoad = false;

                break;
            case 114:// 列出用户企业
                // 查询资源需要communityid
                mCurrentCommunityId = 0l;
                // The community id is zeroed first; toSceneType replaces it with the current
                // community before any search uses it.
                ListUserOrganizationsResponse listUserOrganizationsResponse = ((ListUserOrganizationsRestResponse) response).getResponse();
                List<OrganizationDTO> dtos = listUserOrganizationsResponse == null ? null : listUserOrganizationsResponse.getDtos();
                // With no organizations the scene type is still fetched, so the search runs
                // without a chosen organization.
                if (CollectionUtils.isEmpty(dtos)) {
                    toSceneType();
                } else {
                    // A chooser appears only when several organizations exist and none matches the
                    // selected id; a single organization or a match is used directly.
                    OrganizationDTO dto = RentalUtils.getOrganizationById(mSelectedId, dtos);
                    if (dtos != null && dtos.size() > 1 && dto == null) {
                        try {
                            // The dialog is not shown once the fragment has left its activity,
                            // since the response may arrive after the user has gone.
                            if (!isAdded()) {
                                return;
                            }
                            new SelectorDialog<OrganizationDTO>(getActivity(), "请选择企业", dtos, new SelectorDialog.OnItemSelectListener<OrganizationDTO>() {
                                @Override
                                public void onItemSelect(int position, OrganizationDTO obj) {
                                    mCurrentOrg = obj;
                                    OrganizationHelper.setCurrent(obj);
                                    toSceneType();
                                }
                            }, new SelectorDialog.OnCancelSelectListener() {
                                @Override
                                public void onCancel() {
                                    // Cancelling the chooser closes the whole screen, since no
                                    // search can run without an organization.
                                    getActivity().finish();
                                }
                            }).show();
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }
                    } else {
                        // The matched organization wins; otherwise the first of the list is used.
                        dto = dto != null ? dto : dtos.get(0);
                        OrganizationHelper.setCurrent(dto);
                        mCurrentOrg = dto;
                        toSceneType();
                    }
                }
                break;
            case 117://请求社区家庭
                // Zeroed here too; on this path a search is sent right after toSceneType, so it
                // uses the community id that toSceneType has just set.
                mCurrentCommunityId = 0l;
                List<GroupMembersAndFamilyInfoDTO> response1 = ((ListActiveFamilyMebersByCommunityIdAndUidRestResponse) response).getResponse();
                if (CollectionUtils.isEmpty(response1)) {
                    // 先获取场景
                    toSceneType();
                    // On the family path the search is sent at once with the scene type held now,
                    // besides the one the scene-type response sends afterwards with its own
                    // values.
                    mHandler.findRentalSites2(
                            mCurrentCommunityId,
                            mResourceTypeId,
                            mRentalType == null ? null : mRentalType.getCode(),
                            mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, peopleSpecLeast, peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE);
                } else {
                    // A family chooser appears only when several families exist and none matches
                    // the selected id.
                    GroupMembersAndFamilyInfoDTO dto = RentalUtils.getFamilyInfoDTOById(mSelectedId, response1);
                    // The null test repeats what isEmpty above already ensured for this branch.
                    if (response1 != null && response1.size() > 1 && dto == null) {
                        try {
                            if (!isAdded()) {
                                return;
                            }
                            new SelectorDialog<GroupMembersAndFamilyInfoDTO>(getActivity(), "请选择公寓", response1, new SelectorDialog.OnItemSelectListener<GroupMembersAndFamilyInfoDTO>() {
                                @Override
                                public void onItemSelect(int position, GroupMembersAndFamilyInfoDTO obj) {
                                    mCurrentFamily = obj;
                                    FamilyHelper.setCurrent(obj);
                                    toSceneType();
                                    mHandler.findRentalSites2(
                                            mCurrentCommunityId,
                                            mResourceTypeId,
                                            mRentalType == null ? null : mRentalType.getCode(),
                                            mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod,peopleSpecLeast,peopleSpecMost, structureList, mShowTimeStart, mShowTimeEnd, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE);
                                }
                            }, new SelectorDialog.OnCancelSelectListener() {
                                @Override
                                public void onCancel() {
                                    getActivity().finish();
                                }
                            }).show();
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }
                    } else {
                        // The matched family wins, otherwise the first one; its id becomes the
                        // apartment id in toSceneType.
                        dto = dto != null ? dto : response1.get(0);
                        FamilyHelper.setCurrent(dto);
                        mCurrentFamily = dto;
                        // 先获取场景
                        toSceneType();
                        mHandler.findRentalSites2(
                                mCurrentCommunityId,
                                mResourceTypeId,
                                mRentalType == null ? null : mRentalType.getCode(),
                                mStartTime,
                                mEndTime,
                                mStartHalfDayPeriod,
                                mEndHalfDayPeriod,
                                peopleSpecLeast,
                                peopleSpecMost,
                                structureList,
                                mShowTimeStart,
                                mShowTimeEnd,
                                pageAnchor,
                                mSceneType,
                                mAllowRent,
                                PAGE_SIZE);
                    }
                }

                break;
            case 115:// 获取场景
                // The response body is used without a null check, so this case expects the
                // scene-type response to always carry a body.
                GetSceneTypeResponse getSceneTypeResponse = ((GetSceneTypeRestResponse) response).getResponse();

                // An empty scene type keeps the previous value, and a present one is also saved to
                // preferences under its own key.
                if (!TextUtils.isEmpty(getSceneTypeResponse.getSceneType())) {
                    mSceneType = getSceneTypeResponse.getSceneType();
                    LocalPreferences.saveString(getContext(), "pref_scene_type_id", mSceneType);
                }
                // allowRent is saved as a string, so readers of that preference must parse it
                // back.
                if (getSceneTypeResponse.getAllowRent() != null) {
                    mAllowRent = getSceneTypeResponse.getAllowRent();
                    LocalPreferences.saveString(getContext(), "pref_allow_rent_id", getSceneTypeResponse.getAllowRent().toString());
                }
                // Final step of the start-up chain: search with the new scene values, using
                // whatever pageAnchor is current, normally null at start-up.
                mHandler.findRentalSites2(
                        mCurrentCommunityId,
                        mResourceTypeId,
                        mRentalType == null ? null : mRentalType.getCode(),
                        mStartTime,
                        mEndTime,
                        mStartHalfDayPeriod,
                        mEndHalfDayPeriod,
                        peopleSpecLeast,
                        peopleSpecMost,
                        structureList,
                        mShowTimeStart,
                        mShowTimeEnd,
                        pageAnchor,
                        mSceneType,
                        mAllowRent,
                        PAGE_SIZE);
                break;
        }
    }

    private void parseArguments() {
        // Arguments must be set before onCreate; missing keys give Bundle defaults, 0 for getLong
        // and getByte, so for example a missing resource type id becomes 0.
        Bundle arguments = getArguments();
        mResourceTypeId = arguments.getLong("resourceTypeId");
        mCommunityFilterFlag = arguments.getByte("communityFilterFlag");
        mPayMode = arguments.getByte("payMode");
        mLimitCommunityFlag = arguments.getByte("limitCommunityFlag");
        appId = arguments.getLong("appId");

        // The invoice entry flag is cached as a string, first from the plain argument and again
        // from the config below when one is present, so the config value wins.
        byte invoiceEntryFlag = getArguments().getByte("invoiceEntryFlag");
		ACache.get(getContext()).put("invoiceEntryFlag",invoiceEntryFlag + "");
        // When a serialized rental config is present, its values replace the plain arguments, and
        // appId comes from the app-id key instead.
        if (!Utils.isNullString(getArguments().getString("key_rental_action_data"))) {
            appId = getArguments().getLong("key_app_id");
            String jsonObject = getArguments().getString("key_rental_action_data");
            if (!Utils.isNullString(jsonObject)) {
                RentalInstanceConfig rentalInstanceConfig = StringHelper.fromJsonString(
                        jsonObject, RentalInstanceConfig.class);
                mResourceTypeId = rentalInstanceConfig.getResourceTypeId();
                // With a config, the community filter flag is always set to NONEED, whatever the
                // arguments said.
                mCommunityFilterFlag = NormalFlag.NONEED.getCode();
                mPayMode = rentalInstanceConfig.getPayMode();
                mLimitCommunityFlag = rentalInstanceConfig.getLimitCommunityFlag();
                byte invoiceEntryFlag1 = rentalInstanceConfig.getInvoiceEntryFlag();
                ACache.get(getContext()).put("invoiceEntryFlag",invoiceEntryFlag1 + "");
            }
        }
        // Saves whichever appId was chosen above to preferences.
        LocalPreferences.saveLong(getContext(), "appId", appId);
    }

    private void updateSelectedDate(Calendar calendar) {
        // Selecting the day in the widget does not move the highlight by itself; the selected-day
        // decorator is updated and redrawn next.
        mMcvOAMeetingRoomWeekly.setSelectedDate(calendar);//主动选中当前时间
        decorator.setDate(new Date(calendar.getTimeInMillis()));
        mMcvOAMeetingRoomWeekly.invalidateDecorators();

        updateTodayUI(calendar);
    }

    private void updateTitileByDate(Date newDate) {
        String dateStr = DateHelper.getStrByDate(newDate);
        String currText = mTvOAMeetingRoomDateTitle.getText().toString().trim();

        // Writes the title only when it changes, so repeated calls for the same week leave the
        // text as it is.
        if (TextUtils.isEmpty(currText) || !dateStr.equals(currText)) {
            mTvOAMeetingRoomDateTitle.setText(dateStr);
        }
    }


    private void updateTodayUI(Calendar calendar) {
        // INVISIBLE keeps the button's space, so the header layout does not shift when the
        // selection moves to or away from today.
        boolean isSampleday = DateHelper.isSampleday(System.currentTimeMillis(), calendar.getTimeInMillis());
        mTvOAMeetingRoomToday.setVisibility(isSampleday ? View.INVISIBLE : View.VISIBLE);//mTvOAMeetingRoomToday 不可见设置为invisible,不设置为gone
    }

    private void updateArrow(boolean isShowing) {
        Drawable arrow = ContextCompat.getDrawable(getContext(), isShowing ? R.drawable.ic_unfold_grey : R.drawable.ic_fold_grey);

        // setCompoundDrawables draws a drawable only within the bounds it has, so they are set to
        // its minimum size first.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, arrow, null);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }


    private void showFilters() {
        // The popup, its two filter views and the tag lists are built only once; later calls reuse
        // them with their selections kept.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new FilterPopupWindow(getContext());
            // 人数筛选
            mPeopleSpecFilter = new PeopleSpecFilter(getContext());
            mFilterPopupWindow.addFilterView(mPeopleSpecFilter);

            // One tag per PeopleSpec value, in declaration order, so a tag's position equals the
            // enum's ordinal.
            for (PeopleSpec peopleSpec : PeopleSpec.values()) {
                tags1.add(peopleSpec.getName());
            }

            ContentValues peopleSpecValues = new ContentValues();
            peopleSpecValues.put("key_people_spec_list", GsonHelper.toJson(tags1));
            mPeopleSpecFilter.setValues(peopleSpecValues);
            mPeopleSpecFilter.setOnTagSelectChangeListener(new PeopleSpecFilter.OnTagSelectChangeListener() {
                @Override
                public void onTagSelectChange(int position, View view, boolean isSelected, int itemPosition) {
                    if (isSelected) {
                        String text = position + "," + tags1.get(position);
                    }
                }
            });

            // 对象筛选

            mStructureFilter = new StructureFilter(getContext());
            mFilterPopupWindow.addFilterView(mStructureFilter);

            for (Structure structure : Structure.values()) {
                tags2.add(structure.getName());
            }

            ContentValues structureValues = new ContentValues();
            structureValues.put("key_structure_list", GsonHelper.toJson(tags2));
            mStructureFilter.setValues(structureValues);
            mStructureFilter.setOnTagSelectChangeListener(new StructureFilter.OnTagSelectChangeListener() {
                @Override
                public void onTagSelectChange(int position, View view, boolean isSelected, int itemPosition) {
                    if (isSelected) {
                        String text = position + "," + tags2.get(position);
                    }
                }
            });

        }
        // The listeners below are set again on every show; each call replaces the previous one.
        mFilterPopupWindow.setResetDismiss(false);
        mFilterPopupWindow.showAsDropDown(findViewById(R.id.space));
        // The height is set after showing the popup, fixing it at 360dp.
        mFilterPopupWindow.setHeight(StaticUtils.dpToPixel(360));

        // Reset only clears the two filter views; the search and stored filter values change only
        // when confirm is pressed.
        mFilterPopupWindow.setOnResetButtonClickListener(new FilterPopupWindow.OnResetButtonClickListener() {
            @Override
            public void onClick() {
                mStructureFilter.reset();
                mPeopleSpecFilter.reset();
            }
        });

        // Confirm compares the popup's values with the last confirmed ones; if they differ, a
        // non-empty set rebuilds the filters and searches from the first page, and an empty set
        // clears them through reset.
        mFilterPopupWindow.setOnConfirmButtonClickListener(new FilterPopupWindow.OnConfirmButtonClickListener() {
            @Override
            public void onClick() {
                ContentValues values = mFilterPopupWindow.getValues();
                // An unchanged selection returns before the loading view appears, so the current
                // list stays on screen.
                if (values.equals(mValues)) {
                    return;
                }
                mValues = values;
                values.toString();
                mProgress.loading();
                // An empty set means nothing is selected, so all filter fields are cleared and the
                // search reruns.
                if (values.size() > 0) {
                    parseFilterValues(values);
                    pageAnchor = null;

                    mHandler.findRentalSites2(
                            mCurrentCommunityId,
                            mResourceTypeId,
                            mRentalType != null ? mRentalType.getCode() : null,
                            mStartTime,
                            mEndTime,
                            mStartHalfDayPeriod,
                            mEndHalfDayPeriod,
                            peopleSpecLeast,
                            peopleSpecMost,
                            structureList,
                            mShowTimeStart,
                            mShowTimeEnd,
                            pageAnchor,
                            mSceneType,
                            mAllowRent,
                            PAGE_SIZE);
                } else {
                    // The loading view was already shown above, and reset only clears the filters
                    // and searches.
                    reset();
                }
            }
        });
    }

    private void parseFilterValues(ContentValues values) {
        // Structures and people limits are rebuilt from scratch each time.
        structureList.clear();
        // -1 in both limits means no people limit; it stays so unless a PeopleSpec name matches.
        peopleSpecLeast = -1;
        peopleSpecMost = -1;
        // 解析传入值
        String peopleSpec = values.getAsString("key_people_spec_selected");
        String structure = values.getAsString("key_structure_selected");

        if (!Utils.isNullString(peopleSpec)) {
            for (PeopleSpec people : PeopleSpec.values()) {
                // A people tag is matched to its enum by display name; an unmatched name leaves
                // no people limit.
                if (people.getName().equals(peopleSpec)) {
                    peopleSpecLeast = people.getLeast();
                    peopleSpecMost = people.getMost();
                    break;
                }
            }
        }

        // The structure value is a JSON array of display names; each name adds the index of every
        // Structure whose name matches, and unknown names add nothing.
        if (!Utils.isNullString(structure)) {
            Gson gson = new Gson();
            // A name that appears twice in the array adds its index twice.
            ArrayList<String> sList = gson.fromJson(structure, new TypeToken<ArrayList<String>>(){}.getType());

            for (String s : sList) {
                for (Structure s2 : Structure.values()) {
                    if (s2.getName().equals(s)) {
                        structureList.add(Long.valueOf(s2.getIndex()));
                    }
                }
            }
        }
    }

    // Reset
    private void reset() {
        // Clears every filter field to its unfiltered value and searches from the first page; the
        // caller shows the loading view.
        pageAnchor = null;
        peopleSpecLeast = -1;
        peopleSpecMost = -1;
        structureList.clear();

        mHandler.findRentalSites2(
                mCurrentCommunityId,
                mResourceTypeId,
                mRentalType != null ? mRentalType.getCode() : null,
                mStartTime,
                mEndTime,
                mStartHalfDayPeriod,
                mEndHalfDayPeriod,
                peopleSpecLeast,
                peopleSpecMost,
                structureList,
                mShowTimeStart,
                mShowTimeEnd,
                pageAnchor,
                mSceneType, mAllowRent, PAGE_SIZE);
    }


    /**
     * 获取场景类型
     */
    private void toSceneType() {
        UserInfo user = UserCacheSupport.get(getActivity());
        // Falls back to user id 0 when no user is cached or the cached user has no id.
        long userId = user != null && user.getId() != null ? user.getId().longValue() : 0;
        long orgId = WorkbenchHelper.getOrgId();
        // Overwrites the 0 set by the 114 and 117 handlers with the current community, so every
        // search sent after this call uses it.
        mCurrentCommunityId = CommunityHelper.getCommunityId();

        // Without a chosen family, mApartmentId keeps its previous value, null unless a family was
        // chosen before.
        if (mCurrentFamily != null) {
            mApartmentId = mCurrentFamily.getFamilyId();
        }
        // Its response arrives as request 115, which saves the scene values and starts the
        // resource search.
        mHandler.getSceneType(mCurrentCommunityId, orgId, appId, mResourceTypeId, userId, mApartmentId);
    }


    // Retry to
    @Override
    public void todoAfterNetworkBlocked() {
        // Retry after a blocked network repeats the refresh logic without touching isLastLoad or
        // the progress view.
        if (mCurrentOrg == null) {
            mHandler.selectCompany(appId);
        } else {
            pageAnchor = null;
            mHandler.findRentalSites2(
                    mCurrentCommunityId,
                    mResourceTypeId,
                    mRentalType == null ? null : mRentalType.getCode(),
                    mStartTime,
                    mEndTime,
                    mStartHalfDayPeriod,
                    mEndHalfDayPeriod,
                    peopleSpecLeast,
                    peopleSpecMost,
                    structureList,
                    mShowTimeStart,
                    mShowTimeEnd,
                    pageAnchor,
                    mSceneType,
                    mAllowRent,
                    PAGE_SIZE);
        }
    }

    /**
     * No action is taken when the empty view's callback fires.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * No action is taken when the error view's callback fires.
     */
    @Override
    public void todoAfterError() {

    }
}
