/*
 * Lets the user pick a community and returns its id and name to the caller as an activity result.
 * A pick can come from four grids or from a paged keyword search in the action bar. The four grids
 * are saved history, nearby communities found from a location fix, and two server-supplied hot
 * lists. All requests share one RestCallback, which dispatches on the request id. History is
 * stored newest-first as JSON in shared preferences and capped per community type. The grid shows
 * only the entries that match the requested type. When the screen is launched with the logoff
 * flag, leaving without a choice logs the session off.
 */
package com.taltevo.android.modual.auth.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.adapter.CommunityAdapter;
import com.taltevo.android.modual.address.adapter.CommunityGridAdapter;
import com.taltevo.android.modual.auth.common.rest.ListHotCommunitiesRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.address.ListNearbyMixCommunitiesRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.NoScrollGridView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.address.ListNearbyMixCommunitiesCommand;
import com.taltevo.rest.address.ListNearbyMixCommunitiesCommandResponse;
import com.taltevo.rest.address.ListNearbyMixCommunitiesCommandV2Response;
import com.taltevo.rest.address.ListNearbyMixCommunitiesRestResponse;
import com.taltevo.rest.address.ListNearbyMixCommunitiesV2RestResponse;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityDoc;
import com.taltevo.rest.community.CommunityType;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implements the permission, location, REST and progress-view callbacks itself, so every
 * permission answer, location fix, request result and retry request comes back to this instance.
 */
public class CommunityChooseActivity extends BaseFragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        PermissionUtils.PermissionListener, LocateResultListener, RestCallback, UiProgress.Callback {

    /**
     * Shared preferences file and key that hold the history as a JSON array of CommunityDTO,
     * newest entry first.
     */
    public static final String PREF_NAME = "pref_community_choose";
    public static final String PREF_KEY_HISTORY = "pref_community_history";
    /**
     * Optional Byte extra. When it is absent, mCommunityType stays null and titles, search, nearby
     * lookups and history are not filtered by type.
     */
    public static final String KEY_COMMUNITY_TYPE = "key_community_type";
    /**
     * When true, backing out logs the user off and opens the logon screen, and destroying the
     * screen without a returned pick also logs off.
     */
    public static final String KEY_LOGOFF_WHEN_CANCEL = "key_logoff_when_cancel";

    /**
     * Ids set on each RestRequestBase. onRestComplete, onRestError and onRestStateChanged switch
     * on them to route each response.
     */
    public static final int REST_SEARCH_COMMUNITY = 1;
    public static final int REST_NEARBY_COMUNITY = 2;
    public static final int REST_HOT_COMUNITY = 3;
    public static final int REST_HOT_PARK = 4;

    /**
     * cacheHistory enforces this cap only for residential and commercial picks. A pick with a null
     * type instead caps the whole list at 12 entries.
     */
    public static final int COMMUNITY_HISTORY_MAX_LIMIT_BY_TYPE = 6;   // 根据不同的社区type显示历史数量限制相当于最大限制是12

    public NoScrollGridView mGvCommunitiesHistory;
    public NoScrollGridView mGvCommunitiesNearby;
    public NoScrollGridView mGvCommunitiesHot;
    public NoScrollGridView mGvParkHot;
    public LinearLayout mLayoutNearbyTitle;
    public LinearLayout mLayoutHotParkTitle;
    public LinearLayout mLayoutHotCommunityTitle;

    /**
     * Full stored history, newest first. mHistoryCommunitiesForShow is the filtered copy that
     * backs the history grid, and loadCommunityByType rebuilds it.
     */
    public List<CommunityDTO> mHistoryCommunities = new ArrayList<>();
    public List<CommunityDTO> mHistoryCommunitiesForShow = new ArrayList<>();
    public CommunityGridAdapter mHistoryCommunityAdapter;
    public List<CommunityDTO> mNearbyCommunities = new ArrayList<>();
    public CommunityGridAdapter mNearbyCommunityAdapter;
    public List<CommunityDTO> mHotCommunities = new ArrayList<>();
    public CommunityGridAdapter mHotCommunityAdapter;
    public List<CommunityDTO> mHotParks = new ArrayList<>();
    public CommunityGridAdapter mHotParkAdapter;

