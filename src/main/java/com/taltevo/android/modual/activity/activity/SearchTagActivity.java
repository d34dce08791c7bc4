/*
 * Lets the user search activity tags by keyword and returns the chosen tag as JSON. Pressing Enter
 * in the search field, or pulling to refresh, resets the page anchor and sends a SearchTagRequest.
 * onRestComplete rebuilds the list with the typed keyword as its first entry, followed by the
 * server's tags, so the keyword itself can be picked. Tapping an entry with a name sets the result
 * and finishes. onRestStateChanged stops the refresh spinner once a request is done or quits.
 */
package com.taltevo.android.modual.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.adapter.ActivityTagAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.hottag.SearchTagRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.hotTag.HotTagServiceType;
import com.taltevo.rest.hotTag.SearchTagCommand;
import com.taltevo.rest.hotTag.SearchTagResponse;
import com.taltevo.rest.hotTag.SearchTagRestResponse;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

public class SearchTagActivity extends BaseFragmentActivity implements RestCallback,
        View.OnKeyListener, SwipeRefreshLayout.OnRefreshListener, ActivityTagAdapter.OnItemClickListener {

    /**
     * Result extra; holds the chosen TagDTO serialized with GsonHelper.
     */
    public static final String KEY_TAG = "tag";

    public CleanableEditText mEtSearch;
    public FrameLayout mFrameRoot;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    public UiProgress mProgress;
    public ActivityTagAdapter mAdapter;

    /**
     * Backs the adapter directly; each response clears and refills it before notifyDataSetChanged.
     */
    public List<TagDTO> tagDTOs = new ArrayList<>();
    /**
     * Next-page anchor from the server; it is reset to null before each new search, and a null
     * value after a response means there are no more pages.
     */
    public Long mPageAnchor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tag);
        initViews();
        initListeners();
    }

    private void initViews() {
        //init toolbar
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setCustomView(R.layout.layout_search_toolbar);
        }

        mEtSearch = (CleanableEditText) findViewById(R.id.et_search);
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mProgress = new UiProgress(this, null);
        mProgress.attach(mFrameRoot, mSwipeRefreshLayout);
        // Starts in the empty state until the first search is run.
        mProgress.loadingSuccessButEmpty();
        mAdapter = new ActivityTagAdapter(tagDTOs);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initListeners() {
        mEtSearch.setOnKeyListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * The caller gets the tag JSON under KEY_TAG in its onActivityResult for the given request
     * code.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchTagActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemClick(int position, TagDTO tagDTO) {
        // Rejects entries without a name; this includes the keyword entry when a refresh searched
        // with an empty field.
        if (tagDTO == null || Utils.isNullString(tagDTO.getName())) {
            ToastManager.show(this, "invalid tag");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_TAG, GsonHelper.toJson(tagDTO));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKey(View View, int keyCode, KeyEvent event) {
        // Only Enter starts a search; the method always returns false, so the key event is never
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            String keyWord = mEtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                ToastManager.show(this, R.string.public_fragment_search_hint);
                return false;
            }
            mProgress.loading();
            // Cleared so the search starts from the first page rather than continuing an earlier
            // keyword's paging.
            mPageAnchor = null;
            searchHotTag(keyWord);
        }
        return false;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onRefresh() {
        //keep history key word
        mPageAnchor = null;
        // Unlike Enter, a refresh does not reject an empty keyword; it searches with whatever text
        // is present.
        searchHotTag(mEtSearch.getText().toString().trim());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchTagRequest searchTagRequest = (SearchTagRequest) request;
        SearchTagRestResponse searchTagRestResponse = (SearchTagRestResponse) response;
        SearchTagResponse searchTagResponse = searchTagRestResponse.getResponse();
        // Results replace the previous list instead of appending to it.
        tagDTOs.clear();
        // The keyword entry is added at index 0 even when the response body is null.
        TagDTO tagDTO = new TagDTO();
        tagDTO.setName(searchTagRequest.getKeyWord());
        tagDTOs.add(tagDTO);
        if (null != searchTagResponse) {
            mPageAnchor = searchTagResponse.getNextPageAnchor();
            if (searchTagResponse.getTags() != null) {
                tagDTOs.addAll(searchTagResponse.getTags());
            }
            // Turns off load-more once the server returns no next anchor.
            mAdapter.setStopLoadingMore(null == mPageAnchor ? true : false);
        }
        mAdapter.notifyDataSetChanged();
        mProgress.loadingSuccess();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The error page shows only when the list is empty; after any success the list holds at
        // least the keyword entry, so later errors keep the current results on screen.
        if (tagDTOs == null || tagDTOs.size() == 0) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, getString(R.string.retry));
        } else {
            mProgress.loadingSuccess();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Both DONE and QUIT end the request, so each one stops the spinner.
            case DONE:
            case QUIT:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    private void searchHotTag(String keyWord) {
        SearchTagCommand searchTagCommand = new SearchTagCommand();
        searchTagCommand.setKeyword(keyWord);
        // Restricts the search to activity tags and passes the current anchor for paging.
        searchTagCommand.setServiceType(HotTagServiceType.ACTIVITY.getCode());
        searchTagCommand.setPageAnchor(mPageAnchor);
        SearchTagRequest searchTagRequest = new SearchTagRequest(this, searchTagCommand);
        searchTagRequest.setRestCallback(this);
        executeRequest(searchTagRequest.call());
    }
}
