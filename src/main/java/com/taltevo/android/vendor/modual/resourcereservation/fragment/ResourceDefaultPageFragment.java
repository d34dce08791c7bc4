/*
 * Shows a paged, filterable list of reservable sites and drives the requests that fill it. Startup
 * runs a chain: parseArguments sets the resource type and flags, and initData asks for the user's
 * companies or apartments. onRequestComplete then picks one, or shows a selector dialog, and
 * toSceneType asks for the scene type, whose reply sends the first site query. Every site query
 * goes through mHandler.findRentalSites with the same fields: community, rental type, committed
 * times and half-day periods, page anchor, scene type, allow-rent flag, page size and people
 * count. The address, time and number popups only change those fields and query again. A reply to
 * a request with no anchor replaces the list; other replies append, and the returned anchor drives
 * loading on scroll.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.utils.ScreenUtils;
import com.taltevo.android.oa.workreport.view.filter.FilterPopupWindow;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.util.FamilyHelper;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.resourcereservation.AddressSectionList;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ResourceDefaultPageAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.statistics.ResourceStatistics;
import com.taltevo.android.vendor.modual.resourcereservation.utils.CustomReserveUtils;
import com.taltevo.android.vendor.modual.resourcereservation.view.DateTimePicker;
import com.taltevo.android.vendor.modual.resourcereservation.view.DateTimePickerUtil;
import com.taltevo.android.vendor.modual.resourcereservation.view.PeopleSpecFilter;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;
import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;
import com.taltevo.rest.family.ListActiveFamilyMebersByCommunityIdAndUidRestResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.CommunityDTO;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesCommandResponse;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeRestResponse;
import com.taltevo.rest.rentalv2.NormalFlag;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.RentalV2ResourceType;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.util.StringHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Serves as its own refresh listener and as the UiProgress callback, so pull-to-refresh and the
 * network-blocked callback both restart loading under the same selection rules.
 */
public class ResourceDefaultPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {
    public static final String TAG = ResourceDefaultPageFragment.class.getSimpleName();
    /**
     * Sent as the page size of each site query; whether more pages follow is decided by the anchor
     * a reply returns, not by this count.
     */
    public static final Integer PAGE_SIZE = 10;
    /**
     * Bundle key under which both launchers store the RentalInstanceConfig as JSON; when it is
     * present, parseArguments lets the config replace the plain arguments.
     */
    private static final String KEY_RENTAL_ACTION_DATA = "key_rental_action_data";
    /**
     * Resource type id sent with site queries and with the scene type request; a config launch
     * replaces the plain argument.
     */
    public Long mResourceTypeId;
    public RecyclerView mRecyclerView;
    public ResourceDefaultPageAdapter mAdapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * Anchor for the next site page. Null asks for the first page and makes the reply replace the
     * list; each site reply sets it to the returned next anchor, where null means no more pages.
     */
    public Long pageAnchor = null;
    /**
     * Backing list shared with the adapter. It is cleared by a first-page reply, appended on each
     * page, and read by position on item clicks.
     */
    public final List<RentalSiteDTO> rentalSiteDTOs = new ArrayList<>();
    public UiProgress mProgress;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public View mAddressFilterContainer;
    public TextView mAddressTv;
    public TextView mAddressTriangleTv;
    public TextView mTimeTriangleTv;
    public TextView mNumberTriangleTv;
    public PopupWindow mAddressFilterPopupWindow;
    public PopupWindow mTimeFilterPopupWindow;
    public View mTimeFilterContainer;
    public View mNumberFilterContainer;//人数筛选Container
    public TextView mTimeTv;
    public TextView mNumberTv;
    public FilterPopupWindow mFilterPopupWindow;
    public View mFilterContainer;//Filter容器
    public View mDivider;
    public ResourceReserveHandler mHandler;
    public SectionSelectView mSectionSelectView;//地址筛选器
    public List<CommunityDTO> mCommunityDTOs = new ArrayList<>();//地址列表数据
    /**
     * Compared with the conference code in the first site reply to decide whether the people
     * filter appears; parseArguments leaves it an empty string rather than null.
     */
    public String mIdentify;
    public PeopleSpecFilter mPeopleSpecFilter;//人数筛选器
    public PeopleSpecFilter mPeopleTimeFilter;//时间筛选器
    /**
     * People counts from the first site reply. Because it stays null until then, that reply sets
     * up the filter bar exactly once.
     */
    public List<Integer> mPeopleSpecList;
    public Long mCurrentCommunityId;//当前选择的园区id
    public Byte mCommunityFilterFlag;//是否有选择地址
    public Byte mPayMode;//是否需要缴费
    public Byte mLimitCommunityFlag;//选择地址隐藏、显示的标志位
    /**
     * Set when the address filter is hidden by the limit flag or by a zero allow-rent, so the
     * first site reply does not show it again.
     */
    private boolean mAddressFilterHidden = false;
    public Byte mPageType;
    public RentalType mRentalType;//时间筛选时的选项,全部=null，按小时=0，按半天=1，按天=2
    public long mTempStartTime = -1;//临时的起始时间，也就是未点击确定按钮时的起始时间
    public long mTempEndTime = -1;//临时的结束时间
    public byte mTempStartHalfDayPeriod = -1;//临时的起始时段
    public byte mTempEndHalfDayPeriod = -1;//临时的结束时段
    public long mStartTime = -1;//起始时间
    public long mEndTime = -1;//结束时间
    public byte mStartHalfDayPeriod = -1;//起始时段
    public byte mEndHalfDayPeriod = -1;//结束时段
    public TextView mStartTv;
    public TextView mEndTv;
    public View mTimeContainer;
    /**
     * Parallel to the number filter tags: index 0 holds null for the all tag, so a tag position
     * maps straight to the people count that is sent.
     */
    public List<Integer> mPeopleSpecAllList;
    public List<Integer> mSpecList;
    /**
     * People count sent with site queries; the all tag and a refresh set it to null.
     */
    public Integer mPeopleSpec;
    /**
     * Rental type codes from the first site reply. The time filter tags follow this order after a
     * leading all tag, so tag position p maps to index p - 1.
     */
    public List<Byte> mRentalTypeList;
    public OrganizationDTO mCurrentOrg;//当前的企业
    public GroupMembersAndFamilyInfoDTO mCurrentFamily;//当前的公寓
    public String mSceneType;//场景
    public long appId;//sourceId
    /**
     * Decides whether a restart of the selection chain asks for companies or for apartments;
     * initData may switch it to the family code.
     */
    public Byte mAddressUserType = AddressUserType.ORGANIZATION.getCode();
    /**
     * Guards loading on scroll so only one next-page request runs at a time; cleared when a
     * tracked request reaches DONE or QUIT.
     */
    public boolean isLoadMore = false;
    public Byte mAllowRent = (byte) 0;//能不能预订
    /**
     * True for the first site reply after startup or a refresh. That reply attaches the adapter
     * again and, if empty, gets the no-data message instead of the no-match message.
     */
    public Boolean isLastLoad = true;
    public Long mApartmentId;
    /**
     * Id of a company or apartment chosen earlier, read from RentalUtils. When it matches an entry
     * in the reply list, that entry is used without a dialog.
     */
    public long mSelectedId;
    public int lastVisibleItem;//recyclerView最后一个显示的item

    /**
     * Opens this fragment in its own screen through FragmentLaunch. The config goes in as JSON and
     * the source id under key_app_id, which parseArguments reads back because the JSON key is
     * present.
     */
    public static void actionActivity(Context context, String displayName, RentalInstanceConfig action, long sourceId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putString(KEY_RENTAL_ACTION_DATA, StringHelper.toJsonString(action));
        bundle.putLong("key_app_id", sourceId);
        FragmentLaunch.launch(context, ResourceDefaultPageFragment.class.getName(), bundle);
    }

