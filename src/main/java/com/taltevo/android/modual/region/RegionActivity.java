/*
 * Lets the user pick a city from a location-matched entry, a grid of hot cities, an indexed list
 * of all cities or a keyword search, then opens the sub-region screen for that city and returns
 * the combined choice to the caller. onCreate builds the request handler and map helper in
 * prepare, then wires the views in initialize, and onPostCreate asks for active cities and all
 * cities. Every server reply comes back through the handler's onComplete, which routes it by
 * request id into one of the result methods. The location result and both city lists meet in
 * fillLocate, which sets locatedRegion when a city name equals the located city. Every selection
 * path ends in onRegionSelected, and the sub-region screen's result drives returnRegion, which
 * sets this screen's result and finishes it.
 */
package com.taltevo.android.modual.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.region.adapter.RegionItem;
import com.taltevo.android.modual.region.adapter.RegionListAdapter;
import com.taltevo.android.modual.region.adapter.RegionSectionListAdapter;
import com.taltevo.android.rest.region.ListActiveRegionRequest;
import com.taltevo.android.rest.region.ListRegionByKeywordRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

public class RegionActivity extends BaseFragmentActivity implements LocateResultListener {
    public static final String TAG = RegionActivity.class.getName();

    /**
     * Request code used to open RegionSubActivity; onActivityResult acts only on results that
     * carry it.
     */
    public static final int REQUEST_CODE_SUB_REGION = 1;

    public static final String KEY_REGION_NAME = "region_name";
    public static final String KEY_REGION_ID = "region_id";
    /**
     * Intent extra key under which the caller's request code travels; prepare reads it with a
     * default of 0.
     */
    public static String REQUEST_CODE = "requestCode";

    public EditText etSearch;
    /**
     * Holds the keyword of the latest search request; handleSearchResult compares each reply's
     * keyword with it to drop replies that are out of date.
     */
    public String searchKeyword = "";
    public ListView searchResultListView;
    public LinearLayout searchBlankLayout;
    public RegionListAdapter searchResultAdapter;
    public MapHelper mMapHelper;

    public View header;
    public LinearLayout llCurrentLocate;
    public TextView tvCurrentLocate;
    public LinearLayout llHotCityList;
    public PinnedSectionListView pinnedSectionListView;
    public RegionSectionListAdapter sectionListAdapter;
    public IndexBarView indexBarView;
    public View previewTextview;

    public int requestCode;
    public RegionHandler regionHandler;
    public Handler handler;
    public RegionDTO currentRegion;
    /**
     * Set only when the sub-region screen returns RESULT_OK with data; returnRegion then appends
     * its name to the city name and uses its id.
     */
    public RegionDTO subRegion;

    public LocationMsg mLocationMsg;
    /**
     * Replaced by fillLocate when a list entry's name matches the located city; until then the
     * located entry passes this fresh DTO to onRegionSelected, which acts only if its id is
     * non-null.
     */
    public RegionDTO locatedRegion = new RegionDTO();
    public List<RegionDTO> searchResultList = new ArrayList<>();
    public List<RegionDTO> regionList = new ArrayList<>();
    public List<RegionDTO> hotRegionList = new ArrayList<>();

