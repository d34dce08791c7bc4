/*
 * Lists the attachments of one activity in a pull-to-refresh RecyclerView, paging with an anchor
 * returned by the server. The list is either seeded from a response passed in as JSON or fetched
 * through ActivityRequestManager, which reports back to this screen's RestCallback methods.
 * mPageAnchor is null for the first page. Refresh resets it, onRestComplete clears the list when
 * the finished request carried no anchor, and each response's next anchor sets the next request
 * and decides mHasMore. Scrolling to the last item while idle loads the next page, and isRunning,
 * kept by onRestStateChanged, blocks a second load while one is running.
 */
package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.ActivityRequestManager;
import com.taltevo.android.modual.activity.adapter.ActivityAttachmentsAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.activity.ListActivityAttachmentsRequest;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityAttachmentDTO;
import com.taltevo.rest.activity.ListActivityAttachmentsCommand;
import com.taltevo.rest.activity.ListActivityAttachmentsResponse;
import com.taltevo.rest.activity.ListActivityAttachmentsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ActivityAttachmentsActivity extends BaseFragmentActivity implements RestCallback,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY_ACTIVITY_ID = "activityId";
    /**
     * Optional extra carrying a ListActivityAttachmentsResponse as JSON. When it parses, no first
     * request is made.
     */
    public static final String KEY_ATTACHMENTS_RESPONSE_JSON = "attachments_response_json";
    //view
    public ZlSwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public UiProgress mUiProgress;

    //data
    public List<ActivityAttachmentDTO> mAttachments = new ArrayList<ActivityAttachmentDTO>();
    public Long mActivityId;
    public ListActivityAttachmentsResponse mListActivityAttachmentsResponse;
    public ActivityRequestManager mActivityRequestManager;

    /**
     * Anchor for the next page request; null asks for the first page.
     */
    public Long mPageAnchor;
    /**
     * True while the last response carried a next anchor.
     */
    public boolean mHasMore;

    public LinearLayoutManager mLinearLayoutManager;
    public ActivityAttachmentsAdapter mAdapter;
    /**
     * True while a list request is running, as set by onRestStateChanged.
     */
    public boolean isRunning;

    /**
     * Router entry that reads the activity id and display name from the bundle and opens the
     * screen without a seeded response.
     */
    @Router(value = "activity/attachment", longParams = KEY_ACTIVITY_ID, stringParams = "displayName")
    public static void actionActivity(Context context, Bundle parameter) {
        actionActivity(context, parameter.getLong(KEY_ACTIVITY_ID), parameter.getString("displayName"));
    }

    public static void actionActivity(Context context, Long activityId, String displayName) {
        actionActivity(context, activityId, "", displayName);
    }

    public static void actionActivity(Context context, Long activityId, String responseJson, String displayName) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityAttachmentsActivity.class);
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        intent.putExtra(KEY_ATTACHMENTS_RESPONSE_JSON, responseJson);
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Position of the last visible row, refreshed on every scroll so the idle check below
            // has a current value.
            public int lastVisibleItem = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the final adapter position visible and
                // no request is already running. For example, with 20 items, position 19 gives 19
                // + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isRunning && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // A pull-to-refresh in progress takes precedence, since it restarts from the
                    // first page.
                    if (mHasMore && !mSwipeRefreshLayout.isRefreshing()) {
                        mActivityRequestManager.listActivityAttachments(mActivityId, mPageAnchor, ActivityAttachmentsActivity.this);
                    }
                }
            }
        });
    }

    private void initViews() {
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSwipeRefreshLayout.setScrollableChild(mRecyclerView);

        // Shows a loading state over the container until a response or error arrives.
        mUiProgress = new UiProgress(this, null);
        mUiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
        mUiProgress.loading();

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.layer_list_divider_with_margin_xl_c107), false));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ActivityAttachmentsAdapter(this, mAttachments);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, so mActivityId is never null here. Below, 0 is
        // treated as no usable id.
        mActivityId = intent.getLongExtra(KEY_ACTIVITY_ID, 0);
        String attachmentsResponseJson = intent.getStringExtra(KEY_ATTACHMENTS_RESPONSE_JSON);
        if (!Utils.isNullString(attachmentsResponseJson)) {
            try {
                mListActivityAttachmentsResponse = GsonHelper.fromJson(attachmentsResponseJson, ListActivityAttachmentsResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachments);
        parseArguments();
        initViews();
        initListeners();
        mActivityRequestManager = new ActivityRequestManager(this);
        if (mListActivityAttachmentsResponse != null) {
            // Paging continues from the seeded response's next anchor.
            mPageAnchor = mListActivityAttachmentsResponse.getNextPageAnchor();
            // The passed response's attachment list may be null, so it is checked here as on the
            // network path.
            if (mListActivityAttachmentsResponse.getAttachments() != null) {
                mAttachments.addAll(mListActivityAttachmentsResponse.getAttachments());
            }
            mAdapter.notifyDataSetChanged();
            if (CollectionUtils.isNotEmpty(mAttachments)) {
                mUiProgress.loadingSuccess();
            } else {
                mUiProgress.loadingSuccessButEmpty();
            }
            // Without a positive activity id there is nothing to request, so refresh and load-more
            // are both turned off and the seeded list is final.
            if (mActivityId != null && mActivityId > 0) {
                mHasMore = (mPageAnchor != null);
                mAdapter.setStopLoadingMore(!mHasMore);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setStopLoadingMore(true);
            }
        } else {
            // With no seeded response, this fetches the first page, since mPageAnchor is still
            // null.
            mActivityRequestManager.listActivityAttachments(mActivityId, mPageAnchor, this);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the anchor makes the request a first-page load, and onRestComplete then
        // replaces the list instead of appending.
        mPageAnchor = null;
        mActivityRequestManager.listActivityAttachments(mActivityId, mPageAnchor, this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Both casts rely on this callback being passed only to listActivityAttachments.
        ListActivityAttachmentsResponse listActivityAttachmentsResponse = ((ListActivityAttachmentsRestResponse) response).getResponse();
        ListActivityAttachmentsCommand command = (ListActivityAttachmentsCommand) ((ListActivityAttachmentsRequest) request).getCommand();
        // A request without an anchor was a first page or a refresh, so earlier rows are dropped.
        // Paged requests append.
        if (command.getPageAnchor() == null) {
            mAttachments.clear();
        }

        // A null response or list leaves the anchor unchanged.
        if (listActivityAttachmentsResponse != null && listActivityAttachmentsResponse.getAttachments() != null) {
            mPageAnchor = listActivityAttachmentsResponse.getNextPageAnchor();
            mAttachments.addAll(listActivityAttachmentsResponse.getAttachments());
            mAdapter.notifyDataSetChanged();
        }

        if (mAttachments.size() == 0) {
            mUiProgress.loadingSuccessButEmpty();
        } else {
            mUiProgress.loadingSuccess();
        }
        // mHasMore follows whatever anchor is now held. For example, a response with a null next
        // anchor ends paging.
        mHasMore = (mPageAnchor != null);
        mAdapter.setStopLoadingMore(!mHasMore);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Switches the progress view to its error state.
        mUiProgress.error();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Guards the scroll listener against starting a second page load.
                isRunning = true;
                break;
            case DONE:
                isRunning = false;
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case QUIT:
                isRunning = false;
                mSwipeRefreshLayout.setRefreshing(false);
                // When a request quits with nothing listed, the empty view shows whether the
                // device is offline or the list is simply empty.
                if (mAttachments.size() == 0) {
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        mUiProgress.networkNo();
                    } else {
                        mUiProgress.loadingSuccessButEmpty();
                    }
                }
                break;
            default:
                break;
        }
    }
}
