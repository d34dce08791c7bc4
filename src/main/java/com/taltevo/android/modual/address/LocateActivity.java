/*
 * Lets the user pick a residential community, either from a paged list near the device's location
 * or from a paged keyword search within a chosen city, and returns the choice to the caller as an
 * activity result. onCreate reads the caller's arguments, builds the views, then either locates
 * the device or opens the city picker. Results from both request types arrive in onRestComplete,
 * which fills the shared mCommunityDTOs list behind the adapter. mCurrentMode, the two page
 * counters and the LoadingFooter state decide what pull-to-refresh and scroll-to-end load next.
 * Recent picks are kept in SharedPreferences as ";"-joined HistoryItem records and shown as a
 * tappable history list.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.adapter.CommunitySimpleAdapter;
import com.taltevo.android.modual.address.adapter.SimpleListAdapter;
import com.taltevo.android.modual.address.fragment.AddCommunityFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.rest.address.ListNearbyCommunitiesRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.address.ListNearbyCommunitiesRestResponse;
import com.taltevo.rest.address.ListNearbyCommunityCommand;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityDoc;
import com.taltevo.rest.community.CommunityType;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own RestCallback: every request it sends carries an id (REST_COMMUNITY_NEARBY or
 * REST_SEARCH_COMMUNITY) so that onRestComplete can tell the response type apart.
 */
public class LocateActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RestCallback {
    public static final String TAG = LocateActivity.class.getSimpleName();
    /**
     * Values for mCurrentMode, which onRefresh and loadData use to choose between the nearby query
     * and the keyword search.
     */
    public static final int MODE_NEARBY = 1;
    public static final int MODE_SEARCH = 2;

    /**
     * 是否支持添加小区
     */
    public static final String KEY_SUPPORT_COMMUNITY_ADD = "key_support_community_add";

    public TextView mCityView;
    public EditText etSearch;
    public ListView mListView, mHistoryListView;
    public LinearLayout blankLayout, mHistoryLayout;

    public LoadingFooter mLoadingFooter;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public String mKeyword;
    public TextView blankHint;
    public Button btnAddCommunity;


    public MapHelper mMapHelper;
    public LocationMsg mLocationMsg;

    /**
     * Request codes matched in onActivityResult; REQUEST_CODE_SEARCH_RESULT is not handled there.
     */
    public static final int REQUEST_CODE_REGION = 20002;
    public static final int REQUEST_CODE_SEARCH_RESULT = 20001;
    public static final int REQUEST_CODE_COMMUNITY_ADD = 20004;
    /**
     * Name of the private preferences file and the key inside it that holds the history string.
     */
    public static final String PREF_KEY_LOCATION = "pref_key_location";
    public static final String PREF_KEY_COMMUNITY = "pref_key_community";
    /**
     * 当前市的ID
     */
    public long mRegionId;
    public String mRegionName;

    /**
     * 控制当前城市选择是否能用
     */
    public boolean isCitySelecteEnable = true;
    public boolean isSupportCommunityAdd = false;

    /**
     * Starts as MODE_NEARBY; resetSearch switches it to MODE_SEARCH on the first text edit, and
     * only initLocate, its locate callback or resetNearby switch it back.
     */
    public int mCurrentMode = MODE_NEARBY;

    public List<CommunityDTO> mCommunityDTOs = new ArrayList<CommunityDTO>();
    public CommunitySimpleAdapter mAdapter;
    public SimpleListAdapter mHistoryAdapter;
    /**
     * 当前分页点
     */
    public long mPageLong = 0;
    /**
     * Separate page counters: mPageLong for nearby and mPageInt for search. Each is incremented
     * just before a request, so the first page sent is 1, and a response with counter 1 replaces
     * the list instead of appending.
     */
    public int mPageInt = 0;

