/*
 * Shows the activities the current user has signed up for, as a paged list that refreshes on
 * demand. Rows never come straight from the REST responses: a CursorLoader reads the ACTIVITY
 * cache table, filtered by the list request's api key, and a ChangeNotifier on that URI restarts
 * the loader whenever the cache changes. Paging is driven by mPageAnchor. A null anchor requests
 * the first page, each completed list request stores the next anchor, and scrolling to the last
 * row asks for more only while an anchor is held. Pull-to-refresh, retry, network-blocked retry
 * and a cancelled sign-up all reset the anchor to null. Favorite and unfavorite clicks send
 * separate requests that the list state handling ignores.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.activity.activity.ActivityApplyDetailActivity;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListSignupActivitiesRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListSignupActivitiesCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "displayName" string parameter matches the extra key put by the two-argument actionActivity.
 */
@Router(value={"user-apply/index"}, stringParams = {"displayName"})
public class EnrollOfMineActivity extends BaseFragmentActivity implements
        SwipeRefreshLayout.OnRefreshListener, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, RestCallback,
        ActivityAdapter.OnFavClickListener, ActivityAdapter.OnCancelFavClickListener,
        ActivityAdapter.OnItemClickListener, UiProgress.Callback {

    // Request ids are the only way the shared onRest* callbacks tell the list request apart from
    // the two favorite requests.
    public static final int LIST_SIGNUP_ACTIVITIES = 1000;
    public static final int USE_FAV_REQUEST_ID = 1001;
    public static final int CANCEL_FAV_REQUEST_ID = 1002;

    public UiProgress mProgress;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public FrameLayout mRoot;
    public ChangeNotifier mChangeNotifier;
    public LinearLayoutManager mLinearLayoutManager;
    public RecyclerView mRecyclerView;
    public ActivityAdapter mAdapter;
    // Written in onScrolled and read when scrolling stops, so it holds the last row seen during
    // the most recent scroll.
    public int lastVisibleItem;

    // A null value means "fetch the first page" and also stops the end-of-list loader from asking
    // for more.
    public Long mPageAnchor;


    public static void actionActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EnrollOfMineActivity.class);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String displayName) {
        Intent intent = new Intent();
        intent.setClass(context, EnrollOfMineActivity.class);
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_activities);
        // initViews must run first, because initListeners attaches to the adapter, recycler and
        // refresh layout it creates.
        initViews();
        initListeners();

        // The loader was started in initViews, so cached rows can show while this first network
        // request is still running.
        listSignupActivities();
        if (!Utils.isNullString(mActionBarTitle))
            setTitle(mActionBarTitle);
    }

    @Override
    public void onDestroy() {
        mChangeNotifier.unregister();
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        super.onDestroy();
    }

    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(mOnRecyclerViewScrollListener);
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);

        // Only the ACTIVITY cache URI is watched, which matches the only URI onContentDirty reacts
        // to.
        final Uri[] core = new Uri[]{
                CacheProvider.CacheUri.ACTIVITY,
        };
        mChangeNotifier = new ChangeNotifier(this, core, this).register();
    }

    private void initViews() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRoot = (FrameLayout) findViewById(R.id.root);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no cursor and gets rows only through onLoadFinished.
        mAdapter = new ActivityAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mRoot, mRecyclerView);
        // Starts in the loaded state so cached rows are visible; after that the data observer
        // decides between empty and loaded.
        mProgress.loadingSuccess();
        // Loader id 0 is the same id that onContentDirty restarts.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    /**
     * 报名的活动
     */
    private void listSignupActivities() {
        ListSignupActivitiesCommand cmd = new ListSignupActivitiesCommand();
        cmd.setPageAnchor(mPageAnchor);
        ListSignupActivitiesRequest listSignupActivitiesRequest = new ListSignupActivitiesRequest(this, cmd);
        listSignupActivitiesRequest.setRestCallback(this);
        listSignupActivitiesRequest.setId(LIST_SIGNUP_ACTIVITIES);
        executeRequest(listSignupActivitiesRequest.call());
    }

    // Targets the post id under the ACTIVITY target type, and passes the dto into the request
    // along with the command.
    private void userFavorite(Context context, ActivityDTO dto){
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(dto.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());

        RestRequestBase request = new AddUserFavoriteRequest(context, cmd, dto);
        request.setId(USE_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void cancelUserFavorite(Context context, ActivityDTO dto){

        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(dto.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());

        RestRequestBase request = new CancelFavoriteRequest(context, cmd, dto);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * on recyclerview scroll listener
     */
    public RecyclerView.OnScrollListener mOnRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling has come to rest on the last adapter row. For
            // example, with 21 items and lastVisibleItem 20, 20 + 1 == 21 triggers the check.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                if (mPageAnchor != null) {
                    listSignupActivities();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        }
    };

    // Only onChanged is overridden, so item-range notifications never re-run the empty check.
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            emptyCheck();
        }
    };

    private void emptyCheck() {
        // An item count of 0 or 1 both show the empty page.
        if (mAdapter.getItemCount() <= 1) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂时还没有已报名的活动", null);
        } else {
            mProgress.loadingSuccess();
        }
    }

    // Uses a fresh command with no anchor, so the loader filter stays the same however far paging
    // has gone.
    private String generateApiKey() {
        ListSignupActivitiesCommand cmd = new ListSignupActivitiesCommand();
        ListSignupActivitiesRequest listSignupActivitiesRequest = new ListSignupActivitiesRequest(this, cmd);
        return listSignupActivitiesRequest.getApiKey();
    }

    @Override
    public void onRefresh() {
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The == compares references, so only the same Uri instance as CacheUri.ACTIVITY restarts
        // the loader.
        if (uri == CacheProvider.CacheUri.ACTIVITY) {
            getSupportLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case LIST_SIGNUP_ACTIVITIES:
                mSwipeRefreshLayout.setRefreshing(false);
                // Reads the anchor this request was actually sent with, not the current
                // mPageAnchor, which later calls may have changed.
                ListSignupActivitiesCommand cmd = (ListSignupActivitiesCommand) request.getCommand();
                // The full error page appears only when a first-page load fails with nothing
                // listed. A failed later page keeps the rows already shown and returns false.
                if (cmd.getPageAnchor() == null && mAdapter.getItemCount() == 0) {
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case LIST_SIGNUP_ACTIVITIES:
                mSwipeRefreshLayout.setRefreshing(false);
                // When the response reports no next page, the adapter is told to stop offering
                // more loading.
                mAdapter.setStopLoadingMore(!((ListSignupActivitiesRequest) request).isHasNext());
                // The next end-of-list scroll sends this anchor; if it is null, the scroll
                // listener requests nothing more.
                mPageAnchor = ((ListSignupActivitiesRequest) request).getNextAnchor();
                break;
            default:
                break;
        }
        // Returns true for every request id, including the favorite requests.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (request.getId()) {
            case USE_FAV_REQUEST_ID:
            case CANCEL_FAV_REQUEST_ID:
                break;
            default:
                // For the list request, both DONE and QUIT stop the refresh spinner. QUIT also
                // shows the network-blocked page, but only when the list is empty.
                switch (restState) {
                    case DONE:
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        if (mAdapter.getItemCount() == 0) {
                            mProgress.networkblocked();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                }
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // A retry from the error page always starts again from the first page.
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mPageAnchor = null;
        listSignupActivities();
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {

        // Limits the cached rows to those stored under the list request's api key.
        final String whereClause = "api_key = '" + generateApiKey() + "'";
        return new CursorLoader(this, CacheProvider.CacheUri.ACTIVITY, ActivityCache.PROJECTION, whereClause, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Passing null drops the adapter's reference to the cursor the loader is releasing.
        mAdapter.swapCursor(null);
    }

    @Override
    public void onFavClickListener(int pos, ActivityDTO dto) {
        userFavorite(this, dto);
    }


    @Override
    public void onCancelFavClickListener(int pos, ActivityDTO dto) {
        cancelUserFavorite(this, dto);
    }

    @Override
    public void onItemClick(int position, ActivityDTO dto) {
        ActivityApplyDetailActivity.actionActivity(this, dto);
    }

    // Runs on the main thread because it updates list state that the UI callbacks also use.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelSignUpEvent(CancelSignUpEvent cancelSignUpEvent){
        // A cancelled sign-up reloads from the first page.
        mPageAnchor = null;
        listSignupActivities();
    }
}
