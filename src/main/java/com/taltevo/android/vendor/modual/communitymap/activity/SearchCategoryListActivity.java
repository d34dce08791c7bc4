/*
 * Shows community-map search results for a keyword as a paged list, with a search bar on the
 * action bar for starting a new search. The keyword arrives as an intent extra, and onCreate
 * builds the views before calling loadData, which sends a search through mParkMapHandler with the
 * current page anchor. The handler's onComplete passes the response to onRequestComplete, which
 * turns organizations, buildings and shops into SearchResultDTO rows via handlingData, appends
 * them to mData (the list the adapter reads) and stores the next anchor. A touch-driven scroll to
 * the end of the list requests the following page, a null anchor means a first page that replaces
 * the rows, and tapping a row opens CommunityMapActivity with that row as JSON.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchResultCategoryAdapter;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingGeoDTO;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsResponse;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Listens to its own ListView's scrolling to trigger paging and acts as the UiProgress callback so
 * the error and no-network views can retry the search.
 */
public class SearchCategoryListActivity extends BaseFragmentActivity implements
        AbsListView.OnScrollListener,
        UiProgress.Callback {

    public static final String TAG = SearchCategoryListActivity.class.getSimpleName();
    /**
     * Extra key under which actionActivity stores the keyword and parseArguments reads it back.
     */
    public static final String INTENT_KEYWORD = "key_word";

    /**
     * Backing list handed to the adapter in initView; it is only cleared and appended in place, so
     * the adapter keeps seeing the same list and shows changes after notifyDataSetChanged.
     */
    public ArrayList<SearchResultDTO> mData = new ArrayList<>();
    public SearchResultCategoryAdapter mAdapter;
    public String mKeyword;

    public UiProgress mProgress;
    public FrameLayout mLayoutContainer;
    public ListView mListView;

    
    public LoadingFooter mLoadingFooter;
    /**
     * Null means the next search fetches the first page; otherwise it holds the next-page anchor
     * from the last response, and it is reset to null when a new keyword is submitted.
     */
    public Long mPageAnchor;
    /**
     * Set true when a touch scroll starts and false when scrolling goes idle; a fling falls to the
     * default branch and leaves it unchanged, so a fling that follows a drag can still trigger
     * paging.
     */
    public boolean isUserOperation;
    public NavigatorSearchView searchView;

    /**
     * The context is cast to Activity for the transition animation, so callers must pass an
     * Activity or the cast throws after the activity has already been started.
     */
    public static void actionActivity(Context context, String keyword) {
        Intent intent = new Intent(context, SearchCategoryListActivity.class);
        intent.putExtra(INTENT_KEYWORD, keyword);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_category_list);

        // Order matters: the search bar and adapter in initView read mKeyword, and loadData needs
        // the mProgress created at the end of initView.
        parseArguments();
        initView();
        loadData(mKeyword);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly and returns true so the base class does not also handle
        // the key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mKeyword = bundle.getString(INTENT_KEYWORD);
        }
    }

    private void initSearchBar() {
        searchView = new NavigatorSearchView(this);
        // Opaque gray, applied with MULTIPLY to tint the search view.
        int color =  0xffc8c7cc;
        searchView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        searchView.setQueryHint("输入搜索内容");
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Pre-fills the field with the incoming keyword and puts the cursor at its end so the user
        // can keep typing.
        if (!Utils.isNullString(mKeyword)) {
            searchView.setInputText(mKeyword);
            searchView.setSelection(mKeyword.length());
        }
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action the keyboard is hidden first, then a blank
                // trimmed input is rejected with a toast and returns false, leaving the current
                // results as they are.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String content = searchView.getInputText().toString().trim();
                    if (Utils.isNullString(content)) {
                        ToastManager.showToastShort(SearchCategoryListActivity.this, "请输入搜索内容");
                        return false;
                    }

                    mAdapter.setKeyWord(content);
                    mKeyword = content;
                    // Resetting the anchor makes loadData show the full-screen loading view and
                    // makes onRequestComplete clear the old rows before adding the new ones.
                    mPageAnchor = null;
                    loadData(content);
                    return true;
                }
                return false;
            }
        });

        searchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The bar's button closes both this screen and the SearchActivity instance when
                // one is still open.
                if (SearchActivity.instance != null) {
                    SearchActivity.instance.finish();
                }
                finish();
            }
        });

        // Without an action bar the search view is built but never shown.
        if(getBaseActionBar() != null) {
            getBaseActionBar().setCustomView(searchView);
            getBaseActionBar().setShowDivide(true);
        }
    }

    private void initView() {

        initSearchBar();
        mListView = (ListView)findViewById(R.id.lv_result);

        //add loadingFooter to ListView
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added as non-selectable, so item clicks only ever come from data rows.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mAdapter = new SearchResultCategoryAdapter(this, mData);
        mAdapter.setKeyWord(mKeyword);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View v, int position,
                                        long id) {
                // Every handled content type opens the same map screen with the whole row as JSON;
                // a type outside these three cases does nothing.
                SearchResultDTO data = (SearchResultDTO) parent
                        .getItemAtPosition(position);
                String json = GsonHelper.toJson(data);

                switch (CommunityMapSearchContentType.fromCode(data.contentType)) {
                    case ORGANIZATION:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                    case BUILDING:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                    case SHOP:
                        CommunityMapActivity.actionActivity(SearchCategoryListActivity.this, json);
                        break;
                }
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard when a finger touches the list, and returns false so the list
                // still scrolls and handles clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        initTipView();

    }

    private void initTipView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mProgress = new UiProgress(this, this);
        // UiProgress takes over the container and switches between mListView and its loading,
        // empty and error views.
        mProgress.attach(mLayoutContainer, mListView, View.GONE);
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only scrolling the user started can page; scroll callbacks fired by layout changes are
        // ignored.
        if (!isUserOperation)
            return;

        // Skips paging while a request is running (onStateChanged sets Loading) or after the last
        // page (TheEnd).
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd)
            return;

        // Fires when the last visible position reaches the total and at least one data row exists
        // beyond header and footer; for example 20 rows plus the footer give a total of 21, and
        // firstVisibleItem 12 with 9 visible gives 21 >= 21. This call bypasses loadData, so it
        // has no connectivity check and no full-screen loading.
        if ((firstVisibleItem + visibleItemCount >= totalItemCount)
                && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount()
                + mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
            mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null, mKeyword, null, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;


            default:
                break;
        }
    }


    @Override
    public void todoAfterError() {
        loadData(mKeyword);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData(mKeyword);
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Connects request lifecycle to the UI: an error shows the network-blocked view, RUNNING sets
     * the footer to Loading (which blocks onScroll paging), QUIT shows the no-network view and
     * DONE returns the footer to Idle. Requests are run and cancelled through the activity's
     * executeRequest and executeCancel.
     */
    public ParkMapHandler mParkMapHandler = new ParkMapHandler(this) {
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String message) {
            mProgress.networkblocked(errorCode);
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    mProgress.networkNo();
                    break;
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
            }

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            SearchCategoryListActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

        }

        @Override
        public void call(Request request) {
            SearchCategoryListActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }
    };

    private void loadData(String keyWord) {
        // Only a first-page search replaces the screen with the loading view; later pages show
        // progress only in the footer.
        if (mPageAnchor == null)
            mProgress.loading();
        // When offline no request is sent and the no-network view is shown instead.
        if (TaltevoApp.getNetHelper().isConnected()) {
            mParkMapHandler.searchCommunityMapContents(SceneHelper.getToken(), null, keyWord, null, mPageAnchor, null, CommunityMapGeoType.GAO_DE.getCode());
        } else {
            mProgress.networkNo();
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // This local shadows the field on purpose: it is the anchor the finished request was sent
        // with, so a first-page response clears the rows even if the field has changed since.
        Long mPageAnchor = ((SearchCommunityMapContentsCommand) request.getCommand()).getPageAnchor();
        if (mPageAnchor == null) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        SearchCommunityMapContentsRestResponse restResponse = (SearchCommunityMapContentsRestResponse) response;
        SearchCommunityMapContentsResponse searchResponse = restResponse.getResponse();

        // With a null response body nothing is appended and the anchor, footer and progress view
        // keep their previous state.
        if(searchResponse != null) {
            List<CommunityMapOrganizationDTO> organizationList = searchResponse.getOrganizations();
            List<CommunityMapBuildingDTO> buildingList = searchResponse.getBuildings();
            List<CommunityMapShopDTO> shopList = searchResponse.getShops();
            // Rows are appended group by group, organizations first, then buildings, then shops;
            // handlingData works out each group's header and footer flags within that group only.
            if(CollectionUtils.isNotEmpty(organizationList)) {
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.ORGANIZATION.getCode(), organizationList);
                mData.addAll(list);
            }

            if(CollectionUtils.isNotEmpty(buildingList)) {
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.BUILDING.getCode(), buildingList);
                mData.addAll(list);
            }

            if(CollectionUtils.isNotEmpty(shopList)) {
                List<SearchResultDTO> list = handlingData(CommunityMapSearchContentType.SHOP.getCode(), shopList);
                mData.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            // A null next anchor means no more pages: the footer goes to TheEnd, which stops
            // onScroll from requesting further pages.
            this.mPageAnchor = searchResponse.getNextPageAnchor();
            if (this.mPageAnchor != null) {
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            } else {
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }
            mProgress.loadingSuccess();
        }

        // The empty view is shown only for a first-page search that left the adapter with no rows.
        if (mPageAnchor == null && mAdapter.getCount() == 0) {
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * Turns one typed list from the response into display rows; the type code decides which DTO
     * class each element is cast to, so every element must match it. A null or empty list returns
     * an empty list.
     */
    private List<SearchResultDTO> handlingData(String type, List<?> dataList) {
        List<SearchResultDTO> data = new ArrayList<SearchResultDTO>();

        if (CollectionUtils.isEmpty(dataList))
            return data;

        SearchResultDTO searchResultDTO;

        // Running number of rows in the current group; it decides whether a row's footer is shown.
        int count = 0; //满足类型标题外部显示条件的数据条数
        for (int i = 0, size = dataList.size(); i < size; i++) {
            searchResultDTO = new SearchResultDTO();

            switch (CommunityMapSearchContentType.fromCode(type)) {
                case ORGANIZATION:
                    CommunityMapOrganizationDTO organizationDTO = (CommunityMapOrganizationDTO)dataList.get(i);
                    searchResultDTO.contentType = CommunityMapSearchContentType.ORGANIZATION.getCode();
                    searchResultDTO.category = "企业";
                    searchResultDTO.id = organizationDTO.getId();
                    searchResultDTO.subject = organizationDTO.getName();
                    searchResultDTO.json = GsonHelper.toJson(organizationDTO);

                    // Content reads as each building name followed by its apartment names joined
                    // with the comma on the lines below, with buildings separated by the other
                    // mark; buildings A (apartments 101 and 102) and B (no apartments) give A101,
                    // 102, then the second mark, then B.
                    if (CollectionUtils.isNotEmpty(organizationDTO.getBuildings())) {
                        List<CommunityMapBuildingDTO> dbList = organizationDTO.getBuildings();
                        StringBuilder builder = new StringBuilder();
                        for (int j = 0, len = dbList.size(); j < len; j++) {
                            CommunityMapBuildingDTO dto = dbList.get(j);
                            builder.append(dto.getName());

                            if (CollectionUtils.isNotEmpty(dto.getGeos())) {
                                // Each geo overwrites the coordinates, so the row ends up with the
                                // last geo of the last building that has any.
                                for (CommunityMapBuildingGeoDTO geo : dto.getGeos()) {
                                    searchResultDTO.latitude = geo.getLatitude();
                                    searchResultDTO.longitude = geo.getLongitude();
                                }
                            }

                            if (CollectionUtils.isNotEmpty(dto.getApartments())) {
                                List<ApartmentDTO> aptList = dto.getApartments();
                                for (int k = 0, size2 = aptList.size(); k < size2; k++) {
                                    ApartmentDTO a = aptList.get(k);
                                    builder.append(a.getApartmentName());

                                    if (k != size2 - 1) {
                                        builder.append("，");
                                    }
                                }
                            }

                            if (j != len - 1) {
                                builder.append("、");
                            }
                        }

                        searchResultDTO.content = builder.toString();
                    }

                    break;
                case BUILDING:
                    CommunityMapBuildingDTO buildingDTO = (CommunityMapBuildingDTO)dataList.get(i);
                    searchResultDTO.contentType = CommunityMapSearchContentType.BUILDING.getCode();
                    searchResultDTO.category = "楼栋";
                    searchResultDTO.id = buildingDTO.getId();
                    // A non-empty alias takes precedence over the building's name as the row
                    // title.
                    if(!Utils.isNullString(buildingDTO.getAliasName())) {
                        searchResultDTO.subject = buildingDTO.getAliasName();
                    } else {
                        searchResultDTO.subject = buildingDTO.getName();
                    }

                    searchResultDTO.content = buildingDTO.getAddress();
                    // Coordinates are only set when the building has them; otherwise the row keeps
                    // SearchResultDTO's defaults.
                    if(buildingDTO.getCenterLatitude() != null)
                        searchResultDTO.latitude = buildingDTO.getCenterLatitude();
                    if(buildingDTO.getCenterLongitude() != null)
                        searchResultDTO.longitude = buildingDTO.getCenterLongitude();

                    searchResultDTO.json = GsonHelper.toJson(buildingDTO);
                    break;
                case SHOP:
                    CommunityMapShopDTO shopDTO = (CommunityMapShopDTO)dataList.get(i);
                    searchResultDTO.id = shopDTO.getId();
                    searchResultDTO.contentType = CommunityMapSearchContentType.SHOP.getCode();
                    searchResultDTO.category = "商户";
                    searchResultDTO.subject = shopDTO.getShopName();
                    
                    // Builds the same building and apartment text as for organizations; the
                    // coordinates come from the last building whose center values are non-null.
                    if (CollectionUtils.isNotEmpty(shopDTO.getBuildings())) {
                        List<CommunityMapBuildingDTO> dbList = shopDTO.getBuildings();
                        StringBuilder builder = new StringBuilder();
                        for (int j = 0, len = dbList.size(); j < len; j++) {
                            CommunityMapBuildingDTO dto = dbList.get(j);
                            builder.append(dto.getName());
                            if(dto.getCenterLatitude() != null)
                                searchResultDTO.latitude = dto.getCenterLatitude();
                            if(dto.getCenterLongitude() != null)
                                searchResultDTO.longitude = dto.getCenterLongitude();

                            if (CollectionUtils.isNotEmpty(dto.getApartments())) {
                                List<ApartmentDTO> aptList = dto.getApartments();
                                for (int k = 0, size2 = aptList.size(); k < size2; k++) {
                                    ApartmentDTO a = aptList.get(k);
                                    builder.append(a.getApartmentName());

                                    if (k != size2 - 1) {
                                        builder.append("，");
                                    }
                                }
                            }

                            if (j != len - 1) {
                                builder.append("、");
                            }
                        }

                        searchResultDTO.content = builder.toString();
                    }
                    searchResultDTO.json = GsonHelper.toJson(shopDTO);
                    break;
            }

            // The first row of each group always shows the category header and never the footer.
            if (i == 0) {
                count++;
                searchResultDTO.isShowHeader = true;
                searchResultDTO.isShowFooter = false;
            } else if (i > 0) {
                Object preData = dataList.get(i - 1);
                String preContentType = searchResultDTO.contentType;
                if (preData != null && !Utils.isNullString(preContentType) && !Utils.isNullString(searchResultDTO.contentType) && !(preContentType.equalsIgnoreCase(searchResultDTO.contentType))) {
                    searchResultDTO.isShowHeader = true;
                } else {
                    searchResultDTO.isShowHeader = false;
                }

                // The last row of a group shows its footer only when count has reached at least 2.
                if (i+1 < dataList.size()) {
                    Object nextData = dataList.get(i + 1);
                    if (nextData != null && !Utils.isNullString(null) && !((String)null).equalsIgnoreCase(searchResultDTO.contentType)) {
                        searchResultDTO.isShowFooter = count >= 2;
                        count = 0;
                    } else {
                        searchResultDTO.isShowFooter = false;
                        count++;
                    }
                } else {
                    searchResultDTO.isShowFooter = count >= 2;
                }
            }
            data.add(searchResultDTO);
        }

        return data;
    }


}