    /**
     * Builds the fragment with a source id of 0; see the two-argument form.
     */
    public static ResourceDefaultPageFragment newInstance(RentalInstanceConfig action) {
        return newInstance(action, 0L);
    }

    /**
     * Puts the config JSON and the source id into the arguments. onCreate parses them, so they
     * must be set before the fragment is added.
     */
    public static ResourceDefaultPageFragment newInstance(RentalInstanceConfig action, long sourceId) {
        ResourceDefaultPageFragment fragment = new ResourceDefaultPageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_RENTAL_ACTION_DATA, StringHelper.toJsonString(action));
        args.putLong("key_app_id", sourceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are parsed before the view exists because initView reads mLimitCommunityFlag
        // and initData reads appId and mCommunityFilterFlag.
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resource_default_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        // The order matters. initView finds the views and the layout manager, initData creates
        // mAdapter and mHandler and sends the first request, and initListener then attaches to
        // both, so swapping the calls would reach null fields.
        initView();
        initData();
        initListener();
        ResourceStatistics.track(getContext(), ResourceStatistics.B0008_0001, ResourceStatistics.ZL_VIEW);

    }


    private void initData() {
        // Clears the company and apartment that the helpers hold before the chain picks new ones;
        // the preferred id is kept separately in mSelectedId.
        OrganizationHelper.setCurrent(null);
        FamilyHelper.setCurrent(null);
        mSelectedId = RentalUtils.getSelectedId();
        mAdapter = new ResourceDefaultPageAdapter(rentalSiteDTOs);
        // The handler sends every request through this fragment's executeRequest and
        // executeCancel. Progress display and result forwarding are left empty here, so UiProgress
        // and the swipe layout carry the loading state.
        mHandler = new ResourceReserveHandler(getActivity()) {

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void call(com.taltevo.android.volley.framwork.Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(com.taltevo.android.volley.framwork.Request request) {
                executeCancel(request);
            }

            // For the four tracked request ids, DONE or QUIT clears the load-more guard and stops
            // the refresh spinner. On QUIT, id 117 always switches to the no-network state. The
            // other ids do so only when the list holds at most one item, so an already filled list
            // stays visible.
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (request.getId()) {
                    case 17:
                    case 114:
                    case 115:
                    case 117:
                        switch (state) {
                            case DONE:
                                isLoadMore = false;
                                mSwipeRefreshLayout.setRefreshing(false);
                                break;
                            case QUIT:
                                isLoadMore = false;
                                mSwipeRefreshLayout.setRefreshing(false);
                                if (request.getId() == 2031 || request.getId() == 117) {
                                    mProgress.networkNo();
                                } else {
                                    if (mAdapter.getItemCount() <= 1) {
                                        mProgress.networkNo();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

            // Ids 17 and 117 stop the spinner. They show the blocked state, and return true, only
            // when the list holds at most one item; otherwise they return false. Any other id
            // shows the blocked state with its error code and returns false.
            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                switch (request.getId()) {
                    case 17:
                    case 117:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (mAdapter.getItemCount() <= 1) {
                            mProgress.networkblocked(errorCode);
                            return true;
                        }
                        return false;
                    default:
                        mProgress.networkblocked(errorCode);
                        return false;
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }
        };
        // The stored community id is kept only when the arguments asked for a community filter; a
        // config launch forces NONEED, so it is null then. The company and apartment replies later
        // replace this value in toSceneType.
        if (mCommunityFilterFlag != null && mCommunityFilterFlag == NormalFlag.NEED.getCode()) {//有选择地址
            mCurrentCommunityId = CommunityHelper.getCommunityId();
        } else {
            mCurrentCommunityId = null;
        }
        if (ContextHelper.isStandardApp()) {//在标准版
            // A null community type counts as 1, so without a stored type the company path is
            // taken. Only type 0 takes the apartment path, and it also switches mAddressUserType
            // to the family code.
            Byte communityType = CommunityHelper.getCommunityType() == null ? ((byte) 1) : CommunityHelper.getCommunityType();
            if (communityType == 0) {
                mAddressUserType = AddressUserType.FAMILY.getCode();
                mHandler.selectFamily();
            } else {
                // The company request carries appId; the apartment request takes no argument here.
                mHandler.selectCompany(appId);
            }
        } else {//在旧的
            // Outside the standard app, the type comes from the cached address: its community info
            // JSON is parsed and the first entry's type chooses the request. With no cached
            // address, the company path is used.
            Long addressId = AddressHelper.getAddressId();
            AddressModel addressModel = AddressCache.getAddressById(getContext(), addressId);
            if (addressModel != null) {
                List<CommunityInfoDTO> communityInfos = (List<CommunityInfoDTO>) GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>() {
                }.getType());
                if (communityInfos != null && !communityInfos.isEmpty()) {
                    CommunityInfoDTO communityInfoDTO = communityInfos.get(0);
                    mAddressUserType = communityInfoDTO.getCommunityType();
                    AddressUserType addressUserType = AddressUserType.fromCode(mAddressUserType);
                    switch (addressUserType) {
                        case ORGANIZATION:
                            mHandler.selectCompany(appId);
                            break;
                        case FAMILY:
                            mHandler.selectFamily();
                            break;
                        default:
                            break;
                    }
                }
            } else {
                mHandler.selectCompany(appId);
            }
        }
    }

    private void initListener() {
        mAddressFilterContainer.setOnClickListener(mMildClickListener);
        mTimeFilterContainer.setOnClickListener(mMildClickListener);
        mNumberFilterContainer.setOnClickListener(mMildClickListener);
        findViewById(R.id.reservation_record_btn).setOnClickListener(mMildClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);//监听刷新
        mAdapter.setOnItemClickListener(new ResourceDefaultPageAdapter.OnItemClickListener() {
            // Opens a site's detail page. The alert rule flag cached under the site id (0 if
            // absent) and the current scene type are added as query parameters before the
            // #sign_suffix marker. For example, a?id=1#sign_suffix with scene S and flag 0 becomes
            // a?id=1&sceneType=S&alertRuleFlag=0#sign_suffix. URLs without the marker are not
            // opened.
            @Override
            public void onItemClick(int position) {
                RentalSiteDTO rentalSiteDTO = rentalSiteDTOs.get(position);
                ACache aCache = ACache.get(getContext());
                byte alertRuleFlag = (byte) 0;
                if (aCache.getAsObject("" + rentalSiteDTO.getRentalSiteId()) != null) {
                    alertRuleFlag = (byte) aCache.getAsObject("" + rentalSiteDTO.getRentalSiteId());
                }
                String sceneType = mSceneType;

                String detailUrl = rentalSiteDTO.getDetailUrl();
                if (!TextUtils.isEmpty(detailUrl)) {
                    if (detailUrl.contains("#sign_suffix")) {
                        String[] splite = detailUrl.split("#sign_suffix");
                        String url = splite[0] + "&sceneType=" + sceneType + "&" + "alertRuleFlag=" + alertRuleFlag + "#sign_suffix";
                        UrlHandler.redirect(getContext(), url);
                    }
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling stops on the last adapter item, the
                // adapter has not been told to stop, and no load is running. For example, with 11
                // items a last visible index of 10 passes. The current pageAnchor and all
                // committed filters go with the request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !mAdapter.isStopLoadingMore() && !isLoadMore) {
                    isLoadMore = true;
                    mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType == null ? null : mRentalType.getCode(),
                            mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE, mPeopleSpec);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check above compares against the latest last
                // visible position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Reloads from the first page with the current filters but with no people count, so a refresh
     * drops the effect of the number filter.
     */
    private void loadFirstPageFromRemote() {
        pageAnchor = null;
        mPeopleSpec=null;
        mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType == null ? null : mRentalType.getCode(),
                mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE, mPeopleSpec);
    }

    /**
     * Reads the plain arguments first; Bundle getters return 0 for missing numbers, so absent
     * flags become 0. When config JSON is present, it replaces the type id, pay mode, limit flag
     * and identify, takes appId from key_app_id, and forces the community filter off. The invoice
     * entry flag is cached as text in ACache, and the final appId is saved to preferences.
     */
    private void parseArguments() {
        mResourceTypeId = getArguments().getLong("resourceTypeId");
        mCommunityFilterFlag = getArguments().getByte("communityFilterFlag");
        mPayMode = getArguments().getByte("payMode");
        mLimitCommunityFlag = getArguments().getByte("limitCommunityFlag");
        appId = getArguments().getLong("appId");
        mPageType = getArguments().getByte("pageType");
        mIdentify = getArguments().getString("identify", "");
        byte invoiceEntryFlag = getArguments().getByte("invoiceEntryFlag");
        ACache.get(getContext()).put("invoiceEntryFlag", invoiceEntryFlag + "");
        //实例
        if (!Utils.isNullString(getArguments().getString(KEY_RENTAL_ACTION_DATA))) {
            appId = getArguments().getLong("key_app_id");
            String jsonData = getArguments().getString(KEY_RENTAL_ACTION_DATA);
            if (!Utils.isNullString(jsonData)) {
                RentalInstanceConfig action = GsonHelper.fromJson(jsonData, RentalInstanceConfig.class);
                mResourceTypeId = action.getResourceTypeId();
                mCommunityFilterFlag = NormalFlag.NONEED.getCode();
                mPayMode = action.getPayMode();
                mLimitCommunityFlag = action.getLimitCommunityFlag();
                mIdentify = action.getIdentify();
                // Falls back to an empty string because the site reply calls equals on this value.
                if (Utils.isNullString(mIdentify)) {
                    mIdentify = "";
                }
                byte invoiceEntryFlag2 = action.getInvoiceEntryFlag();
                ACache.get(getContext()).put("invoiceEntryFlag", invoiceEntryFlag2 + "");
            }
        }
        LocalPreferences.saveLong(getContext(), "appId", appId);
    }

    private void initView() {
        // root view
        FrameLayout rootView = (FrameLayout) findViewById(R.id.frame_root);
        //content view
        View contentView = findViewById(R.id.content_container);
        //set ui-progress
        mProgress = new UiProgress(getActivity(), this);
        mProgress.attach(rootView, contentView);
        // Loading shows from here until a site reply moves to success or empty, or an error moves
        // to the blocked state.
        mProgress.loading();
        mFilterContainer = findViewById(R.id.filter_container);
        mAddressFilterContainer = findViewById(R.id.address_filter_container);
        // A limit flag of TRUE hides the address filter; the flag set below stops the first site
        // reply from showing it again.
        if (mLimitCommunityFlag == TrueOrFalseFlag.TRUE.getCode()) {
            mAddressFilterContainer.setVisibility(View.GONE);
            mAddressFilterHidden = true;
        }
        mTimeFilterContainer = findViewById(R.id.time_filter_container);
        mNumberFilterContainer = findViewById(R.id.number_filter_container);
        mAddressTv = (TextView) findViewById(R.id.address_tv);
        mAddressTriangleTv = (TextView) findViewById(R.id.address_triangle_tv);
        mTimeTv = (TextView) findViewById(R.id.time_tv);
        mNumberTv = (TextView) findViewById(R.id.number_tv);
        mTimeTriangleTv = (TextView) findViewById(R.id.time_triangle_tv);
        mNumberTriangleTv = (TextView) findViewById(R.id.number_triangle_tv);
        mDivider = findViewById(R.id.divider);
        //Recyclerview初始化
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // When the display is wider than tall, the list uses a three-column grid; otherwise it
        // uses one column. GridLayoutManager is a LinearLayoutManager, so the scroll listener's
        // findLastVisibleItemPosition works for both.
        if (DensityUtils.displayWidth(getContext()) > DensityUtils.displayHeight(getContext())) {//横屏
            mLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            mLayoutManager = new LinearLayoutManager(getContext());
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * 人数筛选
     */
    private void initNumberFilter() {
        // Builds the people count popup once, from the mPeopleSpecList that the first site reply
        // sets just before calling this. It returns early when the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new FilterPopupWindow(getActivity());
            mPeopleSpecFilter = new PeopleSpecFilter(getActivity());
            List<String> peopleSpecTagsList = new ArrayList<>();
            mSpecList = new ArrayList<>();
            mPeopleSpecAllList = new ArrayList<>();
            // Index 0 is null to match the all tag, and null entries in the server list are
            // skipped in both lists so their positions stay aligned. For example, specs [10, null,
            // 20] give the tags all, 10人, 20人 and the values null, 10, 20, so position 2 sends 20.
            mPeopleSpecAllList.add(null);
            peopleSpecTagsList.add(getContext().getString(R.string.all));
            for (Integer item : mPeopleSpecList) {
                if (item != null) {
                    peopleSpecTagsList.add(item + "人");
                    mPeopleSpecAllList.add(item);
                }
            }

            String peopleSpecTagListJson = GsonHelper.toJson(peopleSpecTagsList);
            ContentValues values = new ContentValues();
            values.put("key_people_spec_list", peopleSpecTagListJson);
            mPeopleSpecFilter.setValues(values);
            mPeopleSpecFilter.setSelectPosition(0);//全部选择
            mFilterPopupWindow.addFilterView(mPeopleSpecFilter);
            // The operate row is hidden because a tag tap applies the choice at once.
            mFilterPopupWindow.getRlFilterOperate().setVisibility(View.GONE);
            mPeopleSpecFilter.setOnTagSelectChangeListener(new PeopleSpecFilter.OnTagSelectChangeListener() {
                @Override
                public void onTagSelectChange(int position, View view, boolean newState, int height) {
                    // Only a newly selected tag sends a query. It closes the popup, resets the
                    // arrow and colors, restarts from the first page with allow-rent set to 0, and
                    // sends the tag's people count.
                    if (newState) {
                        mFilterPopupWindow.dismiss();
                        mNumberTriangleTv.setText(ModuleApplication.getContext().getString(R.string.solid_triangle_down));
                        mNumberTriangleTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008));
                        mNumberTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008));
                        pageAnchor = null;
                        mAllowRent = (byte) 0;
                        //筛选数字
                        mPeopleSpec = mPeopleSpecAllList.get(position);
                        mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType != null ? mRentalType.getCode() : null,
                                mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE, mPeopleSpec);
                    }
                }
            });
            mFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (getActivity() == null) return;
                    if (getActivity().isFinishing()) return;
                    mNumberTriangleTv.setText(ModuleApplication.getContext().getString(R.string.solid_triangle_down));
                    mNumberTriangleTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008));
                    mNumberTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008));
                }
            });
        }
        // The popup is shown at zero height and dismissed on the next post of the filter view. The
        // view is laid out in between, so showNumberFilter can read its measured height for the
        // real show.
        mFilterPopupWindow.setResetDismiss(false);
        mFilterPopupWindow.showAsDropDown(mDivider);
        mFilterPopupWindow.setHeight(0);
        mPeopleSpecFilter.getFilterView().post(new Runnable() {
            @Override
            public void run() {
                mFilterPopupWindow.dismiss();
            }
        });
    }

    /**
     * 筛选栏点击
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.address_filter_container) {
                showAddressFilter();
            } else if (v.getId() == R.id.time_filter_container) {
                showTimeFilter();
            } else if (v.getId() == R.id.reservation_record_btn) {
                ReservationRecordActivity.actionActivity(getContext(), mPayMode, mResourceTypeId);
            } else if (v.getId() == R.id.number_filter_container) {
                showNumberFilter();
            }
        }
    };

    /**
     * 选择地址
     */
    private void showAddressFilter() {
        // Builds the address popup and its section view on first use only; later calls reuse them.
        if (mSectionSelectView == null) {
            mSectionSelectView = new SectionSelectView<>(getActivity());
            mSectionSelectView.setRefreshSectionListener(new SectionSelectView.RefreshSectionListener<CommunityDTO>() {
                @Override
                public void refresh(CommunityDTO currentDto, CommunityDTO previousDto) {
                    mAddressFilterPopupWindow.dismiss();
                    // Choosing a community sets the id sent with site queries. It then restarts
                    // from the first page with allow-rent 0 and keeps the time and people filters.
                    mCurrentCommunityId = currentDto.getCommunityId();
                    mAddressTv.setText(currentDto.getCommunityName());
                    pageAnchor = null;
                    mAllowRent = (byte) 0;
                    mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType != null ? mRentalType.getCode() : null,
                            mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE, mPeopleSpec);
                }
            });
            FrameLayout mFrameLayout = new FrameLayout(getContext());
            mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The section list sits in a full-size frame with the dim color as its background, so
            // the area around the list shows dimmed.
            mFrameLayout.addView(mSectionSelectView.getRecyclerView());
            int[] location = new int[2];
            mDivider.getLocationOnScreen(location);
            // The popup fills the screen below the divider: display height minus the divider's top
            // on screen minus its height. The navigation bar height is added unless the device is
            // all-screen with the bar open. For example, 2000 - 300 - 2 = 1698, plus a 120 bar
            // gives 1818.
            int height = DensityUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
            int navigationHeight = DensityUtils.getNavigationBarHeight(getActivity());
            height = height + (ScreenUtils.isAllScreenDevice(getContext()) && ScreenUtils.isOpenNavigationBar(getActivity()) ? 0 : navigationHeight);
            mSectionSelectView.setHeight(height);
            mSectionSelectView.setIsWrapContent(true);
            // Focusable, and closed by touches outside it.
            mAddressFilterPopupWindow = new PopupWindow(mFrameLayout, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            mAddressFilterPopupWindow.setTouchable(true);
            mAddressFilterPopupWindow.setOutsideTouchable(true);
            mAddressFilterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mAddressFilterPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mAddressFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
            mAddressFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (getActivity() == null) return;
                    if (getActivity().isFinishing()) return;
                    mAddressTriangleTv.setText(ModuleApplication.getContext().getString(R.string.solid_triangle_down));
                    mAddressTriangleTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008));
                    mAddressTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008));
                }
            });
            mFrameLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
            // Taps on the dimmed area outside the list close the popup.
            mFrameLayout.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mAddressFilterPopupWindow.dismiss();
                }
            });
        }
        // The section list is rebuilt on every open from mCommunityDTOs. Its first entry, the all
        // item added by the site reply, is marked selected each time.
        mSectionSelectView.clear();

        //Set Parameter
        SectionList addressSectionList = new AddressSectionList();
        addressSectionList.listBackgroundColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_001);
        addressSectionList.defaultItemColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_001);
        addressSectionList.defaultTextColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008);
        addressSectionList.selectedItemColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_003);
        addressSectionList.selectedTextColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008);
        addressSectionList.selectedDotColor = ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme);
        addressSectionList.dtoList = mCommunityDTOs;
        addressSectionList.currentSelectedPosition = 0;
        mSectionSelectView.addSectionList(addressSectionList);
        mSectionSelectView.expand();
        // While the popup is open, the arrow points up and the label takes the theme color; the
        // dismiss listener restores both.
        mAddressFilterPopupWindow.showAsDropDown(mDivider);
        Drawable unfoldDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        unfoldDrawable = unfoldDrawable.mutate();
        mAddressTriangleTv.setText(ModuleApplication.getContext().getString(R.string.solid_triangle_up));
        mAddressTriangleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mAddressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }

    /**
     * 显示人数筛选列表
     */
    private void showNumberFilter() {
        // Does nothing until initNumberFilter has built the popup, which happens only when the
        // first site reply has people counts and identify matches the conference code. The height
        // measured during that setup sizes the popup.
        if (mFilterPopupWindow != null) {
            int height = mPeopleSpecFilter.getFilterView().getMeasuredHeight();
            mFilterPopupWindow.setResetDismiss(false);
            mFilterPopupWindow.showAsDropDown(mDivider);
            mFilterPopupWindow.setHeight(height);
            mNumberTriangleTv.setText(ModuleApplication.getContext().getString(R.string.solid_triangle_up));
            mNumberTriangleTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme));
            mNumberTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme));
        }
    }

    /**
     * 时间筛选
     */
    private void showTimeFilter() {
        // Builds the time panel on first open. Picks go into the mTemp fields and are copied to
        // the committed fields only on submit, so closing without submitting leaves the active
        // query unchanged.
        if (mTimeContainer == null) {
            mTimeContainer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_resource_time_filter, null);
            FrameLayout timeFilterFramlayout = (FrameLayout) mTimeContainer.findViewById(R.id.tag_flow_people_spec);
            mStartTv = (TextView) mTimeContainer.findViewById(R.id.start_tv);
            mEndTv = (TextView) mTimeContainer.findViewById(R.id.end_tv);
            mPeopleTimeFilter = new PeopleSpecFilter(getActivity());
            // The tags come from getTimeFilterList, so they exist only once the first site reply
            // has set mRentalTypeList; an all tag comes first.
            String timeFilterListJson = getTimeFilterList();
            ContentValues values = new ContentValues();
            values.put("key_people_spec_list", timeFilterListJson);
            mPeopleTimeFilter.setValues(values);
            mPeopleTimeFilter.setTipText("选择预订时间");
            mPeopleTimeFilter.setSelectPosition(0);

            timeFilterFramlayout.addView(mPeopleTimeFilter.getFilterView());
            mPeopleTimeFilter.setOnTagSelectChangeListener(new PeopleSpecFilter.OnTagSelectChangeListener() {
                @Override
                public void onTagSelectChange(int position, View view, boolean newState, int height) {
                    // Selecting a tag clears the picked times and empties both fields. The fields
                    // are dimmed to 0.3 alpha when the all tag at position 0 is chosen.
                    if (newState) {
                        float alpha = 1.0f;
                        if (position == 0) {
                            alpha = 0.3f;
                        }
                        mTempStartTime = -1;
                        mTempEndTime = -1;
                        mTempStartHalfDayPeriod = -1;
                        mTempEndHalfDayPeriod = -1;
                        mStartTv.setText("");
                        mStartTv.setAlpha(alpha);
                        mEndTv.setText("");
                        mEndTv.setAlpha(alpha);
                    }
                }
            });
            //时间筛选面板点击
            MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (v.getId() == R.id.submint_tv) {
                        // Submit needs both picked times or the all tag. A past start is refused
                        // unless all is chosen, because all leaves the times at -1. On success,
                        // the type is set from the tag position, the temp times and periods become
                        // the committed ones, the choice is saved through CustomReserveUtils, and
                        // the list restarts from the first page.
                        if ((mTempStartTime > 0 && mTempEndTime > 0) || mPeopleTimeFilter.getSelectPosition() == 0) {
                            if (mTempStartTime < System.currentTimeMillis() && mPeopleTimeFilter.getSelectPosition() != 0) {
                                ToastManager.show(getActivity(), "不可选择已过去的时间");
                                return;
                            }
                            if (mPeopleTimeFilter.getSelectPosition() > 0) {
                                mRentalType = getRentalType(mPeopleTimeFilter.getSelectPosition());
                            } else {
                                mRentalType = null;
                            }
                            mStartTime = mTempStartTime;
                            mEndTime = mTempEndTime;
                            CustomReserveUtils.saveTimeModel(getContext(), mRentalType, mStartTime, mEndTime);
                            mStartHalfDayPeriod = mTempStartHalfDayPeriod;
                            mEndHalfDayPeriod = mTempEndHalfDayPeriod;
                            pageAnchor = null;
                            mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType != null ? mRentalType.getCode() : null,
                                    mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE, mPeopleSpec);
                            mTimeFilterPopupWindow.dismiss();
                        } else {
                            ToastManager.show(getActivity(), R.string.resource_reservation_blank_time);
                        }
                    } else if (v.getId() == R.id.reset_tv) {
                        // Reset clears the tag, the type, the temp times and the saved time model,
                        // but sends no query; the committed times stay until the next submit.
                        mPeopleTimeFilter.setSelectPosition(0);
                        mRentalType = null;
                        mTempStartTime = -1;
                        mTempEndTime = -1;
                        mTempStartHalfDayPeriod = -1;
                        mTempEndHalfDayPeriod = -1;
                        mStartTv.setText("");
                        mStartTv.setAlpha(0.3f);
                        mEndTv.setText("");
                        mEndTv.setAlpha(0.3f);
                        CustomReserveUtils.cleanTimeModel(getContext());
                    } else if (v.getId() == R.id.start_tv) {
                        // The start and end fields open a picker only when a type is chosen.
                        // mRentalType is updated here, before submit.
                        if (mPeopleTimeFilter.getSelectPosition() > 0) {
                            mRentalType = getRentalType(mPeopleTimeFilter.getSelectPosition());
                            chooseTime(R.id.start_tv, mRentalType);
                        }
                    } else if (v.getId() == R.id.end_tv) {
                        if (mPeopleTimeFilter.getSelectPosition() > 0) {
                            mRentalType = getRentalType(mPeopleTimeFilter.getSelectPosition());
                            chooseTime(R.id.end_tv, mRentalType);
                        }
                    } else if (v.getId() == R.id.filter_container) {
                        mTimeFilterPopupWindow.dismiss();
                    }
                }
            };
            mTimeContainer.findViewById(R.id.content_container).setOnClickListener(mildClickListener);
            mTimeContainer.findViewById(R.id.submint_tv).setOnClickListener(mildClickListener);
            mTimeContainer.findViewById(R.id.reset_tv).setOnClickListener(mildClickListener);
            mStartTv.setOnClickListener(mildClickListener);//起始时间
            mEndTv.setOnClickListener(mildClickListener);//结束时间
            mTimeContainer.setOnClickListener(mildClickListener);//内容外部
            // Uses the same height rule as the address popup: the space below the divider plus the
            // navigation bar, unless the device is all-screen with the bar open.
            int[] location = new int[2];
            mDivider.getLocationOnScreen(location);
            int height = DensityUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
            int navigationHeight = DensityUtils.getNavigationBarHeight(getActivity());
            height = height + (ScreenUtils.isAllScreenDevice(getContext()) && ScreenUtils.isOpenNavigationBar(getActivity()) ? 0 : navigationHeight);

            mTimeFilterPopupWindow = new PopupWindow(mTimeContainer, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            mTimeFilterPopupWindow.setTouchable(true);
            mTimeFilterPopupWindow.setOutsideTouchable(true);
            mTimeFilterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mTimeFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
            mTimeFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (getActivity() == null) return;
                    if (getActivity().isFinishing()) return;
                    mTimeTriangleTv.setText(ModuleApplication.getContext().getString(R.string.solid_triangle_down));
                    mTimeTriangleTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008));
                    mTimeTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_008));
                }
            });
        }
        mTimeFilterPopupWindow.showAsDropDown(mDivider);
        mTimeTriangleTv.setText(ModuleApplication.getContext().getString(R.string.solid_triangle_up));
        mTimeTriangleTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme));
        mTimeTv.setTextColor(ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme));
    }

    /**
     * 根据编号获得预订类型
     *
     * @param page
     * @return
     */
    private RentalType getRentalType(int page) {
        // Position 0 of the time tags is the all tag, so tag p reads mRentalTypeList[p - 1]. For
        // example, a list [0, 2] gives the tags all, 按小时, 按天, and position 2 reads 2, which is
        // DAY. Codes other than 0, 1, 2, 4 and 5 give null.
        Byte type = mRentalTypeList.get(page - 1);
        switch (type) {
            case 0://按小时
                return RentalType.HOUR;
            case 1://按半天
                return RentalType.HALFDAY;
            case 2://按天
                return RentalType.DAY;
            case 4://按月
                return RentalType.MONTH;
            case 5://按周
                return RentalType.WEEK;
            default:
                return null;
        }
    }

    /**
     * Builds the tag text as a bracket list: all first, then one label per type code in list
     * order. With no list yet, the text is empty. For example, [0, 1] gives [全部,按小时,按半天].
     */
    private String getTimeFilterList() {
        if (mRentalTypeList == null) return "";
        StringBuffer buffer = new StringBuffer("[");
        buffer.append("全部,");

        for (int i = 0; i < mRentalTypeList.size(); i++) {
            Byte item = mRentalTypeList.get(i);
            switch (item) {
                case 0://按小时
                    buffer.append("按小时");
                    break;
                case 1://按半天
                    buffer.append("按半天");
                    break;
                case 2://按天
                    buffer.append("按天");
                    break;
                case 4://按月
                    buffer.append("按月");
                    break;
                case 5://按周
                    buffer.append("按周");
                    break;
            }
            if (mRentalTypeList.size() != (i + 1)) {
                buffer.append(",");
            }
        }
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * 选择日期类型
     *
     * @param viewId 开始时间或结束时间
     * @return
     */
    private void chooseTime(int viewId, RentalType type) {
        // Works out the picker's lower bound and preset value, then opens the picker for the type.
        // The lower bound starts at now, or at 0 for half days, which the half-day branch below
        // replaces with a later offset.
        long minDate = type != RentalType.HALFDAY ? System.currentTimeMillis() : 0;
        long currentDate = 0;
        // For the end field, once any time is picked, the lower bound moves to the picked start
        // and the picker opens at the picked end; for weeks, a picked end changes neither. Days
        // then move the bound back 24 hours and months back one calendar month, so a start on the
        // first of a month gives the first of the month before.
        if (viewId == R.id.end_tv && (mTempEndTime > 0 || mTempStartTime > 0)) {
            if (mTempEndTime > 0) {
                if (type != RentalType.WEEK) {
                    if (mTempStartTime > 0) {
                        minDate = mTempStartTime;
                    }
                    currentDate = mTempEndTime;
                }
            } else {
                if (mTempStartTime > 0) {
                    minDate = mTempStartTime;
                }
            }
            switch (type) {
                case HOUR:
                    break;
                case HALFDAY:
                    break;
                case DAY:
                    minDate = minDate - 24 * 60 * 60 * 1000;
                    break;
                case WEEK:
                    break;
                case MONTH:
                    Calendar monthCalendar = Calendar.getInstance(Locale.CHINA);
                    monthCalendar.setTimeInMillis(minDate);
                    monthCalendar.add(Calendar.MONTH, -1);
                    minDate = monthCalendar.getTimeInMillis();
                    break;
            }
        } else if (viewId == R.id.start_tv) {
            // The start field opens at the picked start, else at the picked end, else at 0.
            if (mTempStartTime > 0) {
                currentDate = mTempStartTime;
            } else if (mTempEndTime > 0) {
                currentDate = mTempEndTime;
            }
        }
        switch (type) {
            case HOUR:
                DateTimePickerUtil.showHourPicker(getActivity(), minDate, currentDate, new DateTimePickerUtil.OnPickResultListener() {
                    @Override
                    public void onResult(DateTimePicker dtp, long mills, String dateString) {

                        // Hour picks must not be before now. A start at or after a picked end is
                        // refused; an end is checked against the start only through validTime.
                        long now = System.currentTimeMillis();
                        if (validTime(viewId, mills, now)) {
                            if (viewId == R.id.start_tv) {
                                if (mTempEndTime > 0 && mTempEndTime <= mills) {
                                    ToastManager.show(getActivity(), "开始时间必须小于结束时间");
                                    return;
                                }
                                mTempStartTime = mills;
                                mStartTv.setText(dateString);
                                mStartTv.setAlpha(1.0f);
                            } else {//结束时间与内容没有关系
                                mTempEndTime = mills;
                                mEndTv.setText(dateString);
                                mEndTv.setAlpha(1.0f);
                            }
                        }
                        if (dtp.isShowing()) {
                            dtp.dismiss();
                        }
                    }
                });
                break;
            case HALFDAY:
                // With no other bound, a half day may start 12 hours from now before 06:00 and 6
                // hours from now after; for example, 03:00 gives 15:00 and 10:00 gives 16:00.
                if (minDate == 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar instance = Calendar.getInstance(Locale.CHINA);
                    instance.setTimeInMillis(currentTimeMillis);
                    int currentHour = instance.get(Calendar.HOUR_OF_DAY);
                    if (currentHour >= 0 && currentHour < 6) {
                        minDate = currentTimeMillis + 12 * 60 * 60 * 1000;
                    } else {
                        minDate = currentTimeMillis + 6 * 60 * 60 * 1000;
                    }
                }
                DateTimePickerUtil.showHalfDayPicker(getActivity(), minDate, currentDate, new DateTimePickerUtil.OnPickResultListener() {

                    @Override
                    public void onResult(DateTimePicker dtp, long mills, String dateString) {

                        // todayStartDate is today at 00:00, and todayEndDate is one second before
                        // it, 23:59:59 yesterday, which is the lower bound that refuses earlier
                        // days.
                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.clear(Calendar.MINUTE);
                        calendar.clear(Calendar.SECOND);
                        calendar.clear(Calendar.MILLISECOND);
                        long todayStartDate = calendar.getTimeInMillis();
                        calendar.add(Calendar.SECOND, -1);
                        long todayEndDate = calendar.getTimeInMillis();
                        String[] splite = dateString.split(" ");
                        byte startTimePeriod = 0;
                        if (splite.length > 0) {
                            // The last space-separated word of the picked text is the period label
                            // 上午, 下午 or 晚上. The current hour maps to the same labels as 0-11,
                            // 12-17 and 18-23.
                            String selectHalfDay = splite[splite.length - 1];
                            String currentHalaDay = selectHalfDay;
                            if ("上午".equals(selectHalfDay)) {//上午

                            } else if ("下午".equals(selectHalfDay)) {//下午

                            } else {//晚上

                            }
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                            if (currentHour >= 0 && currentHour < 12) {
                                currentHalaDay = "上午";
                            } else if (currentHour >= 12 && currentHour < 18) {
                                currentHalaDay = "下午";
                            } else {
                                currentHalaDay = "晚上";
                            }
                            // Moves the picked day to the start of its period, 00:00, 12:00 or
                            // 18:00, so two picks on one day differ only by period.
                            calendar.setTimeInMillis(mills);
                            if (selectHalfDay.equals("上午")) {
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                            } else if (selectHalfDay.equals("下午")) {
                                calendar.set(Calendar.HOUR_OF_DAY, 12);
                            } else {
                                calendar.set(Calendar.HOUR_OF_DAY, 18);
                            }
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            mills = calendar.getTimeInMillis();

                            if (Utils.isNullString(dateString)) return;

                            if (!validTime(viewId, mills, todayEndDate)) return;

                            // mills equals todayStartDate only for a morning pick on today. Its
                            // label is then compared as a string with the current one, and a
                            // result of zero or less refuses it. At 10:00 the current label is
                            // also 上午, so the pick is refused.
                            if (mills == todayStartDate && selectHalfDay.compareTo(currentHalaDay) <= 0) {
                                //如果精确到今天的话，只能选择早上、下午、晚上，不能选择比当前时间还早的
                                ToastManager.show(getActivity(), "不可选择早于当前的时间");
                                return;
                            }
                            if (viewId == R.id.start_tv) {

                                mTempStartTime = mills;
                                mStartTv.setText(dateString);
                                mStartTv.setAlpha(1.0f);
                                // Period codes are 0 for 上午, 1 for 下午 and 2 for any other label;
                                // they are stored as the temp start or end period.
                                startTimePeriod = "上午".equals(selectHalfDay) ? (byte) 0 : ("下午".equals(selectHalfDay) ? (byte) 1 : (byte) 2);
                                mTempStartHalfDayPeriod = startTimePeriod;
                            } else {
                                mTempEndTime = mills;
                                mEndTv.setText(dateString);
                                mEndTv.setAlpha(1.0f);
                                startTimePeriod = "上午".equals(selectHalfDay) ? (byte) 0 : ("下午".equals(selectHalfDay) ? (byte) 1 : (byte) 2);
                                mTempEndHalfDayPeriod = startTimePeriod;
                            }
                        }
                        if (dtp.isShowing()) {
                            dtp.dismiss();
                        }
                    }
                });
                break;
            case DAY:
                DateTimePickerUtil.showDayPicker(getActivity(), minDate, currentDate, new DateTimePickerUtil.OnPickResultListener() {

                    @Override
                    public void onResult(DateTimePicker dtp, long mills, String dateString) {

                        // The lower bound is today 00:00 minus one second, 23:59:59 yesterday. So
                        // picks dated earlier than today are rejected.
                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.clear(Calendar.MINUTE);
                        calendar.clear(Calendar.SECOND);
                        calendar.clear(Calendar.MILLISECOND);
                        calendar.add(Calendar.SECOND, -1);
                        long todayEndDate = calendar.getTimeInMillis();
                        if (validTime(viewId, mills, todayEndDate)) {
                            if (viewId == R.id.start_tv) {
                                mTempStartTime = mills;
                                mStartTv.setText(dateString);
                                mStartTv.setAlpha(1.0f);
                            } else {
                                // An end day covers the whole day: one day after the pick, less a
                                // second, so a pick at midnight ends at 23:59:59 the same day.
                                calendar.setTimeInMillis(mills);
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                                calendar.add(Calendar.SECOND, -1);
                                mTempEndTime = calendar.getTimeInMillis();
                                mEndTv.setText(dateString);
                                mEndTv.setAlpha(1.0f);
                            }
                        }
                        if (dtp.isShowing()) {
                            dtp.dismiss();
                        }
                    }
                });
                break;
            case WEEK:
                // The week picker opens at the picked start, else at the preset value.
                long minDateWeek = mTempStartTime > 0 ? mTempStartTime : currentDate;
                DateTimePickerUtil.showWeekPicker(getActivity(), minDate, minDateWeek, new DateTimePickerUtil.OnPickResultListener() {

                    @Override
                    public void onResult(DateTimePicker dtp, long mills, String dateString) {
                        // The bound is the Monday of the current calendar week (DAY_OF_WEEK 2 is
                        // Calendar.MONDAY) plus seven days, at 00:00, less one second. Picks
                        // before it are refused with a toast.
                        Calendar calendarWeek = Calendar.getInstance(Locale.CHINA);
                        calendarWeek.set(Calendar.DAY_OF_WEEK, 2);
                        calendarWeek.add(Calendar.DAY_OF_YEAR, 7);
                        calendarWeek.set(Calendar.HOUR_OF_DAY, 0);
                        calendarWeek.clear(Calendar.MINUTE);
                        calendarWeek.clear(Calendar.SECOND);
                        calendarWeek.clear(Calendar.MILLISECOND);
                        calendarWeek.add(Calendar.SECOND, -1);
                        long todayEndDate = calendarWeek.getTimeInMillis();
                        if (mills < todayEndDate) {
                            ToastManager.show(getActivity(), "不可选择早于当前的时间");
                        } else {
                            // A week pick sets both ends: the start at the pick and the end seven
                            // days later, less a second. The picked text is split on '-' and needs
                            // at least two parts; the first fills the start field and the second
                            // the end field.
                            String[] spliteDate = dateString.split("-");
                            if (spliteDate.length >= 2) {
                                mTempStartTime = mills;
                                calendarWeek.setTimeInMillis(mills);
                                calendarWeek.add(Calendar.DAY_OF_WEEK, 7);
                                calendarWeek.add(Calendar.SECOND, -1);
                                mTempEndTime = calendarWeek.getTimeInMillis();
                                mStartTv.setText(spliteDate[0]);
                                mStartTv.setAlpha(1.0f);
                                mEndTv.setText(spliteDate[1]);
                                mEndTv.setAlpha(1.0f);
                            }
                        }
                        if (dtp.isShowing()) {
                            dtp.dismiss();
                        }
                    }
                });
                break;
            case MONTH:
                DateTimePickerUtil.showMonthPicker(getActivity(), minDate, currentDate, new DateTimePickerUtil.OnPickResultListener() {

                    @Override
                    public void onResult(DateTimePicker dtp, long mills, String dateString) {
                        // Setting the day of month to 1 gives the first day of the current month.
                        // The time is set to 00:00, then 1s is taken off. So the bound is 23:59:59
                        // on the last day of the previous month, and earlier months are rejected.
                        Calendar calendarMonth = Calendar.getInstance(Locale.CHINA);
                        calendarMonth.set(Calendar.DAY_OF_MONTH, 1);
                        calendarMonth.set(Calendar.HOUR_OF_DAY, 0);
                        calendarMonth.clear(Calendar.MINUTE);
                        calendarMonth.clear(Calendar.SECOND);
                        calendarMonth.clear(Calendar.MILLISECOND);
                        calendarMonth.add(Calendar.SECOND, -1);
                        long todayEndDate = calendarMonth.getTimeInMillis();
                        if (validTime(viewId, mills, todayEndDate)) {
                            if (viewId == R.id.start_tv) {
                                mTempStartTime = mills;
                                mStartTv.setText(dateString);
                                mStartTv.setAlpha(1.0f);
                            } else {
                                // An end month covers the whole month: one month after the pick,
                                // less a second.
                                calendarMonth.setTimeInMillis(mills);
                                calendarMonth.add(Calendar.MONTH, 1);
                                calendarMonth.add(Calendar.SECOND, -1);
                                mTempEndTime = calendarMonth.getTimeInMillis();
                                mEndTv.setText(dateString);
                                mEndTv.setAlpha(1.0f);
                            }
                        }
                        if (dtp.isShowing()) {
                            dtp.dismiss();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns true, after a toast, when the time is before the bound. True means refused, as in
     * the two checks below.
     */
    private boolean isTimeStemp(long mills, long minDate) {
        if (mills < minDate) {
            ToastManager.show(getActivity(), "不可选择早于当前的时间");
            return true;
        }
        return false;
    }

    /**
     * Refuses an end that is before a picked start; an end equal to the start passes.
     */
    private boolean isStartTime(int viewId, long mills) {
        if (viewId == R.id.end_tv && mTempStartTime > 0) {
            if (mTempStartTime > mills) {
                ToastManager.show(getActivity(), "结束时间不能早于开始时间");
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses a start that is after a picked end; a start equal to the end passes here.
     */
    private boolean isEndTime(int viewId, long mills) {
        if (viewId == R.id.start_tv && mTempEndTime > 0) {
            if (mTempEndTime < mills) {
                ToastManager.show(getActivity(), "开始时间不能晚于结束时间");
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the bound, end and start checks in that order and stops at the first failure, so at
     * most one toast is shown.
     */
    private boolean validTime(int viewId, long mills, long todayEndDate) {
        if (isTimeStemp(mills, todayEndDate)) {
            return false;
        }
        if (isEndTime(viewId, mills)) {
            return false;
        }
        if (isStartTime(viewId, mills)) {
            return false;
        }
        return true;
    }

    private void toSceneType() {
        // Requests the scene type with the user id (0 without a cached user), the stored community
        // id, and the company id only when RentalUtils.isAuth holds. The source id, type id and
        // apartment id go with it. The reply, id 115, sends the first site query.
        UserInfo info = UserCacheSupport.get(getActivity());
        long uid = (null != info && info.getId() != null ? info.getId() : 0);

        // Replaces the 0 that the company and apartment replies set just before calling here.
        mCurrentCommunityId = CommunityHelper.getCommunityId();
        long orgId = 0;
        if (mCurrentFamily != null) {
            mApartmentId = mCurrentFamily.getFamilyId();
        }
        if (RentalUtils.isAuth(getActivity()))
            orgId = WorkbenchHelper.getOrgId();
        // 请求场景
        mHandler.getSceneType(mCurrentCommunityId, orgId, appId, mResourceTypeId, uid, mApartmentId);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // 17:场所列表 114:企业列表 115:场景类型 117:公寓列表
        switch (request.getId()) {
            case 115:
                // A non-empty scene type and a non-null allow-rent flag are kept and saved to
                // preferences; a missing value leaves the earlier one. The site query follows in
                // every case, so this reply is the step that fills the list.
                GetSceneTypeResponse getSceneTypeResponse = ((GetSceneTypeRestResponse) response).getResponse();
                if (!TextUtils.isEmpty(getSceneTypeResponse.getSceneType())) {
                    mSceneType = getSceneTypeResponse.getSceneType();
                    LocalPreferences.saveString(getContext(), "pref_scene_type_id", mSceneType);
                }
                if (getSceneTypeResponse.getAllowRent() != null) {
                    mAllowRent = getSceneTypeResponse.getAllowRent();//能不能预订
                    LocalPreferences.saveString(getContext(), "pref_allow_rent_id", getSceneTypeResponse.getAllowRent().toString());
                    // An allow-rent value of 0 hides the address filter. It stays hidden when the
                    // first page of sites loads.
                    if (mAllowRent == 0) {
                        mAddressFilterContainer.setVisibility(View.GONE);
                        mAddressFilterHidden = true;
                    }
                }
                mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType != null ? mRentalType.getCode() : null,
                        mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor, mSceneType, mAllowRent, PAGE_SIZE, mPeopleSpec);
                break;
            case 114:
                // A single company, or one matching mSelectedId, is taken at once. Several
                // companies without a match open a selector, whose cancel closes the activity. An
                // empty list still goes on to the scene type, with no company set.
                mCurrentCommunityId = 0l;
                ListUserOrganizationsResponse orgResponse = ((ListUserOrganizationsRestResponse) response).getResponse();
                if (null != orgResponse && CollectionUtils.isNotEmpty(orgResponse.getDtos())) {
                    List<OrganizationDTO> organizationList = orgResponse.getDtos();
                    OrganizationDTO organizationDTO = RentalUtils.getOrganizationById(mSelectedId, organizationList);
                    if (organizationList.size() > 1 && organizationDTO == null) {
                        try {
                            // No dialog is shown once the fragment is detached; the break then
                            // ends the case without any request.
                            if (!isAdded())
                                break;

                            new SelectorDialog<>(getActivity(), "请选择企业", organizationList, new SelectorDialog.OnItemSelectListener<OrganizationDTO>() {
                                @Override
                                public void onItemSelect(int position, OrganizationDTO organizationDTO) {
                                    mCurrentOrg = organizationDTO;
                                    OrganizationHelper.setCurrent(mCurrentOrg);
                                    toSceneType();
                                }
                            }, new SelectorDialog.OnCancelSelectListener() {
                                @Override
                                public void onCancel() {
                                    getActivity().finish();
                                }
                            }).show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (organizationDTO == null) {
                            organizationDTO = organizationList.get(0);
                        }
                        mCurrentOrg = organizationDTO;
                        OrganizationHelper.setCurrent(mCurrentOrg);

                        // 请求场景
                        toSceneType();
                    }
                } else {
                    // 请求场景
                    toSceneType();
                }
                break;
            case 117:
                // The apartment reply follows the same rules as the company reply: a match with
                // mSelectedId or a single entry is used, several without a match open a selector,
                // and an empty list goes straight to the scene type.
                mCurrentCommunityId = 0l;
                List<GroupMembersAndFamilyInfoDTO> familyList = ((ListActiveFamilyMebersByCommunityIdAndUidRestResponse) response).getResponse();
                if (CollectionUtils.isNotEmpty(familyList)) {
                    GroupMembersAndFamilyInfoDTO familyDTO = RentalUtils.getFamilyInfoDTOById(mSelectedId, familyList);
                    if (familyList.size() > 1 && familyDTO == null) {
                        try {
                            if (!isAdded())
                                break;

                            new SelectorDialog<>(getActivity(), "请选择公寓", familyList, new SelectorDialog.OnItemSelectListener<GroupMembersAndFamilyInfoDTO>() {
                                @Override
                                public void onItemSelect(int position, GroupMembersAndFamilyInfoDTO familyDTO) {
                                    mCurrentFamily = familyDTO;
                                    FamilyHelper.setCurrent(familyDTO);
                                    toSceneType();
                                }
                            }, new SelectorDialog.OnCancelSelectListener() {
                                @Override
                                public void onCancel() {
                                    getActivity().finish();
                                }
                            }).show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (familyDTO == null) {
                            familyDTO = familyList.get(0);
                        }
                        mCurrentFamily = familyDTO;
                        FamilyHelper.setCurrent(mCurrentFamily);
                        // 请求场景
                        toSceneType();
                    }
                }else {
                    // 请求场景
                    toSceneType();
                }
                break;
            case 17:
                // A request sent with no anchor asked for the first page, so the old items are
                // dropped before the new ones are added.
                if (((FindRentalSitesCommand) request.getCommand()).getAnchor() == null) {
                    rentalSiteDTOs.clear();
                }
                FindRentalSitesCommandResponse findRentalSitesCommandResponse = ((FindRentalSitesRestResponse) response).getResponse();
                if (findRentalSitesCommandResponse != null) {
                    // The filter bar is set up once, from the first reply that has a body. The
                    // people filter appears only for a non-empty count list and the conference
                    // identify, the time filter always appears, and the address filter appears
                    // unless it was hidden.
                    if (mPeopleSpecList == null) {
                        mPeopleSpecList = findRentalSitesCommandResponse.getPeopleSpecList();
                        if (CollectionUtils.isNotEmpty(mPeopleSpecList) && mIdentify.equals(RentalV2ResourceType.CONFERENCE.getCode())) {
                            mNumberFilterContainer.setVisibility(View.VISIBLE);
                            initNumberFilter();
                        } else {
                            mNumberFilterContainer.setVisibility(View.GONE);
                        }
                        mTimeFilterContainer.setVisibility(View.VISIBLE);
                        if (!mAddressFilterHidden) {
                            mAddressFilterContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mRentalTypeList == null) {
                        mRentalTypeList = findRentalSitesCommandResponse.getRentalTypeList();
                    }
                    // The community list is filled once, led by an all item that has only a name,
                    // so position 0 of the address popup is all.
                    if (mCommunityDTOs.size() == 0 && CollectionUtils.isNotEmpty(findRentalSitesCommandResponse.getCommunityList())) {
                        mCommunityDTOs.clear();
                        CommunityDTO allItem = new CommunityDTO();
                        allItem.setCommunityName(ModuleApplication.getContext().getString(R.string.all));
                        mCommunityDTOs.add(allItem);
                        mCommunityDTOs.addAll(findRentalSitesCommandResponse.getCommunityList());
                    }
                    if (isLastLoad) {
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    // A null next anchor tells the adapter to stop loading more, which the scroll
                    // listener checks.
                    pageAnchor = findRentalSitesCommandResponse.getNextPageAnchor();
                    mAdapter.setStopLoadingMore(pageAnchor == null);
                    if (CollectionUtils.isNotEmpty(findRentalSitesCommandResponse.getRentalSites())) {
                        rentalSiteDTOs.addAll(findRentalSitesCommandResponse.getRentalSites());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Empty means a first-page request whose list now holds at most one item. The
                // first reply after startup or refresh shows 暂时没有 plus the title, and later
                // replies show 没有找到相关结果. Otherwise the content and the filter bar are shown.
                if (((FindRentalSitesCommand) request.getCommand()).getAnchor() == null && mAdapter.getItemCount() <= 1) {
                    if (isLastLoad) {
                        mProgress.loadingSuccessButEmpty(-1, "暂时没有" + mActionBarTitle, null);
                    } else {
                        mProgress.loadingSuccessButEmpty(-1, "没有找到相关结果", null);
                    }
                } else {
                    mProgress.loadingSuccess();
                    mFilterContainer.setVisibility(View.VISIBLE);
                }
                // Cleared so that empty results from later filter queries get the no-match
                // message.
                isLastLoad = false;
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Marks the next site reply as the first after a refresh and shows loading before either
        // path runs.
        isLastLoad = true;
        mProgress.loading();
        // With no organization or family chosen yet, the selection chain starts again from the
        // request of the path taken at startup.
        if (mCurrentOrg == null && mCurrentFamily == null) {
            if (AddressUserType.fromCode(mAddressUserType) == AddressUserType.FAMILY) {
                mHandler.selectFamily();
            } else {
                mHandler.selectCompany(appId);
            }
        } else {
            loadFirstPageFromRemote();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retries the same way as onRefresh, but leaves isLastLoad and the current progress state
        // as they are.
        if (mCurrentOrg == null && mCurrentFamily == null) {
            if (AddressUserType.fromCode(mAddressUserType) == AddressUserType.FAMILY) {
                mHandler.selectFamily();
            } else {
                mHandler.selectCompany(appId);
            }
        } else {
            loadFirstPageFromRemote();
        }
    }
}