    /**
     * Records parsed from preferences in loadHistory; it may hold null or city-less entries, which
     * the history list skips.
     */
    public ArrayList<HistoryItem> mHistoryItems;
    public HistoryItem mHistoryItem;

    /**
     * Ids set on each request and switched on in onRestComplete; they must stay distinct.
     */
    public static final int REST_COMMUNITY_NEARBY = 1;
    public static final int REST_SEARCH_COMMUNITY = 2;

    /**
     * Read as caller arguments in parseArguments and written back under the same string values in
     * resultCommunity.
     */
    public static final String KEY_CITY_NAME = "city-communityName";
    public static final String KEY_CITY_ID = "city-communityId";

    /**
     * The bundle's extras may carry KEY_SUPPORT_COMMUNITY_ADD and, together, KEY_CITY_ID and
     * KEY_CITY_NAME; see parseArguments.
     */
    public static void actionActivityForResult(Activity activity, Bundle args, int requestCode){
        Intent intent = new Intent(activity, LocateActivity.class);
        intent.putExtras(args);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A city is taken only when both the id and the name keys are present, and it then locks the
     * city selector. With no extras, the add button stays off and mRegionId stays 0, which makes
     * initLocate open the city picker.
     */
    public void parseArguments(){
        Bundle bundle = this.getIntent().getExtras();
        isSupportCommunityAdd = bundle != null && bundle.getBoolean(KEY_SUPPORT_COMMUNITY_ADD, false);
        if(bundle != null && bundle.containsKey(KEY_CITY_ID) && bundle.containsKey(KEY_CITY_NAME)){
            mRegionId = bundle.getLong(KEY_CITY_ID);
            mRegionName = bundle.getString(KEY_CITY_NAME);
            isCitySelecteEnable = false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate);
        // Order matters: parseArguments sets mRegionId, which initLocate tests, and initView
        // assigns btnAddCommunity, which initListeners uses.
        parseArguments();
        initView();
        initLocate();
        initListeners();
    }

    /**
     * A nonzero mRegionId can only come from parseArguments at this point, so a caller-supplied
     * city starts a location fix and the nearby query; otherwise the city picker opens first.
     */
    private void initLocate() {
        mCurrentMode = MODE_NEARBY;
        mMapHelper = new MapHelper(ModuleApplication.getContext());

        if(mRegionId != 0){
            mMapHelper.locate(new LocateResultListener() {
                @Override
                public void locateResult(LocationMsg locationMsg) {
                    mCurrentMode = MODE_NEARBY;
                    mLocationMsg = locationMsg;
                    loadCommunitiesNearby();
                }
            });
        }else{
            selectCity();
        }
    }

    private void initListeners() {
        btnAddCommunity.setOnClickListener(mMildClickListener);
        findViewById(R.id.clear_history).setOnClickListener(mMildClickListener);
    }

    private void initView() {
        blankLayout = (LinearLayout) findViewById(R.id.blank);
        blankHint = (TextView) findViewById(R.id.blank_hint);
        etSearch = (EditText) findViewById(R.id.txt_search);
        etSearch.addTextChangedListener(mTextWatcher);

        btnAddCommunity = (Button) findViewById(R.id.btn_add_community);

        mListView = (ListView) findViewById(R.id.list_search_result);
        mAdapter = new CommunitySimpleAdapter(this, mCommunityDTOs);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(mCommunityItemClickListener);
        mListView.setOnScrollListener(mListScrollListener);

        mLoadingFooter = new LoadingFooter(this);
        // Added as a non-selectable footer, so it counts in the list's totalItemCount; onScroll
        // subtracts header and footer counts to detect a list with no data rows.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initHistory();
    }

    private void initHistory() {
        mHistoryLayout = (LinearLayout) findViewById(R.id.layout_history);
        //读取缓存记录
        loadHistory();

        // Only records with a non-empty city name are shown; a click maps its position back to
        // the matching record in mHistoryItems.
        ArrayList<String> cityEntities = new ArrayList<>();
        for (HistoryItem item : mHistoryItems) {
            if (item != null && !TextUtils.isEmpty(item.cityName))
                cityEntities.add(item.communityName + "(" + item.cityName + ")");
        }
        mHistoryAdapter = new SimpleListAdapter(this, cityEntities);
        mHistoryListView = (ListView) findViewById(R.id.list_history);
        mHistoryListView.setAdapter(mHistoryAdapter);
        mHistoryListView.setOnItemClickListener(mHistoryItemClickListener);

        // With no displayable record the whole history block is hidden.
        if (cityEntities.size() == 0)
            mHistoryLayout.setVisibility(View.GONE);
    }




    @Override
    public void onRefresh() {
        // Setting Idle first is needed because loadCommunitiesNearby and search return early
        // unless the footer is Idle, for example after an earlier TheEnd.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        switch (mCurrentMode) {
            case MODE_NEARBY:
                resetNearby();
                break;
            case MODE_SEARCH:
                resetSearch();
                break;
            default:
                break;
        }
    }

