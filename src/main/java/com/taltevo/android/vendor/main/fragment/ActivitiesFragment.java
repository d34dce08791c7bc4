/*
 * Shows a pull-to-refresh, paged list of activities for the current scene, with a publish button
 * whose visibility can depend on a server privilege check. Arguments parsed in onCreateView set
 * the scope, category, list style and privilege fields. Those fields shape both the remote list
 * command and the cache query, so they must be read before the views, adapter and loader are set
 * up. Rows reach the adapter only through a CursorLoader on the activity cache, filtered by the
 * api key of the same list command and re-queried whenever the cache URI is reported dirty. REST
 * callbacks, routed by request id, advance the page anchor, stop the refresh spinner and switch
 * the progress overlay between loading, empty, error and success.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.org.CheckOfficalPrivilegeBySceneRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.rest.user.ListNearbyActivitiesBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.VideoSupportType;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneCommand;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;
import com.taltevo.rest.organization.CheckOfficalPrivilegeResponse;
import com.taltevo.rest.organization.OfficialFlag;
import com.taltevo.rest.ui.activity.ListNearbyActivitiesBySceneCommand;
import com.taltevo.rest.ui.user.ActivityLocationScope;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance acts as the refresh listener, the REST callback for all four request ids, the cache
 * change listener, the loader callbacks, the adapter's click listeners, the main page's tab
 * listener and the progress overlay's retry callback.
 */
