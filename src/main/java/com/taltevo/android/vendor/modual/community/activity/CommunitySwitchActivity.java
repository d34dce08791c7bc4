/*
 * Lets the user pick a community from a sectioned, letter-indexed list and hands the choice back
 * to the caller as a "community" extra with RESULT_OK. A background task reads community data from
 * a local cache and merges it into one ordered map of sections: a nearby section first when no
 * search keyword is set, then the user's related communities, then the letter groups. The map is
 * then passed to the sectioned adapter. Meanwhile the activity checks location permission, locates
 * the device and asks the server for a nearby community; the reply replaces the nearby section and
 * sets a locate status on the adapter. Typing in the search toolbar reloads the map filtered by
 * the keyword, and so does a change notification for the community cache.
 */
package com.taltevo.android.vendor.modual.community.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.rest.community.FindNearbyMixCommunityRequest;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.community.adapter.CommunitySectionsAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 *  实现切换小区功能
 */
public class CommunitySwitchActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener
        , ChangeNotifier.ContentListener, RestCallback, LocateResultListener, CommunitySectionsAdapter.OnCommunityListener
        , View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionUtils.PermissionListener{

    /**
     * Both toolbars are attached to the same container; the search toolbar is visible only while
     * searching, and onBack uses its visibility to choose between leaving search and finishing.
     */
    public BaseToolbar mToolbar;
    public BaseToolbar mSearchToolbar;

    /**
     * The hint bar lives inside mHeader, the list's header view, and tapping it enters search
     * mode; mTvSection is a floating section label driven by the scroll listener.
     */
    public SearchHintBar mSearchHintBar;
    public TextView mTvSection;

    public LinearLayout mHeader;
    public IndexBarView mIndexBarView;
    public LetterSectionsListView mListView;
    public CommunitySectionsAdapter mAdapter;
    public View mPreviewTextView;
    public FrameLayout mLayoutToolbar;
    public NavigatorSearchView searchView;

    public LayoutInflater mInflater;
    public ChangeNotifier mNotifier;
    public WeakAsyncTask mLoadTask;
    public MapHelper mMapHelper;

    /**
     * An empty mKeyWord means no filter, and it also decides whether initData puts the nearby
     * section first. The two keys are section titles read from string resources when the activity
     * object is built and label the nearby and related sections in mCommunities.
     */
    public String mKeyWord = "";
    public String mKeyNearBy = ModuleApplication.getContext().getResources().getString(R.string.address_community_nearby);
    public String mKeyRelated = ModuleApplication.getContext().getResources().getString(R.string.address_my_address);
    /**
     * isShowSearchHintBar is true in browse mode, when the hint bar, index bar and floating label
     * are in use. position keeps the last first-visible item seen by the scroll listener, so the
     * label is updated only when that item changes.
     */
    public boolean isShowSearchHintBar;
    public int position = 0;

    /**
     * mNearByCommunities is the very list stored under mKeyNearBy, so clearing or filling it
     * changes that section directly. mCommunities relies on LinkedHashMap insertion order to fix
     * the order in which sections are shown.
     */
    public List<CommunityModel> mNearByCommunities = new ArrayList<>(); //附近的小区列表
    public LinkedHashMap<String, List<CommunityModel>> mCommunities = new LinkedHashMap<>(); //按字母排序的小区列表

    /**
     * A null activity is ignored; the chosen CommunityModel comes back in the caller's result
     * under the "community" extra.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CommunitySwitchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_switch);
        // Views must exist before listeners are attached and data is shown; mMapHelper is created
        // before onRelocate because onRelocate calls it, and onRelocate also needs mAdapter from
        // initViews.
        initViews();
        initListener();
        initData();
        // loadData reads the cache in the background while requestData asks the server for the
        // full community list; onContentDirty reloads whenever the community cache reports a
        // change.
        loadData();
        requestData();
        mMapHelper = new MapHelper(ModuleApplication.getContext());
        onRelocate();
    }

    private void requestData() {
        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(this);
        executeRequest(request.call());
    }

    /**
     * With an empty keyword, this rebuilds mCommunities so the nearby section comes first; with a
     * keyword, the nearby section is only removed. A map cannot insert at its head, so a new map
     * is built with the nearby key first, the rest is copied after it, and mCommunities is
     * refilled in place. Example: {A:[..], B:[..]} with no keyword and no nearby result becomes
     * {nearby:[one empty CommunityModel], A:[..], B:[..]}.
     */
    private void initData() {
        mCommunities.remove(mKeyNearBy);
        if (Utils.isNullString(mKeyWord)) {
            LinkedHashMap<String, List<CommunityModel>> communities = new LinkedHashMap<>();
            // One empty model is added so the nearby section has a row before location finishes;
            // onRestComplete later clears the list and puts the real result in.
            if (mNearByCommunities.size() == 0) {
                CommunityModel model = new CommunityModel();
                mNearByCommunities.add(model);
            }
            communities.put(mKeyNearBy, mNearByCommunities);
            communities.putAll(mCommunities);
            mCommunities.clear();
            mCommunities.putAll(communities);
        }
    }

    /**
     * The search toolbar is built and hidden first, then the normal toolbar is built over the same
     * container. showSearchHintBar runs before mListView, mAdapter and mTvSection are assigned,
     * which is why it null-checks them; here it only sets the flag and adds the hint bar to
     * mHeader.
     */
    @SuppressLint("RestrictedApi")
    private void initViews() {
        mInflater = LayoutInflater.from(this);

        mLayoutToolbar = (FrameLayout) findViewById(R.id.layout_toolbar);

        mSearchToolbar = new BaseToolbar(this);
        mSearchToolbar.getView(mLayoutToolbar);
        searchView = new NavigatorSearchView(this);
        mSearchToolbar.setCustomView(searchView);
        searchView.getEditText().setTextSize(16);
        searchView.getEditText().setTextColor(getResources().getColor(R.color.sdk_color_008));
        searchView.getEditText().setEnabled(true);
        searchView.showButton(false);
        mSearchToolbar.setShowDivide(true);
        mSearchToolbar.getToolbar().setVisibility(View.GONE);

        mToolbar = new BaseToolbar(this);
        mToolbar.getView(mLayoutToolbar);
        mToolbar.setTitle("全部地址");
        mToolbar.setShowDivide(true);

        mSearchHintBar = new SearchHintBar(this);
        mSearchHintBar.setSearchHint(R.string.search_hint);
        mHeader = new LinearLayout(this);
        showSearchHintBar();

        mListView = (LetterSectionsListView)findViewById(R.id.listView);
        // mHeader becomes list item 0, so the scroll listener treats firstVisibleItem 0 as having
        // no section.
        mListView.addHeaderView(mHeader);
        mIndexBarView = (IndexBarView)mInflater.inflate(R.layout.layout_index_bar_view, mListView, false);
        mPreviewTextView = mInflater.inflate(R.layout.layout_sectionlistview_preview, mListView, false);
        mListView.setIndexBarView(mIndexBarView);
        mListView.setPreviewView(mPreviewTextView);
        mAdapter = new CommunitySectionsAdapter(this, mListView, mHeader, mIndexBarView);
        // mCommunities is still empty here; initData and loadData fill it after this method
        // returns.
        mAdapter.setData(mCommunities);
        mAdapter.setOnCommunityListener(this);
        mListView.setIndexBarVisibility(true);
        mListView.setAdapter(mAdapter);
        mTvSection = (TextView)findViewById(R.id.include_section);
    }

    private void initListener() {
        mSearchHintBar.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        //监听小区数据库的变化
        mNotifier = new ChangeNotifier(CommunitySwitchActivity.this, CacheProvider.CacheUri.COMMUNITY, this).register();

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: scrolling so item 5 is on top sets position to 5 and shows item 5's
                // section title, but only in browse mode; scrolling back to item 0, the header,
                // hides the label.
                if (position != firstVisibleItem) {
                    position = firstVisibleItem;
                    if (position > 0){
                        String str = mAdapter.getSection(firstVisibleItem);
                        mTvSection.setVisibility(isShowSearchHintBar ? View.VISIBLE : View.GONE);
                        mTvSection.setText(str);
                    }else {
                        mTvSection.setVisibility(View.GONE);
                    }
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts loadData with the new keyword; loadData cancels the previous
                // load first.
                mKeyWord = (s == null ? "" : s.toString());
                loadData();
            }
        });

        mToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                onBack();
            }

            @Override
            public void onTitleClick(String title) {

            }
        });

        mSearchToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                onBack();
            }

            @Override
            public void onTitleClick(String title) {

            }
        });

    }

    /**
     * 加载小区地址
     **/
    private void loadData() {
        // The previous task is cancelled before a new one starts, so rapid typing leaves a single
        // pending task in mLoadTask.
        if (mLoadTask != null) {
            mLoadTask.cancel(true);
            mLoadTask = null;
        }
        mLoadTask = new WeakAsyncTask<Object, Object, LinkedHashMap<String, List<CommunityModel>>, Object>(this) {

            @Override
            public LinkedHashMap<String, List<CommunityModel>> doInBackground(Object target, Object... params) {
                //与用户相关的小区地址
                LinkedHashMap<String, List<CommunityModel>> relatedCommunities = CommunityCache.getUserRelatedCommunity(CommunitySwitchActivity.this, mKeyWord);

                //按照字母顺序排序的全部地址
                LinkedHashMap<String, List<CommunityModel>> communities = CommunityCache.getCommunitiesOrderByCapitalPinyin(CommunitySwitchActivity.this, false, mKeyWord);
                // When the user has no related communities, the letter-ordered map is returned
                // unchanged.
                if (relatedCommunities == null || relatedCommunities.size() == 0) {
                    return communities;
                }
                // Otherwise all related lists are flattened into one section under mKeyRelated,
                // placed before the letter groups. Example: related {x:[a], y:[b,c]} with letters
                // {A:[..]} gives {related:[a,b,c], A:[..]}.
                LinkedHashMap<String, List<CommunityModel>> mine = new LinkedHashMap<>();
                Iterator<String> iterator = relatedCommunities.keySet().iterator();

                List<CommunityModel> list = new ArrayList<>();
                while (iterator.hasNext()) {
                    list.addAll(relatedCommunities.get(iterator.next()));
                }

                mine.put(mKeyRelated, list);
                mine.putAll(communities);

                return mine;
            }

            @Override
            public void onPostExecute(Object target, LinkedHashMap<String, List<CommunityModel>> communities) {
                super.onPostExecute(target, communities);
                // The result replaces mCommunities with a new object; initData then adds the
                // nearby section if the keyword is empty, and the adapter gets the map and is
                // re-attached to the list.
                mCommunities = communities;
                initData();
                mAdapter.setData(mCommunities);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

        };
        ThreadUtil.executeAsyncTask(mLoadTask);
    }

    /**
     * Switches to search mode: hides the floating label and index bar, tells the adapter, and
     * empties mHeader so the hint bar leaves the list.
     */
    private void hideSearchHintBar() {
        isShowSearchHintBar = false;
        if (mTvSection != null) {
            mTvSection.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setIndexBarVisibility(false);
        }
        if (mAdapter != null) {
            mAdapter.setShowSearchHintBar(false);
        }
        mHeader.removeAllViews();
    }

    /**
     * Reverses hideSearchHintBar; the floating label comes back only when the list is scrolled
     * past the header. Each call adds the hint bar to mHeader, and hideSearchHintBar empties
     * mHeader between calls.
     */
    private void showSearchHintBar() {
        isShowSearchHintBar = true;
        if (mTvSection != null) {
            mTvSection.setVisibility(position > 0 ? View.VISIBLE :  View.GONE);
        }
        if (mListView != null) {
            mListView.setIndexBarVisibility(true);
        }
        if (mAdapter != null) {
            mAdapter.setShowSearchHintBar(true);
        }
        mHeader.addView(mSearchHintBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * With location permission, this sets locate status 0 and starts locating, with locateResult
     * as the callback. Without it, a dialog appears: cancel sets status 1, and confirm requests
     * the permission, whose outcome arrives through onPermissionGranted (which retries this
     * method) or onPermissionDenied.
     */
    @Override
    public void onRelocate() {
        if (PermissionUtils.hasPermissionForLocation(this)) {
            mAdapter.setLocateStatus(0);
            mMapHelper.locate(this);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.address_community_request_permission_title)
                    .setMessage(R.string.address_community_request_permission_message)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mAdapter.setLocateStatus(1);
                        }
                    })
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtils.requestPermissions(CommunitySwitchActivity.this, PermissionUtils.PERMISSION_LOCATION, 0);
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Only the hint bar registers this listener, so a click means entering search: the search
     * toolbar is shown, its field expanded and focused, and browse-mode decorations hidden.
     */
    @Override
    public void onClick(View v) {
        mSearchToolbar.getToolbar().setVisibility(View.VISIBLE);
        searchView.getSearchView().onActionViewExpanded();
        searchView.getEditText().setEnabled(true);
        searchView.getEditText().requestFocus();
        hideSearchHintBar();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Back in search mode restores browse mode and calls initData so the nearby section returns to
     * the front when the keyword is empty; back in browse mode closes the activity without a
     * result.
     */
    private void onBack() {
        if (mSearchToolbar.getToolbar().getVisibility() == View.VISIBLE) {
            searchView.getSearchView().onActionViewCollapsed();
            mSearchToolbar.getToolbar().setVisibility(View.GONE);
            searchView.getEditText().setEnabled(false);
            searchView.getEditText().clearFocus();
            showSearchHintBar();
            initData();
            mAdapter.notifyDataSetChanged();

        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils reports the result as handled, the superclass call is skipped.
        if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        if(mMapHelper != null) {
            mMapHelper.onStop();
        }
        super.onStop();
    }

    @Override
    public void locateResult(LocationMsg result) {
        // Locating stops after the first result. Only the three listed locate types lead to a
        // nearby request with the reported coordinates; any other type goes straight to the
        // no-nearby path with status 2.
        mMapHelper.stopLocate();
        int locateType = result.getLocateType();
        if (locateType == 61 || locateType == 161 || locateType == 66) {
            findNearbyMixCommunity(result.getLongitude(), result.getLatitude());
        }else {
            findNearByMixCommunityNon();
        }
    }

    @Override
    public void onDestroy() {
        // The cache observer is unregistered and locating stopped before the activity goes away,
        // so neither keeps calling back into it.
        if (mNotifier != null) {
            mNotifier.unregister();
        }
        if(mMapHelper != null) {
            mMapHelper.stopLocate();
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        onRelocate();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        mAdapter.setLocateStatus(1);
    }

    /**
     * Called by the notifier registered in initListener for the community cache URI; reloads with
     * the current keyword.
     */
    @Override
    public void onContentDirty(Uri uri) {
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts the header view, so the raw position can be passed; this
        // parameter shadows the position field. Rows whose model has no id are ignored and the
        // activity stays open.
        Object object = mListView.getItemAtPosition(position);
        if (object != null) {
            CommunityModel model = (CommunityModel)object;
            if (model.getId() != null) {
                Intent intent = new Intent();
                intent.putExtra("community", model);
                CommunitySwitchActivity.this.setResult(Activity.RESULT_OK, intent);
                CommunitySwitchActivity.this.finish();
            }
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits is handled like an error, ending with locate status 1.
        switch (state) {
            case QUIT:
                findNearByMixCommunityFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is cast to the nearby-community response type. A non-null DTO becomes the
        // only entry of the nearby section, which is rebuilt at the front of the map as in
        // initData but whatever the keyword, and status 3 is set; a null DTO goes to the status 2
        // path.
        CommunityInfoDTO dto = ((FindNearbyMixCommunityRestResponse) response).getResponse();
        if (dto != null) {
            mCommunities.remove(mKeyNearBy);
            LinkedHashMap<String, List<CommunityModel>> communities = new LinkedHashMap<>();

            mNearByCommunities.clear();

            mNearByCommunities.add(CommunityHelper.wrap(dto));

            communities.put(mKeyNearBy, mNearByCommunities);
            communities.putAll(mCommunities);
            mCommunities.clear();
            mCommunities.putAll(communities);
            mAdapter.setData(mCommunities);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mAdapter.setLocateStatus(3);
        }else {
            findNearByMixCommunityNon();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Any error ends in the failure path with locate status 1.
        findNearByMixCommunityFailed();
        return false;
    }

    /**
     * Used for errors and quits: rebuilds the sections through initData, so the placeholder nearby
     * row stays, re-attaches the adapter and sets status 1.
     */
    private void findNearByMixCommunityFailed(){
        initData();
        mAdapter.setData(mCommunities);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setLocateStatus(1);
    }

    /**
     * Same rebuild as the failure path, but sets status 2, used when location gave no usable type
     * or the server returned no community.
     */
    private void findNearByMixCommunityNon(){
        initData();
        mAdapter.setData(mCommunities);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setLocateStatus(2);
    }

    /**
     * This activity is the request's callback, so the reply arrives in onRestComplete, onRestError
     * or onRestStateChanged.
     */
    private void findNearbyMixCommunity(double longitude, double latitude) {
        FindNearbyMixCommunityCommand cmd = new FindNearbyMixCommunityCommand();
        cmd.setLongitude(longitude);
        cmd.setLatitude(latitude);
        FindNearbyMixCommunityRequest request = new FindNearbyMixCommunityRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * A null fragment is ignored; because the fragment starts the activity, the result is
     * delivered to the fragment's onActivityResult.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        if (fragment == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), CommunitySwitchActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }
}