    public NavigatorSearchView searchView;
    public ListView searchResultListView;
    public CommunityAdapter searchResultAdapter;
    public FrameLayout mLayoutSearchResult;
    /**
     * Keyword of the latest non-empty search. Scroll paging and the retry callbacks resend it
     * together with mPageOffset.
     */
    public String searchKeyword = "";
    public LoadingFooter mLoadingFooter;
    /**
     * One-based page of search results. Every text change resets it to 1, and the scroll listener
     * increments it.
     */
    public int mPageOffset = 1;
    public UiProgress mUiProgress;
    public List<CommunityDTO> searchResultList = new ArrayList<>();

    public MapHelper mMapHelper;

    public LocationMsg mLocationMsg;
    /**
     * Set by returnResult just before finish, so onDestroy skips the logoff.
     */
    public boolean mCommunityChoosen = false;
    public boolean mLogoffWhenCancel = false;

    /**
     * Null means no type filter. It is set only in parseArguments.
     */
    public Byte mCommunityType;

    public static final int REQUEST_PERMISSION_SETTING = 100;

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_clear_history:
                    clearHistory();
                    break;
            }
        }
    };

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // s is the text before the edit, so typing into an empty box hides the old result list
            // until a response makes it visible again.
            if (s.length() == 0) {
                searchResultListView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String key = s != null ? s.toString() : "";

            // A new keyword starts from page one, which makes onRestComplete clear the previous
            // results before adding the new ones.
            mPageOffset = 1;

            search(key);
        }
    };

    public AdapterView.OnItemClickListener onSearchResultItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommunityDTO community = (CommunityDTO) searchResultListView.getItemAtPosition(position);
            // Only a search pick is written into the persistent history. Picks from the history,
            // nearby and hot grids are returned without touching it.
            cacheHistory(community);
            // Rebuilds the filtered history list and the grid from the preferences that
            // cacheHistory just wrote.
            loadHistory();
            returnResult(community);
        }
    };

    public AdapterView.OnItemClickListener mOnHistoryCommunityClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommunityDTO community = (CommunityDTO) mGvCommunitiesHistory.getItemAtPosition(position);
            returnResult(community);
        }
    };

    public AdapterView.OnItemClickListener mOnNearbyCommunityClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommunityDTO community = (CommunityDTO) mGvCommunitiesNearby.getItemAtPosition(position);
            // After a failed locate the nearby grid holds a single placeholder entry. Tapping it
            // retries location instead of returning it as a result.
            if (community != null && community.getName() != null && community.getName().equals("定位失败")) {
                locate();
            } else {
                returnResult(community);
            }
        }
    };

    public AdapterView.OnItemClickListener mOnHotCommunityClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommunityDTO community = (CommunityDTO) mGvCommunitiesHot.getItemAtPosition(position);
            returnResult(community);
        }
    };

    public AdapterView.OnItemClickListener mOnHotParkClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommunityDTO community = (CommunityDTO) mGvParkHot.getItemAtPosition(position);
            returnResult(community);
        }
    };

    public AbsListView.OnScrollListener mSearchListScrollListener = new AbsListView.OnScrollListener() {

        // Set by a touch scroll and cleared only when the list settles idle, so a fling still
        // counts. Calls to onScroll from layout or adapter refreshes therefore never load a page.
        public boolean isUserOperation;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    isUserOperation = true;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    isUserOperation = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!isUserOperation) {
                return;
            }

            // Skips while a page is in flight, since onRestStateChanged sets Loading, and after an
            // empty page has set TheEnd. This keeps one scroll from firing duplicate requests.
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
                return;
            }

            // Example: 20 rows plus the one footer gives totalItemCount 21. If the first visible
            // row is 15 and 6 rows are visible, 21 >= 21, 21 differs from 0 header plus 1 footer,
            // and the adapter holds rows, so the next page is requested.
            if ((firstVisibleItem + visibleItemCount) >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount!= searchResultListView.getHeaderViewsCount() + searchResultListView.getFooterViewsCount()
                    && searchResultAdapter.getCount() > 0) {
                // 加载下一页
                mPageOffset++;
                search(searchKeyword);
            }
        }
    };

    /**
     * Launcher that passes false for logoffWhenCancel.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, Byte communityType) {
        actionActivityForResult(activity, requestCode, communityType, false);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, Byte communityType,
                                               boolean logoffWhenCancel) {
        Intent intent = new Intent(activity, CommunityChooseActivity.class);
        intent.putExtra(KEY_LOGOFF_WHEN_CANCEL, logoffWhenCancel);
        // The type extra is put only when non-null, so parseArguments can tell "no type" from a
        // real code.
        if (communityType != null) {
            intent.putExtra(KEY_COMMUNITY_TYPE, communityType);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment launcher. It sets no logoff extra, so parseArguments falls back to false.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode, Byte communityType) {
        Intent intent = new Intent(fragment.getActivity(), CommunityChooseActivity.class);
        if (communityType != null) {
            intent.putExtra(KEY_COMMUNITY_TYPE, communityType);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_choose);
        // Static handle to the most recently created instance. It is assigned here and never
        // cleared in the code shown.
        instance = this;
        setSupportHomeButtonFinish(false);
        // Arguments are read first because initViews picks the title from mCommunityType. prepare
        // must run before initViews, whose locate call may use mMapHelper at once. initListeners
        // comes last because it uses the views that initViews looks up.
        parseArguments();
        prepare();
        initViews();
        initListeners();
        // The two hot lists are fetched once here, whatever the location permission is. Their
        // responses are appended in onRestComplete.
        listHotCommunities();
        listHotParks();
    }

    @Override
    public void onDestroy() {
        // Logs off only when the screen was opened with the logoff flag and returnResult never ran
        // with a community.
        if (mLogoffWhenCancel && !mCommunityChoosen) {
            offline();
        }
        super.onDestroy();
    }

    private void offline() {
        // Cancels the notification with id 1, marks the local login offline, blanks the session id
        // and then drops the client connection.
        NotificationUtils.cancelNotification(this, 1);
        LocalPreferences.offLine(this);
        StaticUtils.setSessionId("");

        //断开连接
        TaltevoApp.getClientController().disconnect(true);
    }

    @Override
    public void onStop() {
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
        super.onStop();
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(KEY_COMMUNITY_TYPE)) {
                // getByte is read only when the key exists, which leaves mCommunityType null
                // rather than a zero code when the caller passed no type.
                mCommunityType = bundle.getByte(KEY_COMMUNITY_TYPE);
            }
            mLogoffWhenCancel = bundle.getBoolean(KEY_LOGOFF_WHEN_CANCEL, false);
        }
    }

    private void prepare() {
        mMapHelper = new MapHelper(ModuleApplication.getContext());
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar home button through onBackPressed, so the logoff branch
                // applies to it as well.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Return from the app settings page that locate opened. The result code is ignored and the
        // permission is checked again directly.
        if (requestCode == REQUEST_PERMISSION_SETTING ) {
            if (PermissionUtils.hasPermissionForLocation(this)) {
                locate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With the logoff flag, backing out logs off and opens the logon screen before this screen
        // finishes.
        if (mLogoffWhenCancel) {
            offline();
            LogonActivity.actionActivity(this);
        }
        finish();
    }

    private void initListeners() {
        findViewById(R.id.tv_clear_history).setOnClickListener(mMildClickListener);
        searchResultListView.setOnItemClickListener(onSearchResultItemClickListener);
        searchResultListView.setOnScrollListener(mSearchListScrollListener);
        mGvCommunitiesHistory.setOnItemClickListener(mOnHistoryCommunityClickListener);
        mGvCommunitiesNearby.setOnItemClickListener(mOnNearbyCommunityClickListener);
        mGvCommunitiesHot.setOnItemClickListener(mOnHotCommunityClickListener);
        mGvParkHot.setOnItemClickListener(mOnHotParkClickListener);
    }

    private void initViews() {
        // The search bar is built first because locate, called below, hides the soft input of
        // searchView when permission is missing.
        initSearchBar();

        // set title by type
        if (mCommunityType == null) {
            setTitle(R.string.community_choose);
        } else {
            // Residential and commercial types get their own titles. Any other code falls back to
            // the generic title.
            switch (CommunityType.fromCode(mCommunityType)) {
                case RESIDENTIAL:
                    setTitle(R.string.title_activity_community);
                    break;
                case COMMERCIAL:
                    setTitle(R.string.enterprise_choose_community);
                    break;
                default:
                    setTitle(R.string.community_choose);
                    break;
            }
        }

        mLayoutNearbyTitle = (LinearLayout) findViewById(R.id.layout_nearby_title);
        mLayoutHotParkTitle = (LinearLayout) findViewById(R.id.layout_hot_park_title);
        mLayoutHotCommunityTitle = (LinearLayout) findViewById(R.id.layout_hot_community_title);

        // Section titles start hidden. Each appears only when its request returns data or when the
        // locate placeholder is added.
        mLayoutNearbyTitle.setVisibility(View.GONE);
        mLayoutHotParkTitle.setVisibility(View.GONE);
        mLayoutHotCommunityTitle.setVisibility(View.GONE);

        mGvCommunitiesHistory = (NoScrollGridView) findViewById(R.id.gridview_communities_history);
        mGvCommunitiesNearby = (NoScrollGridView) findViewById(R.id.gridview_communities_nearby);
        mGvCommunitiesHot = (NoScrollGridView) findViewById(R.id.gridview_hot_communities);
        mGvParkHot = (NoScrollGridView) findViewById(R.id.gridview_hot_park);

        // The adapters wrap the shared lists directly. Later code changes those lists in place and
        // calls notifyDataSetChanged, so the list fields must keep the same instances.
        mHistoryCommunityAdapter = new CommunityGridAdapter(this, mHistoryCommunitiesForShow);
        mNearbyCommunityAdapter = new CommunityGridAdapter(this, mNearbyCommunities);
        mHotCommunityAdapter = new CommunityGridAdapter(this, mHotCommunities);
        mHotParkAdapter = new CommunityGridAdapter(this, mHotParks);

        mGvCommunitiesHistory.setAdapter(mHistoryCommunityAdapter);
        mGvCommunitiesNearby.setAdapter(mNearbyCommunityAdapter);
        mGvCommunitiesHot.setAdapter(mHotCommunityAdapter);
        mGvParkHot.setAdapter(mHotParkAdapter);

        searchResultListView = (ListView) findViewById(R.id.list_search_result);
        searchResultAdapter = new CommunityAdapter(this, searchResultList);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter and is not selectable. The scroll listener
        // subtracts it when deciding whether any real rows exist.
        searchResultListView.addFooterView(mLoadingFooter.getView(), null, false);
        searchResultListView.setAdapter(searchResultAdapter);

        mLayoutSearchResult = (FrameLayout) findViewById(R.id.layout_search_result);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach(mLayoutSearchResult, searchResultListView);
        mUiProgress.error(getString(R.string.community_choose_search_result_empty));

        // Runs after the nearby adapter and title view exist, because locateFailed updates both.
        locate();
        loadHistory();
    }

    private void loadCommunityByType() {
        mHistoryCommunitiesForShow.clear();
        if (mCommunityType == null) {
            // Example without a type filter: a history of 7 or more entries shows only the first
            // five, because the subList end is exclusive. A history of 6 or fewer is shown in
            // full.
            if (mHistoryCommunities.size() > 6) {
                mHistoryCommunitiesForShow.addAll(mHistoryCommunities.subList(0, 5));
            } else {
                mHistoryCommunitiesForShow.addAll(mHistoryCommunities);
            }
            return;
        }
        // With a type filter, entries keep their stored order, so the newest of the requested type
        // come first. Null entries are skipped.
        for (CommunityDTO community : mHistoryCommunities) {
            if (community != null && community.getCommunityType() == mCommunityType) {
                mHistoryCommunitiesForShow.add(community);
            }
        }
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        searchView.setQueryHint("搜索");
        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onBackPressed();
            }
        });
        searchView.addTextChangedListener(searchTextWatcher);
        if (getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    /**
     * Puts the pick at the front of the history and evicts as needed. A repeated pick is moved
     * rather than duplicated. A typed pick evicts the oldest entry of its own type once that type
     * holds 6. An untyped pick evicts the last entry once the list holds 12.
     */
    private void cacheHistory(CommunityDTO selectedCommunity) {
        int duplicatedItemIndex = -1;
        int i = 0;
        int residentialCount = 0;
        int commercialCount = 0;
        int removeResidentialIndex = -1;
        int removeCommercialIndex = -1;
        for (CommunityDTO community : mHistoryCommunities) {
            // Entries are matched by their toString form, ignoring case. On a match the loop stops
            // early, and the counts gathered so far are not used.
            if (community.toString().equalsIgnoreCase(selectedCommunity.toString())) {
                duplicatedItemIndex = i;
                break;
            } else if (community.getCommunityType() != null) {
                byte itemType = community.getCommunityType().byteValue();
                if (itemType == CommunityType.COMMERCIAL.getCode()) {
                    commercialCount++;
                    removeCommercialIndex = i;
                } else if (itemType == CommunityType.RESIDENTIAL.getCode()) {
                    residentialCount++;
                    removeResidentialIndex = i;
                }
            }
            i++;
        }

        //选中已存在的项
        if (duplicatedItemIndex >= 0) {
            mHistoryCommunities.remove(duplicatedItemIndex);
        } else if (selectedCommunity.getCommunityType() != null) {
            CommunityType commType = CommunityType.fromCode(selectedCommunity.getCommunityType());
            switch (commType) {
                case RESIDENTIAL:
                    // Example: with residential entries at indexes 1, 3, 4, 6, 7 and 9,
                    // residentialCount is 6 and index 9 is removed before the new pick goes to
                    // index 0.
                    if (residentialCount >= COMMUNITY_HISTORY_MAX_LIMIT_BY_TYPE) {
                        mHistoryCommunities.remove(removeResidentialIndex);
                    }
                    break;
                case COMMERCIAL:
                    if (commercialCount >= COMMUNITY_HISTORY_MAX_LIMIT_BY_TYPE) {
                        mHistoryCommunities.remove(removeCommercialIndex);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // An untyped pick caps the whole list at 12 by dropping its last, oldest entry.
            if (mHistoryCommunities.size() >= 12) {
                mHistoryCommunities.remove(mHistoryCommunities.size() - 1);
            }
        }

        // Inserted at index 0 after any removal, so the removal indexes computed above still point
        // at the right entries.
        mHistoryCommunities.add(0, selectedCommunity);

        // The full list is saved after each pick, including entries of types that are not shown.
        cacheHistoryToSharedPreferences();
    }

    private void cacheHistoryToSharedPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        sharedPreferences.edit().putString(PREF_KEY_HISTORY,
                GsonHelper.toJson(mHistoryCommunities)).apply();
    }

    private void clearHistory() {
        // The grid is hidden and emptied before the stored list is touched. With no type filter
        // the whole preference key is removed, and with a filter only entries of that type are
        // dropped.
        hideHistoryView();
        mHistoryCommunitiesForShow.clear();
        mHistoryCommunityAdapter.notifyDataSetChanged();
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        if (mCommunityType == null) {
            mHistoryCommunities.clear();
            sharedPreferences.edit().remove(PREF_KEY_HISTORY).apply();
        } else {
            List<CommunityDTO> tempList = new ArrayList<>();
            tempList.addAll(mHistoryCommunities);
            for (CommunityDTO dto : tempList) {
                // The copy lets entries be removed from mHistoryCommunities while iterating.
                // A stored entry with a null type is skipped. Entries of other types stay in the
                // saved history.
                if (dto.getCommunityType() != null && dto.getCommunityType().byteValue() == mCommunityType.byteValue()) {
                    mHistoryCommunities.remove(dto);
                }
            }
            sharedPreferences.edit().putString(PREF_KEY_HISTORY,
                    GsonHelper.toJson(mHistoryCommunities)).apply();
        }

    }

    private void returnResult(CommunityDTO community) {
        // Hides the keyboard before leaving, whether or not a community was picked.
        SmileyUtils.hideSoftInput(this, searchView.getEditText());

        // A null pick, such as a position with no item, is handled like backing out, including the
        // logoff branch.
        if (community == null) {
            onBackPressed();
            return;
        }

        Intent intent = new Intent();
        // The caller reads the pick from these two extras. The result is RESULT_OK only on this
        // path.
        intent.putExtra("key_community_id", community.getId());
        intent.putExtra("key_community_name", community.getName());
        setResult(RESULT_OK, intent);
        mCommunityChoosen = true;
        finish();
    }

    private void locate() {
        // Without location permission, the placeholder is shown at once so the nearby section is
        // not empty while the dialog is up.
        if (!PermissionUtils.hasPermissionForLocation(CommunityChooseActivity.this)) {
            SmileyUtils.hideSoftInput(CommunityChooseActivity.this, searchView.getEditText());

            locateFailed();
            new AlertDialog.Builder(CommunityChooseActivity.this)
                    .setTitle("应用希望获取您的位置")
                    .setMessage("您的位置有助于准确推荐附近社区")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // When no rationale should be shown, the app's system settings page is
                            // opened instead, and onActivityResult locates again on return.
                            // Otherwise the permission is requested with code 1, and the answer
                            // arrives through onRequestPermissionsResult.
                            if (!PermissionUtils.shouldShowRequestPermissionRationale(CommunityChooseActivity.this, PermissionUtils.PERMISSION_LOCATION)) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                            } else {
                                PermissionUtils.requestPermissions(
                                        CommunityChooseActivity.this,
                                        PermissionUtils.PERMISSION_LOCATION,
                                        1
                                );
                            }
                        }
                    })
                    .create()
                    .show();
        } else {
            // With permission, the fix arrives asynchronously in locateResult.
            mMapHelper.locate(this);
        }
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        // A null fix counts as failure and shows the retry placeholder. Otherwise the nearby
        // request is sent with the fix's latitude and longitude.
        mLocationMsg = locationMsg;
        if (mLocationMsg == null) {
            locateFailed();
            return;
        }

        listNearbyMixCommunities(mLocationMsg.getLatitude(), mLocationMsg.getLongitude());
    }

    private void locateFailed() {
        // The placeholder entry has only a name. The nearby click listener recognizes it by that
        // exact string, so the two literals must stay equal.
        CommunityDTO failCommunity = new CommunityDTO();
        failCommunity.setName("定位失败");
        mNearbyCommunities.clear();
        mNearbyCommunities.add(failCommunity);
        mNearbyCommunityAdapter.notifyDataSetChanged();
        mLayoutNearbyTitle.setVisibility(View.VISIBLE);
    }

    private void search(String key) {
        // An empty or null keyword sends no request and leaves searchKeyword at its previous
        // value.
        if (Utils.isNullString(key)) {
            searchResultListView.setVisibility(View.GONE);
            mUiProgress.loadingSuccess();
            return;
        }

        synchronized (searchKeyword) {
            searchKeyword = key;
        }

        SearchCommunityCommand cmd = new SearchCommunityCommand();
        cmd.setKeyword(searchKeyword);
        // mPageOffset must already be set: 1 from the text watcher, or incremented by the scroll
        // listener.
        cmd.setPageOffset(mPageOffset);
        cmd.setCommunityType(mCommunityType);
        RestRequestBase request = new SearchCommunitiesRequest(this, cmd);
        request.setId(REST_SEARCH_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listNearbyMixCommunities(Double lat, Double lon) {
        ListNearbyMixCommunitiesCommand cmd = new ListNearbyMixCommunitiesCommand();
        cmd.setCommunityType(mCommunityType);
        cmd.setLatigtue(lat);
        cmd.setLongitude(lon);
        // Requests at most two nearby entries, starting from the first page.
        cmd.setPageSize(2);
        cmd.setPageAnchor(null);
        RestRequestBase request = new ListNearbyMixCommunitiesRequest(this, cmd);
        request.setId(REST_NEARBY_COMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listHotCommunities() {
        ListNearbyMixCommunitiesCommand cmd = new ListNearbyMixCommunitiesCommand();
        // The hot communities and hot parks requests differ only in the type code (0 here, 1
        // below) and in their request ids. Each asks for four entries.
        cmd.setCommunityType((byte) 0);
        cmd.setPageSize(4);
        cmd.setPageAnchor(null);
        RestRequestBase request = new ListHotCommunitiesRequest(this, cmd);
        request.setId(REST_HOT_COMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listHotParks() {
        ListNearbyMixCommunitiesCommand cmd = new ListNearbyMixCommunitiesCommand();
        cmd.setCommunityType((byte) 1);
        cmd.setPageSize(4);
        cmd.setPageAnchor(null);
        RestRequestBase request = new ListHotCommunitiesRequest(this, cmd);
        request.setId(REST_HOT_PARK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils reports the result as handled, the superclass is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // A granted permission skips the dialog and starts the location fix directly.
        mMapHelper.locate(this);
    }

    /**
     * A denial leaves the placeholder that locateFailed added in place.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

    private void hideHistoryView() {
        // Hides both the history header with its clear button and the grid, so an empty history
        // leaves no header behind.
        findViewById(R.id.layout_history_control).setVisibility(View.GONE);
        findViewById(R.id.gridview_communities_history).setVisibility(View.GONE);
    }

    private void showHistoryView() {
        findViewById(R.id.layout_history_control).setVisibility(View.VISIBLE);
        findViewById(R.id.gridview_communities_history).setVisibility(View.VISIBLE);
    }

    private void loadHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        String jsonString = sharedPreferences.getString(PREF_KEY_HISTORY, "");

        // Cleared first, so malformed JSON leaves the history empty rather than stale.
        mHistoryCommunities.clear();

        try {
            if (!Utils.isNullString(jsonString)) {
                mHistoryCommunities.addAll((Collection) GsonHelper.newGson().fromJson(jsonString, new TypeToken<List<CommunityDTO>>() {
                }.getType()));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Filtering must happen before notifyDataSetChanged, because the grid's adapter reads
        // mHistoryCommunitiesForShow and not the full list.
        loadCommunityByType();
        mHistoryCommunityAdapter.notifyDataSetChanged();

        if (mHistoryCommunitiesForShow != null && mHistoryCommunitiesForShow.size() > 0) {
            showHistoryView();
        } else {
            hideHistoryView();
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_SEARCH_COMMUNITY:
                // A failed search marks the footer as Error, so the scroll listener no longer sees
                // Loading or TheEnd and can try again.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                mUiProgress.apiError();

                return true;
        }

        // Failures of the nearby and hot requests are not handled here, so false is returned for
        // them.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_SEARCH_COMMUNITY:
                List<CommunityDoc> resultCommunities = ((SearchCommunitiesRestResponse) response).getResponse();

                // Page one replaces the results, and later pages append to them.
                if (mPageOffset == 1) {
                    searchResultList.clear();
                }

                // An empty page marks the end of paging; the list is hidden only when no results
                // are loaded at all.
                if (resultCommunities == null || resultCommunities.size() == 0) {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    if (searchResultList.isEmpty()) {
                        searchResultListView.setVisibility(View.GONE);
                        mUiProgress.loadingSuccessButEmpty();
                    }
                } else {
                    // Only id, name, type, city id and city name are copied from each search
                    // document into the CommunityDTO that is returned as the result.
                    for (CommunityDoc communityDoc : resultCommunities) {
                        CommunityDTO community = new CommunityDTO();
                        community.setId(communityDoc.getId());
                        community.setName(communityDoc.getName());
                        community.setCommunityType(communityDoc.getCommunityType());
                        community.setCityId(communityDoc.getCityId());
                        community.setCityName(communityDoc.getCityName());
                        searchResultList.add(community);
                    }
                    // Idle lets the scroll listener request the next page again.
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    searchResultListView.setVisibility(View.VISIBLE);
                    mUiProgress.loadingSuccess();
                }

                searchResultAdapter.notifyDataSetChanged();
                return true;
            case REST_NEARBY_COMUNITY:
                ListNearbyMixCommunitiesCommandResponse nearbyResponse = ((ListNearbyMixCommunitiesRestResponse) response).getResponse();

                // An empty nearby response hides the section title but leaves the current nearby
                // list in the adapter, for example the placeholder.
                if (nearbyResponse != null && nearbyResponse.getDtos() != null && nearbyResponse.getDtos().size() > 0) {
                    mNearbyCommunities.clear();
                    mNearbyCommunities.addAll(nearbyResponse.getDtos());
                    mNearbyCommunityAdapter.notifyDataSetChanged();
                    mLayoutNearbyTitle.setVisibility(View.VISIBLE);
                } else {
                    mLayoutNearbyTitle.setVisibility(View.GONE);
                }
                return true;
            case REST_HOT_COMUNITY:
                ListNearbyMixCommunitiesCommandV2Response hotCommunityResponse = ((ListNearbyMixCommunitiesV2RestResponse) response).getResponse();

                if (hotCommunityResponse != null) {
                    List<CommunityDTO> communities = hotCommunityResponse.getDtos();
                    if (communities != null && communities.size() > 0) {
                        // Appended without clearing, because each hot list is requested only once,
                        // from onCreate.
                        mHotCommunities.addAll(communities);
                        mHotCommunityAdapter.notifyDataSetChanged();
                        mLayoutHotCommunityTitle.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutHotCommunityTitle.setVisibility(View.GONE);
                    }
                }
                return true;
            case REST_HOT_PARK:
                ListNearbyMixCommunitiesCommandV2Response hotParkResponse = ((ListNearbyMixCommunitiesV2RestResponse) response).getResponse();
                if (hotParkResponse != null) {
                    List<CommunityDTO> communities = hotParkResponse.getDtos();
                    if (communities != null && communities.size() > 0) {
                        mHotParks.addAll(communities);
                        mHotParkAdapter.notifyDataSetChanged();
                        mLayoutHotParkTitle.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutHotParkTitle.setVisibility(View.GONE);
                    }
                }
                return true;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_SEARCH_COMMUNITY:
                switch (state) {
                    case RUNNING:
                        // Loading also keeps the scroll listener from requesting another page
                        // until this one completes.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);

                        // The full-area loading state appears only for a first page. Later pages
                        // show progress in the footer alone.
                        if (searchResultList == null || searchResultList.size() == 0) {
                            mUiProgress.loading();
                        }
                        break;
                    case QUIT:
                        mLoadingFooter.setState(LoadingFooter.State.Error);
                        mUiProgress.error();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry resends the current keyword at the current mPageOffset, so a failed later page is
        // fetched again rather than page one.
        search(searchKeyword);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        search(searchKeyword);
    }

    /**
     * Assigned in onCreate and never reset in the code shown, so it can keep referring to a
     * finished activity.
     */
    public static CommunityChooseActivity instance;

}