public class ActivitiesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RestCallback, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>,
        ActivityAdapter.OnItemLongClickListener,
        ActivityAdapter.OnFavClickListener,
        ActivityAdapter.OnCancelFavClickListener,
        StandardMainFragment.OnCurrentPageListener,
        UiProgress.Callback {

    public static final String TAG = ActivitiesFragment.class.getSimpleName();

    public FrameLayout mFrameRoot;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public UiProgress mProgress;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    public FloatingActionButton mFab;

    /**
     * Refreshed on every scroll so the idle-state check can tell whether the last adapter position
     * is on screen.
     */
    public int mLastVisibleItem;
    /**
     * Null asks the server for the first page. After each list response it holds the server's next
     * anchor, and null then means no further page, which also blocks scroll-triggered loading.
     */
    public Long mPageAnchor;
    public ActivityAdapter mAdapter;
    /**
     * The only loader this fragment uses. It is created in initData, reused by initLoader, rebuilt
     * by restartLoader and destroyed in onDestroyView.
     */
    public int mLoaderId = 0;
    public ChangeNotifier mChangeNotifier;

    /**
     * Request ids route callbacks in onRestStateChanged, onRestError and onRestComplete, so each
     * must stay distinct.
     */
    public static final int LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID = 999;
    public static final int USE_FAV_REQUEST_ID = 1000;
    public static final int CANCEL_FAV_REQUEST_ID = 1001;
    public static final int REST_ID_ACCESS_CHECK = 1002;
    /**
     * Set from arguments. A non-null, nonzero value makes the publish button wait for the server
     * privilege check; zero shows it directly.
     */
    public Byte mPublishPrivilege;

    public static final String KEY_SCOPE = "key_scope";
    public static final String KEY_PUBLISH_PRIVILEGE = "key_publish_privilege";
    public static final String KEY_LIST_STYLE = "key_list_style";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_CONTENT_CATEGORY = "key_content_category";
    public static final String KEY_VIDEO_SUPPORT_TYPE = "key_video_support_type";

    /**
     * The NEARBY default holds only when no arguments exist, since parseArguments then reads the
     * scope with getInt, which yields 0 when the key is absent.
     */
    public int mScope = ActivityLocationScope.NEARBY.getCode();
    public Long mCategoryId = null;
    public Byte mListStyle;
    /**
     * True for the top-level page inside the main screen: this adds top padding and registers for
     * repeated tab clicks. Every factory here sets it to false.
     */
    public boolean mIndex = true;
    public ActivityCategoryDTO mActivityCategoryDTO;

    public static final String KEY_INDEX = "key_index";
    /**
     * Passed unchanged to the add-activity screen. parseArguments replaces this default with 0
     * when the argument is absent, because Bundle.getByte returns 0 for a missing key.
     */
    public Byte mVideoSupportType = VideoSupportType.VIDEO_BOTH.getCode();
    /**
     * Holds an ActivityActionData JSON string, of which only the category id is read.
     */
    public static final String KEY_PARAM = "param";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments must be non-null here. Every factory in this class builds a bundle, but
        // only the two actionActivity ones put a display name, so the title is set only for those.
        super.onCreate(savedInstanceState);
        mActionBarTitle = getArguments().getString("displayName");
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_activity, container, false);
        // Arguments are parsed here, before onViewCreated, because initViews and initData depend
        // on the privilege, list style, scope and category fields.
        parseArguments();
        if (mIndex) {
            // On KitKat and later the top padding is status bar height plus action bar height, for
            // example 24 + 56 = 80 px. Earlier versions use only the action bar height, and only
            // when an action bar exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                contentView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight(), 0 , 0);
            } else {
                if (getSupportActionBar() != null) {
                    contentView.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
                }
            }
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded. The
        // matching unregister is in onDestroyView.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: listeners need the views, the adapter and loader need the parsed fields,
        // and the first remote page is requested only once everything that handles its callbacks
        // exists.
        initViews();

        initListeners();

        initData();

        loadDataFromRemote();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent newPostEvent){
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    /**
     * init views
     */
    private void initViews(){
        // The progress overlay sits in the root frame over the swipe layout and starts in the
        // loading state. That state is cleared later by emptyCheck, the adapter observer or the
        // REST callbacks.
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFrameRoot, mSwipeRefreshLayout);
        mProgress.loading();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // A wider-than-tall display uses a three-column grid. GridLayoutManager extends
        // LinearLayoutManager, so both fit mLayoutManager and support the visible-position queries
        // used for paging and tab clicks.
        if( DensityUtils.displayWidth(getContext())>DensityUtils.displayHeight(getContext())){
            //水平显示
            mLayoutManager = new GridLayoutManager(getContext(), 3);
        }else{
            //纵向显示
            mLayoutManager = new LinearLayoutManager(getContext());
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mFab = (FloatingActionButton) findViewById(R.id.fab);
        // Hidden without animation until configCreatePrivilege decides visibility.
        mFab.hide(false);

        // When the privilege check is needed but the user is not logged in,
        // officialActivityAccessCheck returns early and the button stays hidden.
        if (mPublishPrivilege != null && mPublishPrivilege != 0) {
            officialActivityAccessCheck();
        } else {
            configCreatePrivilege(true);
        }

    }

    /**
     * true to show，false to hide
     */
    private void configCreatePrivilege(final boolean canCreate){
        // Both branches act 300 ms later on a new Handler and skip the change if the host activity
        // is gone or finishing by then. Showing uses an animation; hiding does not.
        if (canCreate) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        mFab.show(true);
                        mFab.setShowAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.show_from_bottom));
                    }
                }
            },300);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        mFab.hide(false);
                    }
                }
            },300);
        }
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The cursor comes from the api-key query built in onCreateLoader.
        mAdapter.changeCursor(data);
    }

    /**
     * init listeners
     */
    private void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops on the last position, no refresh is
                // running and a next anchor exists. For example, with 20 items and
                // mLastVisibleItem 19, 19 + 1 == 20 triggers a load. The anchor is not reset, so
                // the request continues from the stored page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem + 1 == mAdapter.getItemCount() &&
                        !mSwipeRefreshLayout.isRefreshing() && mPageAnchor != null) {
                    loadDataFromRemote();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        mFab.setOnClickListener(mMildClickListener);

        //首页一级，
        if(mIndex && getActivity() instanceof MainActivity){
            MainActivity rootActivity = (MainActivity)getActivity();
            StandardMainFragment standardMainFragment = rootActivity.getMainFragment();
            if(standardMainFragment != null){
                standardMainFragment.registOnCurrentPageListener(this,this);
            }else{
                ELog.e(TAG,"getActivity.getMainFragment null");
            }
        }

    }

    /**
     * init data
     */
    private void initData() {
        // The adapter starts without a cursor and is filled when onLoadFinished runs. The observer
        // clears the loading overlay once more than one item exists. The ChangeNotifier calls
        // onContentDirty for changes to the activity cache URI and is unregistered in
        // onDestroyView.
        mAdapter = new ActivityAdapter(getActivity(), null);
        mAdapter.setListStyle(mListStyle);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnFavClickListener(this);
        mAdapter.setOnCancelFavClickListener(this);
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        getLoaderManager().initLoader(mLoaderId, null, this);
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[] { CacheProvider.CacheUri.ACTIVITY }, this).register();
    }

    /**
     * load data from remote.
     */
    private void loadDataFromRemote() {
        listNearbyActivitiesBySceneRequest();
    }

    /**
     * Used by pull-to-refresh, the retry callbacks and tab re-clicks. Clearing the anchor makes
     * the next request fetch page one.
     */
    private void loadFirstPageFromRemote() {
        mPageAnchor = null;
        loadDataFromRemote();
    }

    private void emptyCheck() {
        // Skipped when the fragment is detached, since a response can arrive after the view is
        // gone. An item count of 1 or less is treated as empty here and in the other state checks.
        if (isAdded()) {
            if (mAdapter.getItemCount() <= 1) {
                mProgress.loadingSuccessButEmpty();
            }else {
                mProgress.loadingSuccess();
            }
        }
    }

    /**
     * Category and content category ids are sent only when non-null and nonzero; the tag is always
     * null. generateApiKey builds the same command, so the loader's api_key filter matches this
     * request's key only while both stay identical.
     */
    private void listNearbyActivitiesBySceneRequest(){
        ListNearbyActivitiesBySceneCommand cmd = new ListNearbyActivitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(mPageAnchor);
        cmd.setTag(null);
        cmd.setScope((byte)mScope);
        if (mCategoryId != null && 0L != mCategoryId) {
            cmd.setCategoryId(mCategoryId);
        }

        if (mActivityCategoryDTO != null && mActivityCategoryDTO.getId() != 0L) {
            cmd.setContentCategoryId(mActivityCategoryDTO.getId());
        }

        ListNearbyActivitiesBySceneRequest request = new ListNearbyActivitiesBySceneRequest(getActivity(), cmd);
        request.setId(LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The favorite targets the activity's post id, and the DTO is handed to the request as well.
     * On success onRestComplete reloads from page one.
     */
    private void userFavorite(Context context, ActivityDTO dto) {
        AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
        cmd.setTargetId(dto.getPostId());
        cmd.setTargetType(UserFavoriteTargetType.ACTIVITY.getCode());
        AddUserFavoriteRequest useFavoriteRequest = new AddUserFavoriteRequest(context, cmd, dto);
        useFavoriteRequest.setId(USE_FAV_REQUEST_ID);
        useFavoriteRequest.setRestCallback(this);
        executeRequest(useFavoriteRequest.call());
    }

    /**
     *取消收藏
     */
    private void cancelUserFavorite(Context context, Long postId, String targetType) {
        CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
        cmd.setTargetId(postId);
        cmd.setTargetType(targetType);
        CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, null);
        request.setId(CANCEL_FAV_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The key is placed directly into a quoted selection with no selection arguments, e.g. key
        // K gives "api_key = 'K'". It is computed when the loader is created, using the anchor and
        // category fields as they are at that moment.
        String selection = "api_key" + " " + "=" + " " + "'" + generateApiKey() + "'";
        return new CursorLoader(getContext(),
                CacheProvider.CacheUri.ACTIVITY,
                ActivityCache.PROJECTION,
                selection,
                null,
                null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor when the loader resets its data.
        mAdapter.changeCursor(null);
    }

    private String generateApiKey() {
        ListNearbyActivitiesBySceneCommand cmd = new ListNearbyActivitiesBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setPageAnchor(mPageAnchor);
        cmd.setTag(null);
        cmd.setScope((byte)mScope);
        if (mCategoryId != null && 0L != mCategoryId) {
            cmd.setCategoryId(mCategoryId);
        }

        if (mActivityCategoryDTO != null && mActivityCategoryDTO.getId() != 0L) {
            cmd.setContentCategoryId(mActivityCategoryDTO.getId());
        }
        return new ListNearbyActivitiesBySceneRequest(getActivity(), cmd).getApiKey();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The URI is compared by reference, not with equals. A started loader is forced to
        // re-query with its existing selection. Otherwise restartLoader calls onCreateLoader
        // again, recomputing the api key from current fields.
        if (uri == CacheProvider.CacheUri.ACTIVITY && isAdded()) {
            if (getLoaderManager().getLoader(mLoaderId) != null && getLoaderManager().getLoader(mLoaderId).isStarted()) {
                getLoaderManager().getLoader(mLoaderId).forceLoad();
            }else {
                getLoaderManager().restartLoader(mLoaderId, null, this);
            }
        }
    }

    @Override
    public void onItemLongClick(int position, ActivityDTO dto) {
        // Opens the detail screen with the activity passed as JSON.
        ActivityDetailActivity.actionActivity(getContext(),GsonHelper.toJson(dto));
    }

    @Override
    public void onFavClickListener(int position, ActivityDTO dto) {
        userFavorite(getContext(), dto);
    }

    @Override
    public void onCancelFavClickListener(int position, ActivityDTO dto) {
        // Targets the same post id and ACTIVITY target type that userFavorite sends.
        cancelUserFavorite(getContext(), dto.getPostId(), UserFavoriteTargetType.ACTIVITY.getCode());
    }

    @Override
    public void onRefresh() {
        loadFirstPageFromRemote();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the list request's state changes are handled. DONE just stops the spinner; QUIT
        // also shows the network-blocked page when the list is empty, or success otherwise.
        switch (request.getId()) {
            case LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID:
                switch (state){
                    case DONE:
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        if (mAdapter.getItemCount() <= 1) {
                            mProgress.networkblocked();
                        } else {
                            mProgress.loadingSuccess();
                        }
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Applies to every request id, including favorites and the access check. It returns true
        // only when the list is empty and the error page with a retry button was shown, and false
        // when detached or when rows are already visible.
        if (!isAdded()) return false;

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mAdapter != null && mAdapter.getItemCount() <= 1) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true for every request id.
        switch (request.getId()) {
            case LIST_NEAR_BY_ACTIVITIES_BY_SCENE_REQUEST_ID:

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                ListNearbyActivitiesBySceneRequest listNearbyActivitiesBySceneRequest = (ListNearbyActivitiesBySceneRequest) request;
                // An empty response detaches the cursor and lets emptyCheck pick the empty page.
                // Any other response only clears the overlay, because the rows themselves arrive
                // through the loader.
                if (listNearbyActivitiesBySceneRequest.isEmpty()) {
                    mAdapter.changeCursor(null);
                    emptyCheck();
                }else {
                    mProgress.loadingSuccess();
                }
                mPageAnchor = listNearbyActivitiesBySceneRequest.getNextAnchor();
                // Tells the adapter to stop offering more pages once the server gives no next
                // anchor.
                mAdapter.setStopLoadingMore(mPageAnchor == null);
                break;
            case USE_FAV_REQUEST_ID:
                // initLoader with an existing id reuses that loader rather than rebuilding it. The
                // list is then refetched from page one so favorite state is refreshed.
                getLoaderManager().initLoader(mLoaderId, null, this);
                mPageAnchor = null;
                loadDataFromRemote();
                break;
            case CANCEL_FAV_REQUEST_ID:
                getLoaderManager().initLoader(mLoaderId, null, this);
                mPageAnchor = null;
                loadDataFromRemote();
                break;
            case REST_ID_ACCESS_CHECK:
                CheckOfficalPrivilegeResponse checkOfficalPrivilegeResponse = ((CheckOfficalPrivilegeBySceneRestResponse) response).getResponse();
                // The button is shown only when the response and its official flag are both
                // present and the flag equals YES. Any null hides it.
                configCreatePrivilege(checkOfficalPrivilegeResponse != null &&
                        checkOfficalPrivilegeResponse.getOfficialFlag() != null &&
                        (OfficialFlag.YES.getCode() == checkOfficalPrivilegeResponse.getOfficialFlag()));
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadFirstPageFromRemote();
    }

    @Override
    public void todoAfterError() {
        loadFirstPageFromRemote();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void onDestroyView() {

        // Undoes every registration made in onCreateView and initData. The loader is destroyed so
        // the next onViewCreated creates it again through initData.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        if (mAdapter!=null) {
            mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        }

        EventBus.getDefault().unregister(this);

        getLoaderManager().destroyLoader(mLoaderId);

        super.onDestroyView();
    }

    /**
     * 已在顶部时刷新列表，否则滚动回顶部
     */
    @Override
    public void onCurrentPageClick() {
        // At the top means position 0 is fully visible and its view exists.
        boolean isTopOfLayoutManager =
                mLayoutManager!=null
                        && mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                        && mLayoutManager.findViewByPosition(0)!=null;

        if(isTopOfLayoutManager){
                // Returns without refreshing when the progress overlay reports state 1.
                if ((mProgress.getProgress() == 1)) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(true);
                loadFirstPageFromRemote();

        }else if(mLayoutManager!=null && mLayoutManager.getChildCount()>0){
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Only ever moves the overlay to success. Empty and error pages are chosen by emptyCheck and
     * the REST callbacks.
     */
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (isAdded()) {
                if (mAdapter.getItemCount() > 1) {
                    mProgress.loadingSuccess();
                }
            }
        }
    };

    public MildClickListener mMildClickListener= new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.fab:
                    // Opening the add screen requires the AUTH check to pass. The scope, both
                    // category values, video support type and ACTIVITY module type are passed to
                    // it.
                    if (AccessController.verify(getActivity(), Access.AUTH)) {
                        AddActivityActivity.actionActivity(getContext(), mScope, false, mCategoryId, mActivityCategoryDTO, mVideoSupportType, ForumModuleType.ACTIVITY.getCode());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Launches a standalone, non-indexed page. The forum id is stored as the category id only when
     * non-null, and no content category is passed.
     */
    public static void actionActivity(Context context, String displayName, int scope, Long forumId) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putInt(KEY_SCOPE, scope);
        if (forumId != null) {
            args.putLong(KEY_CATEGORY_ID, forumId);
        }
        args.putBoolean(KEY_INDEX, false);

        FragmentLaunch.launch(context, ActivitiesFragment.class.getName(), args);
    }

    /**
     * Sets no display name, so onCreate leaves the title unset. Only the category id inside param
     * is used.
     */
    public static ActivitiesFragment newInstance(String param) {
        ActivitiesFragment fragment = new ActivitiesFragment();

        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, false);
        args.putString(KEY_PARAM, param);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Copies each non-null field of data into its key; live privilege is stored under the video
     * support key. The category DTO travels as JSON and is parsed back in parseArguments.
     */
    public static ActivitiesFragment newInstance(ActivityActionData data, ActivityCategoryDTO dto) {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, false);
        if(data != null){
            if (data.getScope() != null) {
                args.putInt(KEY_SCOPE, data.getScope());
            }
            if (data.getCategoryId() != null) {
                args.putLong(KEY_CATEGORY_ID, data.getCategoryId());
            }
            if (data.getListStyle() != null) {
                args.putByte(KEY_LIST_STYLE, data.getListStyle());
            }
            if (data.getPublishPrivilege() != null) {
                args.putByte(KEY_PUBLISH_PRIVILEGE, data.getPublishPrivilege());
            }
            if (data.getLivePrivilege() != null) {
                args.putByte(KEY_VIDEO_SUPPORT_TYPE, data.getLivePrivilege());
            }
        }
        if (dto != null) {
            args.putString(KEY_CONTENT_CATEGORY, GsonHelper.toJson(dto));
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same fields as the two-argument newInstance, plus a display name, but without a content
     * category.
     */
    public static void actionActivity(Context context, String displayName, ActivityActionData data) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putBoolean(KEY_INDEX, false);
        if(data != null){
            if (data.getPublishPrivilege() != null) {
                args.putByte(KEY_PUBLISH_PRIVILEGE, data.getPublishPrivilege());
            }
            if (data.getLivePrivilege() != null) {
                args.putByte(KEY_VIDEO_SUPPORT_TYPE, data.getLivePrivilege());
            }
            if (data.getListStyle() != null) {
                args.putByte(KEY_LIST_STYLE, data.getListStyle());
            }
            if (data.getScope() != null) {
                args.putInt(KEY_SCOPE, data.getScope());
            }
            if (data.getCategoryId() != null) {
                args.putLong(KEY_CATEGORY_ID, data.getCategoryId());
            }
        }

        FragmentLaunch.launch(context, ActivitiesFragment.class.getName(), args);
    }

    private void parseArguments() {
        if (getArguments() != null) {
            // Missing keys fall back to defaults: index true, the default title, category 0, and 0
            // for scope and every byte field. A category id of 0 is later treated as no category.
            mIndex = getArguments().getBoolean(KEY_INDEX, true);
            mActionBarTitle = getArguments().getString("displayName",getString(R.string.combo_activities));
            mCategoryId = getArguments().getLong(KEY_CATEGORY_ID, 0);
            mScope = getArguments().getInt(KEY_SCOPE);
            mPublishPrivilege = getArguments().getByte(KEY_PUBLISH_PRIVILEGE);
            mListStyle = getArguments().getByte(KEY_LIST_STYLE);
            mVideoSupportType = getArguments().getByte(KEY_VIDEO_SUPPORT_TYPE);
            String json = getArguments().getString(KEY_CONTENT_CATEGORY);
            if (!Utils.isNullString(json)) {
                mActivityCategoryDTO = GsonHelper.fromJson(json, ActivityCategoryDTO.class);
            }
            String param = getArguments().getString(KEY_PARAM, "");
            // When a param JSON is present, its category id replaces the one read from
            // KEY_CATEGORY_ID, even when that value is null.
            if (!TextUtils.isEmpty(param)) {
                ActivityActionData data = GsonHelper.fromJson(param, ActivityActionData.class);
                if (StaticUtils.isDebuggable()) {
                    mCategoryId = data.getCategoryId();
                } else {
                    if (data != null) {
                        mCategoryId = data.getCategoryId();
                    }
                }
            }
        }
    }


    private void officialActivityAccessCheck() {
        // Runs only for a logged-in user. The category id is sent only when nonzero, and the
        // result reaches configCreatePrivilege through onRestComplete.
        if (!LocalPreferences.isLoggedIn(getActivity())) {
            return;
        }
        CheckOfficalPrivilegeBySceneCommand cmd = new CheckOfficalPrivilegeBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        if(mCategoryId != null && 0L != mCategoryId){
            cmd.setCategoryId(mCategoryId);
        }
        CheckOfficalPrivilegeBySceneRequest request = new CheckOfficalPrivilegeBySceneRequest(getActivity(), cmd);
        request.setId(REST_ID_ACCESS_CHECK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

}
