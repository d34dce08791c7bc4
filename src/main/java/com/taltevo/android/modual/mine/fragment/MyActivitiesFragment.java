/*
 * Shows the signed-in user's activities as a pull-to-refresh, paged list, either the ones the user
 * favorited or the ones the user posted, picked by the action type argument. A list request for
 * the current mode is sent over REST, and the request's next page anchor drives paging. The rows
 * come from a CursorLoader over the cached activity table, filtered by that request's api key, and
 * the loader restarts whenever the change notifier reports the activity URI dirty. A UiProgress
 * overlay switches between loading, empty, error and network-blocked states based on the adapter's
 * item count and the request state callbacks. Favorite and cancel-favorite actions send their own
 * requests, whose ids are kept out of the list's state handling.
 */
package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListActivityFavoriteRequest;
import com.taltevo.android.rest.user.ListPostedActivitiesRequest;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.ListPostedActivityByOwnerIdCommand;
import com.taltevo.rest.user.ListUserFavoriteActivityCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

/**
 * Acts as its own REST callback, refresh listener, item click listeners, cache change listener,
 * loader callbacks and progress retry callback, so every event lands in this one instance.
 */
public class MyActivitiesFragment extends BaseFragment implements RestCallback, SwipeRefreshLayout.OnRefreshListener,
        ActivityAdapter.OnItemLongClickListener, ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor>,ActivityAdapter.OnFavClickListener ,ActivityAdapter.OnCancelFavClickListener, UiProgress.Callback{
    /**
     * Request ids that onRestComplete and onRestError switch on, to tell a posted-list response
     * from a favorites-list response.
     */
    public static final int REST_ID_MINE = 1;
    public static final int REST_ID_FAVORITE = 2;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLinearLayoutManager;
    public ActivityAdapter mAdapter;
    /**
     * Paging cursor for the list requests: null asks for the first page, and it is set from each
     * response's next anchor, where null means no more pages.
     */
    public Long mPageAnchor;
    public ChangeNotifier mChangeNotifier;
    public static final String KEY_ACTION_TYPE = "action_type";
    /**
     * Either ACTION_TYPE_FAVORITE or ACTION_TYPE_MINE; it picks the request, the cache filter and
     * whether long-click is enabled.
     */
    public int mActionType = 2;
    public static final int ACTION_TYPE_FAVORITE = 0x01;
    public static final int ACTION_TYPE_MINE = 0x02;
    /**
     * Ids for favorite and cancel-favorite requests; onRestStateChanged returns early for them so
     * they never change the refresh spinner or the empty and blocked views.
     */
    public static final int USE_FAV_REQUEST_ID = 1001;
    public static final int CANCEL_FAV_REQUEST_ID = 1002;
    public FrameLayout mRoot;
    public UiProgress mProgress;

    /**
     * Forwards requests to executeRequest and the progress calls to this fragment; used here only
     * for cancelFavorite from the long-click menu.
     */
    public PostHandler handler;

    /**
     * Last visible adapter position, refreshed on every scroll so the idle-state check can tell
     * whether the end of the list is showing.
     */
    public int lastVisibleItem;

    public static void actionActivity(Context context){
        FragmentLaunch.launch(context, MyActivitiesFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_activities, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument has to be parsed first, because initViews, initListeners, the loader's api
        // key and loadData all branch on mActionType.
        parseArguments();
        prepare();
        initViews();
        initListeners();
        // Started after initViews, because onLoadFinished swaps the cursor into mAdapter, which
        // must already exist.
        getLoaderManager().initLoader(0, null, this);
        loadData();
    }

    private void parseArguments(){
        Bundle args = getArguments();
        // Falls back to ACTION_TYPE_MINE when the key is absent.
        mActionType = args.getInt(KEY_ACTION_TYPE, 0x02);
    }

    private void initViews(){
        mRoot = (FrameLayout) findViewById(R.id.root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ActivityAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);
        mProgress = new UiProgress(getContext(), this);
        // The overlay covers the RecyclerView inside mRoot, so the list is hidden while a loading,
        // empty or error page is shown.
        mProgress.attach(mRoot, mRecyclerView);
        mProgress.loading();
        // For both known modes the empty page replaces the loading state at once; emptyCheck
        // switches to the list once the adapter reports more than one item.
        if (mActionType == 0x01 || mActionType == 0x02) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.not_yet_moment), null);
        }
    }

    private void initListeners(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(mOnRecyclerViewScrollListener);
        // Only the favorites list offers the long-press menu, since its one action is cancel
        // favorite.
        if(mActionType == 0x01){//收藏
            mAdapter.setOnItemLongClickListener(this);
        }
        // Watches the cached activity URI; onContentDirty then restarts the loader, so new cache
        // rows reach the list.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[] { CacheProvider.CacheUri.ACTIVITY }, this).register();
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
    }

    private void prepare(){
        // The adapter routes request execution and progress display back to this fragment; the
        // result, error, cancel and for-result hooks do nothing here.
        handler = new PostHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void cancel(Request request) {

            }

        };
    }

    /**
     * Sends the list request for the current mode using mPageAnchor, so it fetches the first page
     * after a refresh or the next page while scrolling. Any other action type sends nothing.
     */
    private void loadData(){
        switch (mActionType){
            case 0x01://收藏
                ListActivityFavoriteRequest listActivityFavoriteRequest = new ListActivityFavoriteRequest(getActivity(), getListUserFavoriteActivityCommand());
                listActivityFavoriteRequest.setRestCallback(this);
                listActivityFavoriteRequest.setId(REST_ID_FAVORITE);
                executeRequest(listActivityFavoriteRequest.call());
                break;
            case 0x02://我发布的
                ListPostedActivitiesRequest listPostedActivitiesRequest = new ListPostedActivitiesRequest(getActivity(), getListPostedActivityByOwnerIdCommand());
                listPostedActivitiesRequest.setRestCallback(this);
                listPostedActivitiesRequest.setId(REST_ID_MINE);
                executeRequest(listPostedActivitiesRequest.call());
                break;
            default:
                break;
        }
    }

    public RecyclerView.OnScrollListener mOnRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only once scrolling stops on the last item, e.g. with 11 items and
            // lastVisibleItem 10, 10 + 1 == 11; a null anchor means the last page has already
            // arrived.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                if(mPageAnchor != null){
                    loadData();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        }
    };

    @Override
    public void onRefresh() {
        // Clearing the anchor makes the next request fetch the first page again.
        mPageAnchor = null;
        loadData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Rows are not taken from the response here; this only stores the next page anchor, and
        // the rows reach the adapter through the cursor loader.
        ELog.e(Log.VERBOSE, MyActivitiesFragment.class.getName(), "onRestComplete");
        mSwipeRefreshLayout.setRefreshing(false);
        switch (request.getId()){
            case REST_ID_FAVORITE:
                ListActivityFavoriteRequest listActivityFavoriteRequest = (ListActivityFavoriteRequest) request;
                mPageAnchor = listActivityFavoriteRequest.getNextPageAnchor();
                // A null next anchor tells the adapter to stop offering more items.
                mAdapter.setStopLoadingMore(mPageAnchor == null);
                return true;
            case REST_ID_MINE:
                ListPostedActivitiesRequest listPostedActivitiesRequest = (ListPostedActivitiesRequest) request;
                mPageAnchor = listPostedActivitiesRequest.getNextPageAnchor();
                mAdapter.setStopLoadingMore(mPageAnchor == null);
                return true;
        }
        // Favorite and cancel-favorite responses reach here and are reported as not handled.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mSwipeRefreshLayout.setRefreshing(false);
        switch (request.getId()){
            case REST_ID_FAVORITE:
                ListUserFavoriteActivityCommand listUserFavoriteActivityCommand = (ListUserFavoriteActivityCommand) request.getCommand();
                // Shows the full-page error with a retry only when the first page failed and
                // nothing is listed (one item or fewer); returning true marks it handled, and page
                // failures with rows already shown return false.
                if (listUserFavoriteActivityCommand.getPageAnchor() == null && mAdapter.getItemCount() <= 1) {
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
                    return true;
                }
                break;
            case REST_ID_MINE:
                ListPostedActivityByOwnerIdCommand listPostedActivityByOwnerIdCommand = (ListPostedActivityByOwnerIdCommand) request.getCommand();
                if (listPostedActivityByOwnerIdCommand.getPageAnchor() == null && mAdapter.getItemCount() <= 1) {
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
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Favorite toggles must not hide the pull-to-refresh spinner or swap the list's empty or
        // blocked page.
        if (request.getId() == USE_FAV_REQUEST_ID || request.getId() == CANCEL_FAV_REQUEST_ID) return;
        switch (state){
            case DONE:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case QUIT:
                // On QUIT, an empty list shows the network-blocked page and a filled list simply
                // stays visible.
                if (mAdapter.getItemCount() <= 1) {
                    mProgress.networkblocked();
                } else {
                    mProgress.loadingSuccess();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterError() {
        // Retry from the error or network-blocked page repeats the request with the current
        // anchor, which is still null if the first page failed.
        loadData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }

    /**
     * Every full data change, such as a cursor swap, re-runs the empty check.
     */
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            ELog.e(Log.VERBOSE, MyActivitiesFragment.class.getName(), "adapter data observer");
            emptyCheck();
        }
    };

    /**
     * An adapter count of one or less counts as no content and shows the empty page; anything more
     * shows the list.
     */
    private synchronized void emptyCheck() {
        ELog.e(Log.VERBOSE, MyActivitiesFragment.class.getName(), "item count : " + mAdapter.getItemCount());
        if (mAdapter.getItemCount() <= 1) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.not_yet_moment), null);
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onItemLongClick(int position, ActivityDTO activityDTO) {
        showOperationMenu(activityDTO);
    }

    /**
     * Builds a one-item dialog; a null DTO shows nothing. Item 0 sends the cancel-favorite request
     * through the post handler.
     */
    private void showOperationMenu(final ActivityDTO activityDTO){
        if(activityDTO == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_more)
                .setItems(new String[]{getString(R.string.menu_cancel_favorite)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which == 0){//取消收藏
                            handler.cancelFavorite(activityDTO);
                        }
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.swapCursor(null);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Compares by reference to the shared ACTIVITY Uri, not by value; a match re-runs the
        // cache query.
        if(uri == CacheProvider.CacheUri.ACTIVITY){
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        StringBuilder selection = new StringBuilder();
        // The key is quoted into the selection string and no selection arguments are passed.
        selection.append("api_key").append(" = '").append(generateApiKey()).append("'");
        return new CursorLoader(getActivity(), CacheProvider.CacheUri.ACTIVITY, ActivityCache.PROJECTION, selection.toString(), null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.swapCursor(data);
    }

    @Override
    public void onDestroyView() {
        // Undone here because both were registered in initListeners; leaving them would keep
        // calling back into a destroyed view.
        mChangeNotifier.unregister();
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        super.onDestroyView();
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO activityDTO) {
        userFavorite(getActivity(), activityDTO);
    }

    /**
     * Sends an add-favorite command whose target id is the activity's post id and whose type is
     * ACTIVITY, under USE_FAV_REQUEST_ID so state changes skip the list handling. It is queued
     * straight through RestRequestManager, not executeRequest.
     */
    private  void userFavorite(Context context,final ActivityDTO activityDTO) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(activityDTO.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        com.taltevo.android.volley.vendor.RestRequestBase request = new AddUserFavoriteRequest(context, cmd, activityDTO);
        request.setId(USE_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);

    }

    /**
     * Same as userFavorite but with a cancel command and CANCEL_FAV_REQUEST_ID.
     */
    private void cancelUserFavorite(Context context, final ActivityDTO activityDTO){
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(activityDTO.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        com.taltevo.android.volley.vendor.RestRequestBase request = new CancelFavoriteRequest(context,cmd, activityDTO);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void onCancelFavClickListener(int position, ActivityDTO activityDTO) {
        cancelUserFavorite(getActivity(),activityDTO);
    }

    /**
     * Builds a throwaway list request for the current mode only to read its api key; for an
     * unknown mode it returns an empty string.
     */
    private String generateApiKey(){
        String url = "";
        switch (mActionType){
            case ACTION_TYPE_FAVORITE:
                // The command carries the current mPageAnchor, so the key comes from a request
                // with that anchor set.
                ListActivityFavoriteRequest request1 = new ListActivityFavoriteRequest(getActivity(), getListUserFavoriteActivityCommand());
                url = request1.getApiKey();
                break;
            case ACTION_TYPE_MINE:
                ListPostedActivitiesRequest request2 = new ListPostedActivitiesRequest(getActivity(), getListPostedActivityByOwnerIdCommand());
                url = request2.getApiKey();
                break;
            default:
                break;
        }
        return url;
    }

    private ListPostedActivityByOwnerIdCommand getListPostedActivityByOwnerIdCommand(){
        ListPostedActivityByOwnerIdCommand command = new ListPostedActivityByOwnerIdCommand();
        // Owner is the locally stored user id, so the list shows the current user's own posts.
        command.setOwnerUid(LocalPreferences.getUid(getActivity()));
        command.setPageAnchor(mPageAnchor);
        return command;
    }

    private ListUserFavoriteActivityCommand getListUserFavoriteActivityCommand(){
        ListUserFavoriteActivityCommand command = new ListUserFavoriteActivityCommand();
        // The favorites command sets only the page anchor, with no user id.
        command.setPageAnchor(mPageAnchor);
        return command;
    }
}