    public MildClickListener onLocateClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            onRegionSelected(locatedRegion);
        }
    };

    public AdapterView.OnItemClickListener onRegionItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // Header rows, such as the one added in initialize, carry no data item, so a tap on
            // them returns null here and is ignored.
            if (null == pinnedSectionListView.getItemAtPosition(position)) {
                return;
            }
            RegionDTO region = ((RegionItem) pinnedSectionListView.getItemAtPosition(position)).region;
            onRegionSelected(region);
        }

    };

    public AdapterView.OnItemClickListener onSearchResultItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            RegionDTO region;
            region = (RegionDTO) searchResultListView.getItemAtPosition(position);
            if (region == null) {
                return;
            }
            onRegionSelected(region);
        }
    };

    public TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // This sees the text before the edit, so the result list is hidden when typing starts
            // in an empty box; it shows again only when handleSearchResult gets a non-empty reply.
            if (s.length() == 0) {
                searchResultListView.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, deletions included, searches with the whole current text; search itself
            // hides the list when the text is empty.
            String text = s != null ? s.toString() : "";
            search(text);
        }
    };

    /**
     * Regions with a null id are ignored. currentRegion is remembered here because returnRegion
     * builds the result from it once the sub-region screen answers.
     */
    private void onRegionSelected(final RegionDTO region) {
        if(region != null && region.getId() != null) {
            // 进入二级筛选
            this.currentRegion = region;
            RegionSubActivity.request(RegionActivity.this, region.getId(), REQUEST_CODE_SUB_REGION);
        }
    }


    /**
     * Keeps the first region whose name exactly equals the located city under String.equals, which
     * is case-sensitive; if nothing matches, locatedRegion stays as it was. It is called from
     * locateResult and from both list loads, so whichever of location and list arrives last makes
     * the match.
     */
    private void fillLocate(List<RegionDTO> regionDTOs) {
        if (mLocationMsg != null && regionDTOs != null && mLocationMsg.getCity() != null) {
            for (RegionDTO region: regionDTOs) {
                if (region == null || region.getName() == null) {
                    continue;
                }
                String regionName = region.getName();
                if (regionName.equals(mLocationMsg.getCity())) {
                    this.locatedRegion = region;
                    break;
                }
            }
        } else {
            // Reached when a city list arrives before any location fix; a later locateResult with
            // a city sets the text again.
            tvCurrentLocate.setText(R.string.region_city_not_match);
        }
    }

    /**
     * Callback for MapHelper.locate, started in initialize and again in restart. A known city is
     * matched against the full list and shown. A null message or city shows the failure text and
     * leaves locatedRegion unchanged.
     */
    @Override
    public void locateResult(LocationMsg locationMessage) {
        mLocationMsg = locationMessage;
        if (mLocationMsg != null && mLocationMsg.getCity() != null) {
            fillLocate(regionList);
            tvCurrentLocate.setText(mLocationMsg.getCity());
        } else {
            tvCurrentLocate.setText(R.string.region_locate_fail);
        }
    }

    public NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean isConnected) {
            // The listener is added in onResume and removed in onPause, so a reconnection restarts
            // location only while the screen is in the foreground and not finishing.
            if (isConnected && !isFinishing()) {
                restart();
            }
        }
    };

    private void restart() {
        // Clearing the old fix means that list loads arriving during the new lookup find no
        // location to match.
        mLocationMsg = null;
        mMapHelper.locate(this);
        tvCurrentLocate.setText(R.string.locating);
    }

    /**
     * Rebuilds hotRegionList from the active-city reply and inflates one row per three cities into
     * llHotCityList. For example, 7 cities give rows for indexes 0–2, 3–5 and 6, and the last row
     * fills only its first child. An empty or null reply returns before the hot-city block is
     * shown.
     */
    private synchronized void handleActiveRegionResult(RestRequestBase request) {
        hotRegionList.clear();
        List<RegionDTO> regionDTOs = ((ListActiveRegionRequest)request).getRegionDTOs();
        if (regionDTOs != null && regionDTOs.size() > 0) {
            hotRegionList.addAll(regionDTOs);
            fillLocate(hotRegionList);
        }

        if (hotRegionList == null || hotRegionList.size() == 0) {
            return;
        }

        // header is built in initialize; the hot-city block is revealed only after at least one
        // city has arrived.
        if (header != null) {
            View search = header.findViewById(R.id.layout_hotcity);
            search.setVisibility(View.VISIBLE);
        }

        LinearLayout lineView = null;
        LayoutInflater inflater = getLayoutInflater();
        int size = hotRegionList.size();
        // three hot cities per line
        for (int i = 0; i < size; i += 3) {
            lineView = (LinearLayout) inflater.inflate(R.layout.list_item_hotcity_line, null);
            llHotCityList.addView(lineView);
            for (int j = 0; j < 3; j++) {
                int index = i + j;
                if(index < size) {
                    final RegionDTO regionDTO = hotRegionList.get(index);
                    if (regionDTO != null) {
                        // The row layout must hold at least three TextView children; only the
                        // slots that get a city are made visible here.
                        TextView item = (TextView) lineView.getChildAt(j);
                        item.setVisibility(View.VISIBLE);
                        item.setText(regionDTO.getName());
                        // regionDTO is a fresh final variable on each pass, so each listener
                        // selects its own city.
                        item.setOnClickListener(new MildClickListener() {

                            @Override
                            public void onMildClick(View v) {
                                onRegionSelected(regionDTO);
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Replaces regionList with the all-cities reply and matches the location against it. The
     * section adapter receives regionList itself rather than a copy of it.
     */
    private synchronized void handleRegionResult(RestRequestBase request) {
        regionList.clear();
        List<RegionDTO> regionDTOs = ((ListRequest)request).getRegionDTOs();
        if (regionDTOs != null && regionDTOs.size() > 0) {
            regionList.addAll(regionDTOs);
            fillLocate(regionList);
        }

        // The Handler was created in prepare during onCreate, so this runs on that thread's looper
        // after the current callback returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                sectionListAdapter = new RegionSectionListAdapter(RegionActivity.this, regionList, pinnedSectionListView, indexBarView);
                pinnedSectionListView.setAdapter(sectionListAdapter);
                pinnedSectionListView.setOnItemClickListener(onRegionItemClickListener);
                pinnedSectionListView.setTextFilterEnabled(true);
            }
        });
    }

    /**
     * Applies a search reply: it fills searchResultList and toggles between the result list and
     * the blank layout.
     */
    private synchronized void handleSearchResult (RestRequestBase request) {
        // ignore results for a keyword that is no longer current
        String keyword = ((ListRegionCommand) request.getCommand()).getKeyword();
        // For example, typing "a" then "ab" sends two requests; if the reply for "a" arrives last,
        // its keyword no longer equals searchKeyword "ab" and it is dropped.
        if (!keyword.equals(searchKeyword)) {
            return;
        }
        searchResultList.clear();
        List<RegionDTO> regionDTOs = ((ListRegionByKeywordRequest)request).getRegionDTOs();
        if (regionDTOs != null && regionDTOs.size() > 0) {
            searchResultList.addAll(regionDTOs);
            searchResultListView.setVisibility(View.VISIBLE);
            searchBlankLayout.setVisibility(View.GONE);
        } else {
            searchResultListView.setVisibility(View.GONE);
            searchBlankLayout.setVisibility(View.VISIBLE);
        }
        // searchResultAdapter was built on searchResultList in initialize, so after the in-place
        // clear and add it only needs this notification.
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * An empty keyword, as judged by Utils.isNullString, hides the results and sends no request.
     * Otherwise the keyword is stored before the request goes out, so the stale-reply check in
     * handleSearchResult compares against it.
     */
    private void search(String keyword) {
        if (Utils.isNullString(keyword)) {
            searchResultListView.setVisibility(View.GONE);
            return;
        }
        synchronized (searchKeyword) {
            searchKeyword = keyword;
        }
        regionHandler.search(searchKeyword);
    }


    /**
     * Must run after prepare, because it calls mMapHelper.locate. The header is added here, before
     * handleRegionResult sets the list's adapter.
     */
    private void initialize() {
        header = getLayoutInflater().inflate(R.layout.list_header_select_city, null);
        llCurrentLocate = (LinearLayout)header.findViewById(R.id.current_locate);
        llHotCityList = (LinearLayout)header.findViewById(R.id.ll_hot_city_list);
        tvCurrentLocate = (TextView) llCurrentLocate.findViewById(R.id.item1);
        tvCurrentLocate.setOnClickListener(onLocateClickListener);
        tvCurrentLocate.setText(R.string.locating);
        mMapHelper.locate(this);

        pinnedSectionListView = (PinnedSectionListView) findViewById(R.id.list_city);
        pinnedSectionListView.addHeaderView(header);
        // Inflated with the list as parent only for layout parameters (attachToRoot is false); the
        // list then takes the view through its own setter.
        indexBarView = (IndexBarView) LayoutInflater.from(this).inflate(R.layout.layout_index_bar_view, pinnedSectionListView, false);
        pinnedSectionListView.setIndexBarView(indexBarView);
        previewTextview = LayoutInflater.from(this).inflate(R.layout.layout_sectionlistview_preview, pinnedSectionListView, false);
        pinnedSectionListView.setPreviewView(previewTextview);
        pinnedSectionListView.setShadowVisible(false);

        etSearch = (EditText)findViewById(R.id.txt_search);
        etSearch.addTextChangedListener(searchTextWatcher);
        etSearch.setHint(R.string.search_hint_input_city);

        searchResultListView = (ListView) findViewById(R.id.list_search_result);
        searchResultAdapter = new RegionListAdapter(this, searchResultList);
        searchResultListView.setAdapter(searchResultAdapter);
        searchResultListView.setOnItemClickListener(onSearchResultItemClickListener);
        searchBlankLayout = (LinearLayout) findViewById(R.id.blank);
    }

    /**
     * Must run before initialize, which uses mMapHelper and relies on regionHandler being ready
     * for search.
     */
    private void prepare() {
        requestCode = getIntent().getIntExtra(REQUEST_CODE, 0);
        this.handler = new Handler();
        mMapHelper = new MapHelper(ModuleApplication.getContext());
        // This subclass supplies the request execution and the progress display from this
        // activity, and routes replies into the result methods.
        regionHandler = new RegionHandler(this) {

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener,
                                         Intent intent, int requestCode) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase responseBase) {
                // Switches on the ids set in RegionHandler; the community ids and
                // REST_ID_LOAD_CITY_SUB fall through with no action on this screen.
                switch (request.getId()) {
                    case REST_ID_LOAD_COMMUNITIES:
                        break;
                    case REST_ID_NEARBY_COMMUNITIES:
                        break;
                    case REST_ID_LOAD_ALL_CITIES:
                        handleRegionResult(request);
                        break;
                    case REST_ID_LOAD_ACTIVE_CITY:
                        handleActiveRegionResult(request);
                        break;
                    case REST_ID_SEARCH:
                        handleSearchResult(request);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void progressShow() {
                showProgress("");
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void cancel(Request request) {

            }
        };
    }

    /**
     * The same code goes both into the extra and into startActivityForResult.
     */
    public static void request(Activity activity, int requestCode){
        Intent intent = new Intent(activity, RegionActivity.class);
        intent.putExtra(REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }


    @Override
    public void onPause() {
        super.onPause();
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both loads start after onCreate has built the handler and views; their replies may
        // arrive in either order.
        regionHandler.loadActivecities();
        regionHandler.loadAllCities();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pressing back in the sub-region screen sets RESULT_OK with no data, so that case does
        // nothing here and the city list stays open. A RESULT_CANCELED result, as sent when a city
        // has no sub-regions, returns the city alone.
        if (REQUEST_CODE_SUB_REGION == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    subRegion = new RegionDTO();
                    subRegion.setName(data.getExtras().getString(RegionSubActivity.KEY_SUB_REGION_NAME));
                    // getLong gives 0 if the extra is absent.
                    subRegion.setId(data.getExtras().getLong(RegionSubActivity.KEY_SUB_REGION_ID));
                    //如果选了二级，需要回城市一级，result返二级
                    returnRegion();
                }
            } else {
                //没点二级 也是返回城市级别
                returnRegion();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the result from currentRegion and subRegion. With no city it cancels. With a
     * sub-region the name is the city name and the sub-region name joined with no separator, e.g.
     * "North" + "East" gives "NorthEast", and the id is the sub-region's. Otherwise the city's
     * name and id are used; onRegionSelected only stores regions with a non-null id, so unboxing
     * it is sound.
     */
    private void returnRegion() {
        ELog.e(TAG, "returnRegion");
        String regionName;
        long regionId = 0;
        if (currentRegion == null) {
            ELog.e(TAG, "returnRegion, return");
            setResult(RESULT_CANCELED);
            finish();
            return;
        } else if (subRegion != null) {
            regionName = currentRegion.getName() + subRegion.getName();
            //选择子区域
            regionId = subRegion.getId();
        } else {
            regionName = currentRegion.getName();
            regionId = currentRegion.getId();
        }

        ELog.d(TAG, "regionName = " + regionName + ", regionId = " + regionId);
        Intent intent = new Intent();
        intent.putExtra(KEY_REGION_NAME, regionName);
        intent.putExtra(KEY_REGION_ID, regionId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        // prepare must come before initialize; see both methods.
        prepare();
        initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the map helper when the screen is no longer visible.
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
    }
}