    /**
     * 重置查询
     */
    private void resetSearch() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mCurrentMode = MODE_SEARCH;
        // Page 0 makes search send page 1, so its response clears the old list.
        mPageInt = 0;
        search();
    }

    /**
     * 重置附近查询
     */
    private void resetNearby() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mCurrentMode = MODE_NEARBY;
        // Page 0 makes loadCommunitiesNearby send page 1, so onRestComplete clears the old
        // results.
        mPageLong = 0;
        loadCommunitiesNearby();
    }

    /**
     * Returns without a request until the location callback has set mLocationMsg, or while a
     * request is running or the end has been reached.
     */
    private void loadCommunitiesNearby() {
        if (mLocationMsg == null) {
            return;
        }
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }
        // Example: after a reset mPageLong is 0, so the request asks for page offset 1; each
        // further scroll-to-end asks for 2, 3 and so on.
        mPageLong += 1;

        ListNearbyCommunityCommand cmd = new ListNearbyCommunityCommand();
        cmd.setLongitude(mLocationMsg.getLongitude());
        cmd.setLatigtue(mLocationMsg.getLatitude());
        cmd.setPageOffset(mPageLong);
        cmd.setCommunityType(CommunityType.RESIDENTIAL.getCode());

        ListNearbyCommunitiesRequest request = new ListNearbyCommunitiesRequest(this, cmd);
        request.setId(REST_COMMUNITY_NEARBY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void loadHistory() {
        mHistoryItems = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences(LocateActivity.PREF_KEY_LOCATION, MODE_PRIVATE);


        // The stored value is up to five HistoryItem.toString records joined by ";"; an empty or
        // absent value leaves the list empty.
        String history = prefs.getString(LocateActivity.PREF_KEY_COMMUNITY, "");
        ELog.d(TAG, "loadHistory " + history);
        if (!Utils.isNullString(history)) {
            String[] regions = history.split(";");
            for (String region : regions) {
                mHistoryItems.add(new HistoryItem(region));
            }
        }
    }
    /**
     * 选择城市.
     */
    private void selectCity() {
        // The picked city comes back through onActivityResult with REQUEST_CODE_REGION.
        RegionActivity.request(LocateActivity.this, REQUEST_CODE_REGION);

    }

    /**
     * One selected community together with its city; used for the history records and for the
     * result sent back to the caller.
     */
    public class HistoryItem {
        public String communityName;
        public long communityId;
        public String cityName;
        public long cityId;

        public HistoryItem(String communityName, long communityId, String cityName, long cityId) {
            this.communityName = communityName;
            this.communityId = communityId;
            this.cityName = cityName;
            this.cityId = cityId;
        }

        /**
         * This format is what the String constructor reads back and what cacheHistoryCommunity
         * stores, joined by ";". The names are %-escaped, so a "," or ";" in them does not split
         * the record; a name saved before without "%" reads back the same.
         */
        @Override
        public String toString() {
            return Uri.encode(communityName) + "," + communityId + "," + Uri.encode(cityName) + "," + cityId;
        }

        /**
         * Parses one record written by toString: name,id,cityName,cityId, with the names
         * %-escaped. Fewer than four fields or a non-numeric id throws.
         */
        public HistoryItem(String value) {
            String[] values = value.split(",");
            this.communityName = Uri.decode(values[0]);
            this.communityId = Long.valueOf(values[1]);
            this.cityName = Uri.decode(values[2]);
            this.cityId = Long.valueOf(values[3]);
        }
    }
    private void search() {
        // An empty keyword sends no request and only refreshes the blank or list views, so
        // clearing the search box leaves the old rows in the adapter.
        if (Utils.isNullString(mKeyword)) {
            updateUI();
            return;
        }
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            updateUI();
            return;
        }
        updateUI();
        // Hides history once a real search is sent, so results take the screen.
        mHistoryLayout.setVisibility(View.GONE);
        mPageInt++;
        SearchCommunityCommand cmd = new SearchCommunityCommand();
        cmd.setRegionId(mRegionId);
        cmd.setKeyword(mKeyword);
        cmd.setPageOffset(mPageInt);
        cmd.setCommunityType(CommunityType.RESIDENTIAL.getCode());
        SearchCommunitiesRequest request = new SearchCommunitiesRequest(this, cmd);
        request.setId(REST_SEARCH_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Add opens the add-community screen, pre-filled with the current city and typed text, and its
     * result returns with REQUEST_CODE_COMMUNITY_ADD. Clear removes the stored history string and
     * empties the in-memory list.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_add_community) {
                String keyword = TextUtils.isEmpty(etSearch.getText()) ? "" : etSearch.getText().toString();
                AddCommunityFragment.request(LocateActivity.this, mRegionName, mRegionId, keyword, REQUEST_CODE_COMMUNITY_ADD);
            }else if (v.getId() == R.id.clear_history) {
                SharedPreferences prefs = getSharedPreferences(PREF_KEY_LOCATION, MODE_PRIVATE);
                prefs.edit().remove(PREF_KEY_COMMUNITY).apply();
                mHistoryItems.clear();
                mHistoryLayout.setVisibility(View.GONE);
            }
        }
    };

    public AdapterView.OnItemClickListener mCommunityItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 没有结果时，点击关闭
            if (mAdapter.getCount() == 0) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            // Looked up from the ListView, not the adapter, so the position is read in the
            // ListView's own row numbering.
            CommunityDTO dto = (CommunityDTO) mListView.getItemAtPosition(position);
            selectCommunity(new HistoryItem(dto.getName(), dto.getId(), dto.getCityName(), dto.getCityId()));
        }
    };
    public AdapterView.OnItemClickListener mHistoryItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (HistoryItem item : mHistoryItems) {
                // The history adapter holds only items with a city name, so this walk counts down
                // over just those. Example: items [A no city, B, C] with a tap on position 1 skips
                // A, passes B at 0 and then picks C.
                if (item != null && !TextUtils.isEmpty(item.cityName) && position-- == 0) {
                    selectCommunity(item);
                    return;
                }
            }
        }
    };

    /**
     * Stores the pick as the current item, saves it to history, then returns it and finishes.
     */
    private void selectCommunity(HistoryItem item) {
        mHistoryItem = item;
        cacheHistoryCommunity(mHistoryItem);
        resultCommunity();
    }

    /**
     * Rebuilds the history string with the new pick first, followed by up to four older records.
     * Records for the new pick or for CommunityHelper's current community are left out.
     */
    private void cacheHistoryCommunity(HistoryItem item) {
        Long currentCommunityID = CommunityHelper.getCommunityId();
        // No history is written when no current community is known, or when the pick equals the
        // current one.
        if (currentCommunityID == null || currentCommunityID == item.communityId) {
            return;
        }
        SharedPreferences prefs = getSharedPreferences(PREF_KEY_LOCATION, MODE_PRIVATE);
        StringBuffer buffer = new StringBuffer();
        buffer.append(item);
        buffer.append(";");
        // count includes the new pick. The loop stops once it reaches 5, so at most five records
        // are stored.
        int count = 1;

        for (int index = 0, i = mHistoryItems.size(); index < i; index++) {
            HistoryItem region = mHistoryItems.get(index);
            if (region.communityId == currentCommunityID || item.communityId == region.communityId) {
                continue;
            }
            buffer.append(region);
            buffer.append(";");
            if (++count >= 5) {
                break;
            }
        }
        // Drops the trailing ";" that follows the last appended record.
        int lastPosition = buffer.lastIndexOf(";");
        if (lastPosition == buffer.length() - 1) {
            buffer.deleteCharAt(buffer.length() - 1);//过滤最后一个";"
        }
        ELog.d(TAG,"cacheHistoryCommunity " + buffer);

        prefs.edit().putString(PREF_KEY_COMMUNITY, buffer.toString()).apply();

    }

    /**
     * Returns the community id and name plus the city name and id under the same keys that
     * parseArguments reads, then closes.
     */
    private void resultCommunity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("key_community_id", mHistoryItem.communityId);
        bundle.putLong("key_community_id", mHistoryItem.communityId);
        bundle.putString("key_community_name", mHistoryItem.communityName);
        bundle.putString("city-communityName", mHistoryItem.cityName);
        bundle.putLong("city-communityId", mHistoryItem.cityId);

        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_locate, menu);
        // The city label lives in the action view of the menu item, so mCityView is null until
        // this method has run.
        View view = menu.findItem(R.id.meun_locate).getActionView();
        mCityView = (TextView) view.findViewById(R.id.tv_city);
        mCityView.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                // False when the caller passed a fixed city, so the label does not open the
                // picker.
                if (!isCitySelecteEnable) {
                    return;
                }
                selectCity();

            }
        });
        if (TextUtils.isEmpty(mRegionName)) {
            mCityView.setText(R.string.city_of_mine);
        } else {
            mCityView.setText(mRegionName);
        }

        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
    }

    public TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including one that clears the box, switches to search mode and restarts
            // at page 1.
            mKeyword = (s != null) ? s.toString() : "";
            resetSearch();
        }
    };

    /**
     * Loads the next page when the user has dragged the list to its end. The flag holds the
     * loading back during scrolls the user did not start by touch.
     */
    public AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {
        public boolean isUserOperation = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any drag of the result list hides the history block.
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL && mHistoryLayout.isShown()) {
                mHistoryLayout.setVisibility(View.GONE);
            }
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    isUserOperation = false;
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    isUserOperation = true;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            // Ignores scroll callbacks that arrive without a touch drag, such as those after
            // notifyDataSetChanged.
            if (!isUserOperation) {
                return;
            }
            if (mLoadingFooter.getState() == LoadingFooter.State.Loading ||
                    mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
                return;
            }
            // Example: 20 data rows plus 1 footer give totalItemCount 21; with firstVisibleItem 12
            // and 9 visible, 21 >= 21 triggers a load. If only the footer is present, the total
            // equals the footer count and nothing loads.
            if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView
                    .getFooterViewsCount() && mAdapter.getCount() > 0) {
                loadData();
            }
        }
    };
    /**
     * Continues paging in the current mode. The callees decide whether a request is actually sent.
     */
    private void loadData() {
        switch (mCurrentMode) {
            case MODE_NEARBY:
                loadCommunitiesNearby();
                break;
            case MODE_SEARCH:
                search();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only stops the refresh spinner; the footer state is left to onRestStateChanged.
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);

        int id = request.getId();
        switch (id) {
            case REST_COMMUNITY_NEARBY: {
                ListNearbyCommunitiesRestResponse result = (ListNearbyCommunitiesRestResponse) response;
                List<CommunityDTO> communityDTOs = result.getResponse();
                // Page 1 means a reset or the first load, so older rows are dropped before the new
                // ones are added.
                if (mPageLong == 1) {
                    mCommunityDTOs.clear();
                }
                // An empty or missing page marks the end, which blocks further scroll loads until
                // a refresh sets Idle.
                if (communityDTOs == null || communityDTOs.size() == 0) {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    mCommunityDTOs.addAll(communityDTOs);
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }

                updateUI();
                break;
            }

            case REST_SEARCH_COMMUNITY: {
                SearchCommunitiesRestResponse result = (SearchCommunitiesRestResponse) response;
                List<CommunityDoc> communityDTOs = result.getResponse();
                if (mPageInt == 1) {
                    mCommunityDTOs.clear();
                }
                if (communityDTOs == null || communityDTOs.size() == 0) {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    // Search hits are copied into CommunityDTOs with id, name, city id and city
                    // name, so the adapter and the item click read a single type.
                    for (CommunityDoc communityDoc : communityDTOs) {
                        CommunityDTO dto = new CommunityDTO();
                        dto.setId(communityDoc.getId());
                        dto.setName(communityDoc.getName());
                        dto.setCityId(communityDoc.getCityId());
                        dto.setCityName(communityDoc.getCityName());
                        mCommunityDTOs.add(dto);
                    }
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                updateUI();
                break;
            }
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Loading while a request runs makes loadCommunitiesNearby, search and onScroll skip new
        // requests; DONE and QUIT put the footer back to Idle.
        switch (state) {
            case RUNNING:
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                mLoadingFooter.setState(LoadingFooter.State.Idle);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    /**
     * Chooses between the blank layout and the list from the adapter's count. The add button
     * appears only when the caller enabled it; otherwise the hint reflects the typed text.
     */
    private void updateUI() {
        if (mAdapter == null || isFinishing()) {
            return;
        }
        ELog.d(TAG, "updateUI, mAdapter = " + mAdapter.getCount());
        if (mAdapter.getCount() == 0) {
            blankLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            // 如果支持添加小区，则展示添加小区的按钮
            if (isSupportCommunityAdd) {
                btnAddCommunity.setVisibility(View.VISIBLE);
            } else {
                btnAddCommunity.setVisibility(View.GONE);
                if (TextUtils.isEmpty(etSearch.getText())) {
                    blankHint.setText(R.string.empty_result);
                } else {
                    // Example: typing "park" yields search_blank_start + "park" +
                    // search_blank_end.
                    blankHint.setText(getString(R.string.search_blank_start) + etSearch.getText().toString() + getString(R.string.search_blank_end));
                }
            }
        } else {
            blankLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results and results without data are ignored entirely.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_REGION:
                    // 选择返回
                    mRegionName = data.getExtras().getString("region_name");
                    mRegionId = data.getExtras().getLong("region_id");
                    if (TextUtils.isEmpty(mRegionName)) {
                        mCityView.setText(R.string.city_of_mine);
                    } else {
                        mCityView.setText(mRegionName);
                    }
                    // Applies the new city; with an empty keyword, search sends nothing and only
                    // redraws.
                    resetSearch();
                    break;
                case REQUEST_CODE_COMMUNITY_ADD:
                    // The community created on the add screen is returned at once, without being
                    // written to history.
                    mHistoryItem = new HistoryItem(
                            data.getExtras().getString("key_result_community_name"),
                            data.getExtras().getLong("key_result_community_id"),
                            data.getExtras().getString("key_result_region_name"),
                            data.getExtras().getLong("key_result_region_id"));
                    resultCommunity();
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set after super.onBackPressed() has run.
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
    }


}
