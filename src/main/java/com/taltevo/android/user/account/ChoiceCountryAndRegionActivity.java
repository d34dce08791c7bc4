/*
 * Fetches country and region codes, groups them into lettered sections with hot entries first, and
 * returns the tapped entry to the caller. onCreate builds the list, index bar, preview view,
 * UiProgress and adapter, then sends the request. The request callbacks move UiProgress between
 * loading, empty, error and blocked states, and the error and blocked retry hooks send the request
 * again. A tap puts the entry as JSON under KEY_REGION_JSON with RESULT_OK and finishes.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.user.account.adapter.CountryAndRegionAdapter;
import com.taltevo.android.user.account.rest.ListRegionCodesRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCodesRestResponse;
import com.taltevo.rest.region.RegionCodeDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChoiceCountryAndRegionActivity extends BaseFragmentActivity implements RestCallback, CountryAndRegionAdapter.OnItemListener, UiProgress.Callback {

    /**
     * Section key given to every entry whose hot flag is 1; that section is placed before all
     * letter sections.
     */
    public static final String INDEX_HOTSPOT = "热门";
    public static final String KEY_REGION_JSON = "region_json";

    public LayoutInflater mInflater;
    public UiProgress mUiProgress;

    public FrameLayout mTopLayout;

    public LetterSectionsListView mListView;
    public IndexBarView mIndexBarView;
    public View mPreviewTextView;

    public CountryAndRegionAdapter mAdapter;

    /**
     * The picked entry comes back to the activity's onActivityResult; the overload below delivers
     * it to a fragment instead.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChoiceCountryAndRegionActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ChoiceCountryAndRegionActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_choice_region);

        // Order matters: initViews creates mAdapter before initListeners sets the listener on it,
        // and the request goes out last.
        initViews();
        initListeners();
        loadDataFromRemote();
    }

    private void initListeners() {
        mAdapter.setOnItemListener(this);
    }

    private void initViews() {
        mInflater = LayoutInflater.from(this);

        mTopLayout = (FrameLayout)findViewById(R.id.top_layout);

        mListView = (LetterSectionsListView) findViewById(R.id.listView);
        // Inflated with the list as parent for layout params but not attached, then handed to the
        // list view to manage.
        mIndexBarView = (IndexBarView) mInflater.inflate(R.layout.layout_index_bar_view, mListView, false);
        mPreviewTextView = mInflater.inflate(R.layout.layout_sectionlistview_preview, mListView, false);
        mListView.setIndexBarView(mIndexBarView);
        mListView.setPreviewView(mPreviewTextView);
        mListView.setIndexBarVisibility(true);

        mUiProgress = new UiProgress(this, this);
        // UiProgress switches between its status views and the list inside mTopLayout.
        mUiProgress.attach(mTopLayout, mListView);

        mAdapter = new CountryAndRegionAdapter(this, mListView, mIndexBarView);
        mListView.setAdapter(mAdapter);
    }

    private void loadDataFromRemote() {
        RestRequestBase request = new ListRegionCodesRequest(this);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onItemClick(RegionCodeDTO data) {
        if(data != null){
            returnResult(data);
        }
    }

    @Override
    public void onItemLongClick(RegionCodeDTO data) {}

    private void returnResult(RegionCodeDTO data){
        Intent intent = new Intent();
        intent.putExtra(KEY_REGION_JSON, GsonHelper.toJson(data));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Trace: [{hot 1}, {letter "C"}, {letter ""}] puts the first under INDEX_HOTSPOT, the
        // second under "C", and skips the third. The hot entry's firstLetter is overwritten, so
        // its returned JSON carries INDEX_HOTSPOT.
        List<RegionCodeDTO> dtos = ((ListRegionCodesRestResponse)response).getResponse();

        if(dtos != null){
            Map<String, List<RegionCodeDTO>> hotspots = new LinkedHashMap<>();
            Map<String, List<RegionCodeDTO>> others = new LinkedHashMap<>();
            for(RegionCodeDTO data : dtos){
                if(data.getHotFlag() != null && data.getHotFlag() == 1){
                    data.setFirstLetter(INDEX_HOTSPOT);
                }

                if(Utils.isNullString(data.getFirstLetter())){
                    continue;
                }

                if(data.getFirstLetter().equals(INDEX_HOTSPOT)){
                    if(!hotspots.containsKey(data.getFirstLetter())){
                        hotspots.put(data.getFirstLetter(), new ArrayList<RegionCodeDTO>());
                    }
                    hotspots.get(data.getFirstLetter()).add(data);
                }else{
                    if(!others.containsKey(data.getFirstLetter())){
                        others.put(data.getFirstLetter(), new ArrayList<RegionCodeDTO>());
                    }
                    others.get(data.getFirstLetter()).add(data);
                }
            }

            // LinkedHashMap keeps insertion order, so the hot section comes first and letter
            // sections follow in first-seen server order; nothing here sorts them.
            hotspots.putAll(others);

            mAdapter.setData(hotspots);
            mAdapter.notifyDataSetChanged();
        }

        // A null list leaves the adapter unchanged; a count of zero shows the empty state.
        if(mAdapter == null || mAdapter.getCount() <= 0){
            mUiProgress.loadingSuccessButEmpty();
        }else{
            mUiProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        mUiProgress.apiError();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                mUiProgress.loading();
                break;
            // QUIT shows the blocked state; DONE adds nothing since onRestComplete or onRestError
            // already set the state.
            case QUIT:
                mUiProgress.networkblocked();
                break;
            case DONE:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        loadDataFromRemote();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadDataFromRemote();
    }
}
