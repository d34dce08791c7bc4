/*
 * Shows a paged list of news items for the current scene and a category, with pull-to-refresh and
 * load-more paging. onCreate reads the arguments, and onCreateView then builds the views, creates
 * the NewsHandler, adapter and cursor loader, and requests the first page. The rows come from a
 * CursorLoader over the news cache, which is restarted whenever that cache URI is reported dirty.
 * mPageAnchor, mHasNext and the LoadingFooter state together decide when another page may be
 * requested. In index mode a toolbar is added with an address title, an alert menu item and a QR
 * scan action.
 */
package com.taltevo.android.vendor.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.android.vendor.modual.newsfeed.NewsHandler;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashAdapter;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.Widget;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

/**
 * Acts as the listener for its own list, loader, refresh, toolbar, cache notifier and
 * address/community callbacks, so the instance is handed to many registries and must be removed
 * from them in onDestroy.
 */
public class NewsFlashListFragment extends BaseFragment implements ChangeNotifier.ContentListener, SwipeRefreshLayout.OnRefreshListener,
        LoaderManager.LoaderCallbacks<Cursor>, AbsListView.OnScrollListener, StandardMainFragment.OnCurrentPageListener,
        StandardMainFragment.OnCurrentPageSelectedListener, CommunityHelper.OnCommunityChangedListener,
        AddressHelper.OnAddressChangedListener, Toolbar.OnMenuItemClickListener {

    public static final String TAG = NewsFlashListFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back by parseArguments.
     */
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_PARAM = "param";
    /**
     * Zero delay for MSG_NEW_HINT; the message is still queued, so several dirty notifications in
     * a row collapse into one alert update.
     */
    public static final int DELAY_MSG = 0;

    public UiProgress mProgress;
    /**
     * A null anchor means the first page; after each list response it is replaced by the
     * response's next anchor.
     */
    public Long mPageAnchor = null;
    public boolean mHasNext = true;
    /**
     * True from a touch scroll until the list settles to idle; onScroll loads more only while this
     * is set, so programmatic scrolls never trigger paging.
     */
    public boolean mIsUserOperation = false;
    /**
     * First visible position last reported by onScroll; 0 is treated as the list being at the top.
     */
    public int mPreviousVisibleItem;

    public ListView mListView;
    public NewsFlashAdapter mAdapter;
    public LoadingFooter mLoadingFooter;

    public SwipeRefreshLayout mSwipeRefreshLayout;

    public ChangeNotifier mObserver;
    public NewsHandler mNewsHandler;

    /**
     * The tag is passed to listNews and also used in the loader's selection, so both sides must
     * use the same value or the list stays empty.
     */
    public String mCacheTag = Widget.NEWS_FLASH.getCode();

    /**
     * Index mode, from KEY_INDEX; it decides whether the toolbar, title and alert views are built,
     * and every later use of them is null-guarded.
     */
    public boolean mIndex = false;

    public FrameLayout mTopLayout;

    /**
     * Casts the clicked row to News and opens its detail screen by newsToken.
     */
    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            News news = (News) mListView.getItemAtPosition(position);
            NewsInDetailActivity.actionActivity(getContext(), news.newsToken);
        }
    };

    public View mTitleView;
    public ChangeNotifier mChangeNotifier;
    public RequestHandler.OnRequestForResultListener mRequestForResultListener;
    public Toolbar mToolbar;
    public TextView mTvTitle;
    public Handler mHandler = new Handler();
    public SharedPreferences sharedPreferences;
    /**
     * Refreshes the address title when the stored user system info preference changes.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                              String key) {
            if ("pref_key_user_system_info".equals(key)) {
                updateAddress();
            }
        }
    };
    /**
     * Runs emptyCheck on every adapter data change so the progress view follows the row count.
     */
    public DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            emptyCheck();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    /**
     * A click on the title opens the address switcher only when location permission is held;
     * otherwise a dialog explains why and asks for it with request code 1, which
     * onRequestPermissionsResult handles.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_title) {
                if (PermissionUtils.hasPermissionForLocation(getContext())) {
                    AddressSwitchUtils.actionAddressSwitch(NewsFlashListFragment.this);
                } else {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.address_community_request_permission_title)
                            .setMessage(R.string.address_community_request_permission_message)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> requestPermissions(PermissionUtils.PERMISSION_LOCATION, 1))
                            .create()
                            .show();
                }

            }
        }
    };

    public static final int MSG_NEW_HINT = 2;
    /**
     * Handles only MSG_NEW_HINT, turning queued dirty notifications into one toolbar alert update.
     */
    @SuppressLint("HandlerLeak")
    public Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEW_HINT) {
                updateAlerts();
            }
        }
    };

    public NewsFlashListFragment() {

    }

    /**
     * Records launchpad type 2 whenever this page becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    /**
     * Builds the same command as loadData and returns its API key, which the loader uses to match
     * cache rows. It reads mPageAnchor as it is when the loader is created.
     */
    private String apiKey() {
        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageAnchor(mPageAnchor);

        ListNewsBySceneRequest request =
                new ListNewsBySceneRequest(getContext(), cmd);
        return request.getApiKey();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initData needs the list and refresh views from initViews, and
        // initListeners needs the title and toolbar views that initViews creates in index mode.
        View root = inflater.inflate(R.layout.activity_news_list, container, false);
        initViews(root);
        initData();
        initListeners();
        return root;

    }

    private void initViews(View root) {
        mTopLayout = (FrameLayout) root.findViewById(R.id.top_layout);
        // Only in index mode is the custom title view put into the toolbar, and the toolbar is
        // shown.
        if(mIndex){
            mTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opaque_navigator_title, null);
            mTvTitle = (TextView) mTitleView.findViewById(R.id.tv_title);
            updateAddress();

            mToolbar = (Toolbar) root.findViewById(R.id.tool_bar);
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitle("");
            mToolbar.addView(mTitleView);
            mToolbar.inflateMenu(R.menu.menu_main);//设置右上角的填充菜单
            // The search action is hidden here, and the QR action is given the scan icon.
            mToolbar.getMenu().findItem(R.id.menu_action_search).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
            // From KitKat on, the root is padded by the status bar height so the toolbar sits
            // below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                root.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            updateAlerts();
        }

        mListView = (ListView) root.findViewById(R.id.list_shots);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The progress view wraps the refresh layout and starts in its loading state until
        // emptyCheck or an error replaces it.
        mProgress = new UiProgress(getContext(), null);
        mProgress.attach(mTopLayout, mSwipeRefreshLayout );
        mProgress.loading();
    }

    private void initData() {
        // prepare must run first, because loadFirstPageAndScrollToTop below calls loadData, which
        // uses mNewsHandler.
        prepare();
        mAdapter = new NewsFlashAdapter(getActivity(), mListView);
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mLoadingFooter = new LoadingFooter(getContext());
        // The footer is added before setAdapter so it is part of the list from the start; it
        // counts toward totalItemCount in onScroll.
        mListView.addFooterView(mLoadingFooter.getView());
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(mOnMildItemClickListener);

        mListView.setOnScrollListener(this);
        // Loader id 0 on the activity's loader manager; onContentDirty restarts the same id.
        getActivity().getSupportLoaderManager().initLoader(0, null, this);

        loadFirstPageAndScrollToTop();
    }

    private void initListeners() {
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        if (mTvTitle != null)
            mTvTitle.setOnClickListener(mMildClickListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);
        if (mToolbar != null) {
            mToolbar.setOnMenuItemClickListener(this);
        }
        // register content change observer
        mObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.CONTENT_NEWS_CACHE, CacheProvider.CacheUri.SESSION_STORE}, this).register();
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            StandardMainFragment mainFragment = mainActivity.getMainFragment();
            if (mainFragment != null) {
                //当点击底部首页导航栏时，如果该fragment没被替换过前提下判断需不需要滚动到顶部
                mainFragment.registOnCurrentPageListener(this, this);
                mainFragment.registerOnCurrentPageSelectedListener(this, this);
            } else {
                ELog.e(TAG, "getActivity.getMainFragment null");
            }
        }
    }

    /**
     * True when the first visible row last seen by onScroll is position 0.
     */
    private boolean isPageAlreadyTop() {
        return mPreviousVisibleItem == 0;
    }

    /**
     * Skipped while the footer shows Loading, so the empty state is not shown in the middle of a
     * request. Otherwise it shows success when the adapter has rows, and success-but-empty when it
     * does not.
     */
    private void emptyCheck() {
        if (isFinishing()) {
            return;
        }

        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if (mAdapter != null && mAdapter.getCount() > 0) {
            mProgress.loadingSuccess();

        } else {
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * Requests a page only when the footer is Idle, so Loading, TheEnd and Error all block a new
     * request until something resets the footer to Idle.
     */
    private void loadData() {
        if (mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            return;
        }

        ListNewsBySceneCommand cmd = new ListNewsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setCategoryId(mCategoryId);
        cmd.setPageAnchor(mPageAnchor);

        mNewsHandler.listNews(cmd, mCacheTag);
    }

    /**
     * Resets paging before loading: the footer is set to Idle first so the guard in loadData
     * passes, and the anchor is cleared so the request asks for the first page.
     */
    private void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    /**
     * Packs the index flag and the JSON param into the arguments, so they are restored when the
     * fragment is recreated.
     */
    static public NewsFlashListFragment newInstance(boolean index, String param) {
        NewsFlashListFragment instance = new NewsFlashListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        args.putString(KEY_PARAM, param);
        instance.setArguments(args);
        return instance;
    }

    public class NewsFlashActionData {
        public long categoryId;
    }

    public long mCategoryId;

    /**
     * Reads the index flag and, when param is not empty, parses it as JSON into mCategoryId; for
     * example {"categoryId":12} gives 12. An empty or null param leaves mCategoryId at 0.
     */
    private void parseArguments() {
        Bundle args = getArguments();

        mIndex = getArguments().getBoolean(KEY_INDEX, false);
        String param = args.getString(KEY_PARAM);
        if (!TextUtils.isEmpty(param)) {
            NewsFlashActionData actionData = GsonHelper.fromJson(param, NewsFlashActionData.class);
            ELog.d("aaa", "" + actionData.categoryId);

            if (!StaticUtils.isDebuggable()) {
                if (actionData != null) {
                    mCategoryId = actionData.categoryId;
                }
            } else {
                mCategoryId = actionData.categoryId;
            }
        }
    }

    /**
     * Creates the handler that sends requests through executeRequest and maps their results and
     * states onto the footer, refresh spinner and progress view.
     */
    private void prepare() {
        mNewsHandler = new NewsHandler(getActivity()) {
            @Override
            public void call(Request req) {
                NewsFlashListFragment.this.executeRequest(req);
            }

            @Override
            public void cancel(Request req) {
                req.cancel();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                mSwipeRefreshLayout.setRefreshing(false);
                int id = request.getId();

                // Only a response whose request id is 6 updates paging state; other responses just
                // stop the refresh spinner.
                if (6 == id) {
                    ListNewsBySceneRequest availabilityRequest = (ListNewsBySceneRequest) request;
                    mHasNext = availabilityRequest.isHasNext();
                    // The next anchor is kept for the following loadData, and the footer becomes
                    // TheEnd when there is no next page, which stops onScroll from paging.
                    mPageAnchor = availabilityRequest.getNextAnchor();
                    if (!mHasNext) {
                        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                    } else {
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                    }

                    // On an empty result the cursor is cleared and emptyCheck is called directly.
                    // It is not skipped, because the footer was just set to Idle or TheEnd.
                    if (availabilityRequest.isEmpty()) {
                        mAdapter.changeCursor(null);
                        emptyCheck();
                    }
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                mSwipeRefreshLayout.setRefreshing(false);

                // A failure on a later page, when an anchor is set, only marks the footer as
                // Error. A failure on the first page, with a null or -1 anchor, replaces the whole
                // list with the network-blocked view.
                if (mPageAnchor != null && mPageAnchor != -1) {
                    mLoadingFooter.setState(LoadingFooter.State.Error);
                } else {
                    mProgress.networkblocked();
                }


                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // RUNNING sets the footer to Loading, which blocks both loadData and emptyCheck.
                // DONE and QUIT return it to Idle and stop the refresh spinner.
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

            @Override
            public void progressShow() {
                NewsFlashListFragment.this.hideProgress();
            }

            @Override
            public void progressHide() {
            }

            // Saves the listener so onActivityResult can hand the result of the started activity
            // back to the request.
            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                mRequestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }
        };
    }

    /**
     * A pending request listener receives the result first. It is cleared before the call, so the
     * listener may start a new request-for-result. Otherwise, an OK result for request code 0
     * carries the chosen community, which replaces the current workbench and address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != mRequestForResultListener) {
            RequestHandler.OnRequestForResultListener listener = mRequestForResultListener;
            mRequestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
        } else {
            if (requestCode == 0) {
                if (resultCode == Activity.RESULT_OK) {
                    WorkbenchHelper.setCurrent(null);
                    AddressHelper.setCurrent((AddressModel) null);
                    CommunityModel communityModel = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrentAndUpdateAddress(getContext(), communityModel);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Selects cache rows whose api_key equals apiKey() and whose tag equals mCacheTag, with both
     * values written straight into the selection string.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader cursorLoader = null;
        cursorLoader = new CursorLoader(getContext(),
                CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                NewsCache.PROJECTION,
                "api_key = '" + apiKey() + "' AND tag = '" + mCacheTag + "'",
                null,
                null);
        return cursorLoader;
    }

    /**
     * Swapping the cursor fires the adapter's data-set observer, which runs emptyCheck.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (null != mAdapter) {
            mAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (null != mAdapter) {
            mAdapter.changeCursor(null);
        }
    }

    /**
     * Guarded because the footer exists only after initData; the call resets paging and reloads
     * from the first page.
     */
    @Override
    public void onRefresh() {
        if (null != mLoadingFooter) {
            loadFirstPageAndScrollToTop();
        }
    }

    /**
     * A touch scroll marks paging as user-driven; returning to idle clears the mark, and fling
     * states leave it unchanged.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mIsUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mIsUserOperation = false;
                break;
        }
    }

    /**
     * Always records the first visible row. Then it loads the next page only for user scrolls,
     * when not already loading or finished, and when the last row is visible and the list holds
     * real rows, not just the header and footer. Example: 20 news rows plus the footer give a
     * total of 21; with first 15 and 6 visible, 15 + 6 = 21 ≥ 21, so loadData runs.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mPreviousVisibleItem = firstVisibleItem;

        if (!mIsUserOperation) {
            return;
        }
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
            loadData();
        }
    }

    /**
     * A tap on the current bottom tab refreshes from the first page when the list is already at
     * the top and no refresh or load is running. Otherwise it scrolls to the top if there are
     * rows.
     */
    @Override
    public void onCurrentPageClick() {

        if (isPageAlreadyTop()) {
            if (!mSwipeRefreshLayout.isRefreshing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                mSwipeRefreshLayout.setRefreshing(true);
                loadFirstPageAndScrollToTop();
            }
        } else {
            // scrollToTop
            if (mAdapter.getCount() > 0) {
                ListViewUtils.smoothScrollListViewToTop(mListView);
            }
        }
    }

    /**
     * Same rule as onCurrentPageClick, applied when this page is selected.
     */
    @Override
    public void onCurrentPageSelected() {
        if (isPageAlreadyTop()) {
            if (!mSwipeRefreshLayout.isRefreshing() && mLoadingFooter.getState() != LoadingFooter.State.Loading) {
                mSwipeRefreshLayout.setRefreshing(true);
                loadFirstPageAndScrollToTop();
            }
        } else {
            // scrollToTop
            if (mAdapter.getCount() > 0) {
                ListViewUtils.smoothScrollListViewToTop(mListView);
            }
        }
    }

    /**
     * Undoes the registrations made in initData and initListeners; sharedPreferences is assigned
     * only in initListeners, which runs during onCreateView.
     */
    @Override
    public void onDestroy() {
        if (mObserver != null) {
            mObserver.unregister();
            mObserver = null;
        }

        if (null != mAdapter) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }

        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        super.onDestroy();
    }

    /**
     * A dirty news cache (matched by reference) restarts loader 0 so the cursor is queried again.
     * Message or session changes queue one alert update, but only in index mode, where the toolbar
     * exists.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (uri == CacheProvider.CacheUri.CONTENT_NEWS_CACHE && !isFinishing()) {
            getActivity().getSupportLoaderManager().restartLoader(0, null, this);
        } else if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri) ||
                CacheProvider.CacheUri.SESSION_STORE.equals(uri)) {
            if (mToolbar != null) {
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    }

    /**
     * Posted through mHandler, so the title update runs on the looper of the thread that created
     * the fragment.
     */
    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAddress();
            }
        });
    }

    /**
     * Ignored while there is no current address; otherwise it refreshes the title the same way as
     * a community change.
     */
    @Override
    public void onAddressChanged() {
        if (AddressHelper.getCurrent() == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAddress();
            }
        });
    }

    /**
     * Outside index mode mTvTitle is null and nothing happens. In index mode the text is read 50
     * ms later, through the title view's own queue.
     */
    public void updateAddress() {
        // the title view only exists on the index page
        if (mTvTitle == null) {
            return;
        }
        mTvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(AddressSwitchDialog.getAddressTitle(getContext()));
            }
        }, 50);
    }

    /**
     * Without AUTH access the item goes to the base handler. Search and QR are logged only in
     * index mode; QR checks access again before the camera check. Unknown items return false so
     * others may handle them.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return super.onOptionsItemMildSelected(item);
        }

        if (item.getItemId() == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            if (mIndex) {
                StatisticsUtils.logNavigationClick("搜索");
            }
            return true;
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            if (mIndex) {
                StatisticsUtils.logNavigationClick("扫一扫");
            }
            if (AccessController.verify(getContext(), Access.AUTH)) {
                checkCameraPermission(getContext());
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Looks up the alert menu item's action provider and asks it to refresh its display.
     */
    private void updateAlerts() {
        if (mToolbar == null) {
            return;
        }
        MenuItem item = mToolbar.getMenu().findItem(R.id.menu_alert);
        ActionProvider actionProvider = MenuItemCompat.getActionProvider(item);
        ((MessageAlterProvider) actionProvider).update();
    }

    /**
     * Asks for camera permission with request code 4 when it is missing; otherwise it marks the
     * index as the scan source and opens the scanner.
     */
    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            NewsFlashListFragment.this.requestPermissions(
                    PermissionUtils.PERMISSION_CAMERA, 4);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(NewsFlashListFragment.this.getActivity());
        }
    }

    /**
     * A granted code 4 opens the scanner, and a granted code 1 opens the address switcher. Any
     * other outcome, including denial or an empty result array, shows the permission dialog for
     * that request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (requestCode == 4
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // open the camera
                QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
                CaptureActivity.actionActivity(NewsFlashListFragment.this.getActivity());
            } else if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AddressSwitchUtils.actionAddressSwitch(this);
            } else {
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
            }
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

}
