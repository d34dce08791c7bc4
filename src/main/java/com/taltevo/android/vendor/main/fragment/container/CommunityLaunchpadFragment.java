/*
 * Drives a launchpad screen for the current community. It reads a layout id or layout name from
 * the arguments and builds a StandardLaunchPadLayoutViewHelper that fills a nested scroll view
 * inside a coordinator layout. Pull-to-refresh, taps on the current page and community changes all
 * go into helper.update(). The app bar offset fades in the pinned toolbar and allows swipe refresh
 * only while the scrollable toolbar sits at its starting Y. When the layout changes, a hidden
 * second view and helper are built, and once their data arrives the old view fades out and is
 * replaced; mRefreshEnable works as a shared half-second debounce across these paths.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements every listener itself, so the helper, toolbars, app bar, community helper, swipe
 * layout, main fragment and cache notifier all call back into this one instance; onDestroy removes
 * only the cache, EventBus and community registrations.
 */
@Deprecated
public class CommunityLaunchpadFragment extends BaseFragment implements
        StandardLaunchPadLayoutController.OnLayoutListener,
        Toolbar.OnMenuItemClickListener,
        AppBarLayout.OnOffsetChangedListener,
        CommunityHelper.OnCommunityChangedListener,
        StandardLaunchPadLayoutViewHelper.OnDataListener,
        SwipeRefreshLayout.OnRefreshListener,
        StandardMainFragment.OnCurrentPageListener, ChangeNotifier.ContentListener{
    public CoordinatorLayout mCoordinatorLayout;
    public AppBarLayout mAppBarLayout;
    public Toolbar mScrollalbeToolbar;
    public Toolbar mPinToolbar;
    /**
     * Holds the scroll view currently on screen; onDataLoadFinished replaces it with a new
     * helper's container, so it is not always the view found in initViews.
     */
    public ObservableNestedScrollView mObservableScrollView;
    public ZlSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Community whose name is in the title; onCommunityChanged compares its id with
     * CommunityHelper.getCurrent() to decide whether to reload content.
     */
    public CommunityModel mCurrentCommunity;
    public TextView mTvTitle;

    /**
     * Kept after the first onResume so the status bar spacer height is computed and applied only
     * once.
     */
    public LinearLayout.LayoutParams mStatusBarLayoutParams = null;
    public String mLayoutName;
    /**
     * A nonzero value makes every helper init use the id; zero or null makes it use mLayoutName
     * instead.
     */
    public Long mLayoutId = 0l;
    public StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;

    /**
     * Stores the id under "layoutId" only when it is non-null, so a null id leaves parseArguments
     * with its default 0 and the helper is then built by name; no "layoutName" is stored here, so
     * that path gets the default passed in parseArguments.
     */
    public static CommunityLaunchpadFragment newInstance(Long layoutId) {
        CommunityLaunchpadFragment fragment = new CommunityLaunchpadFragment();
        Bundle bundle = new Bundle();
        if (layoutId != null) {
            bundle.putLong("layoutId", layoutId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Built once in prepare and passed to every helper, including the replacements created in
     * onLayoutChanged.
     */
    public RequestHandler mRequestHandler;
    /**
     * ToolBar初始Y轴的位置
     */
    public float mToolbarOriginYPosition = 0;
    /**
     * ToolBar最终Y轴的位置
     */
    public float mToolbarFinalYPosition = -1;

    // 防抖Flag
    public boolean mRefreshEnable = true;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; it
     * runs the posted work in onCommunityChanged and the 500 ms debounce resets.
     */
    public Handler mHandler = new Handler();

    /**
     * With no arguments bundle, mLayoutId stays 0 and mLayoutName stays null.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLayoutId = bundle.getLong("layoutId", 0l);
            mLayoutName = bundle.getString("layoutName", "");
        }
    }
    /**
     * Must run after mObservableScrollView and mRequestHandler are set, which is why onViewCreated
     * calls prepare first and initViews calls this only after finding the scroll view. The id is
     * used when nonzero; for example, with id 0 the helper is initialised with mLayoutName. It
     * registers this fragment for data callbacks and calls update() to start loading before
     * returning.
     */
    private StandardLaunchPadLayoutViewHelper createLaunchPadLayoutViewHelper() {
        StandardLaunchPadLayoutViewHelper launchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();

        if (mLayoutId != null && mLayoutId != 0) {
            launchPadLayoutViewHelper.init(
                    getActivity(),
                    mObservableScrollView,
                    1,
                    mLayoutId,
                    mRequestHandler, this);
        } else {
            launchPadLayoutViewHelper.init(
                    getActivity(),
                    mObservableScrollView,
                    1,
                    mLayoutName,
                    mRequestHandler, this);
        }
        launchPadLayoutViewHelper.setOnDataListener(this);
        launchPadLayoutViewHelper.update();
        return launchPadLayoutViewHelper;
    }

    /**
     * Returns early when a handler already exists, so a recreated view keeps the first handler.
     * Progress and request calls are forwarded to the BaseFragment methods, while cancel,
     * completion and result hooks do nothing and onError returns false.
     */
    private void prepare() {
        if (mRequestHandler != null) {
            return;
        }

        mRequestHandler = new RequestHandler(getActivity()) {
            @Override
            public void progressShow() {
                CommunityLaunchpadFragment.this.showProgress(7);
            }

            @Override
            public void progressHide() {
                CommunityLaunchpadFragment.this.hideProgress();
            }

            @Override
            public void call(Request request) {
                CommunityLaunchpadFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String errMsg) {
                return false;
            }

            @Override
            public void requestForResult(OnRequestForResultListener cb, Intent intent, int requestCode) {
            }
        };

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_launchpad, container, false);
        return view;
    }

    /**
     * The order matters: parseArguments runs first so the helper gets the layout id or name,
     * prepare runs before initViews so the helper gets a non-null handler, initData runs before
     * initViews so the title can show the community, and initListener runs last because it uses
     * the views found in initViews.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArguments();
        prepare();
        initData();
        initViews();
        initListener();
    }

    private void initData() {
        mCurrentCommunity = CommunityHelper.getCurrent();
    }

    private void initViews() {
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mPinToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The pinned toolbar starts fully transparent; onOffsetChanged raises its alpha as the app
        // bar collapses.
        mPinToolbar.getBackground().setAlpha(0);
        mScrollalbeToolbar = (Toolbar) findViewById(R.id.toolbar_scrollable);
        mScrollalbeToolbar.inflateMenu(R.menu.menu_main_standard_launchpad);

        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Tells the refresh layout which child to check for scrolling; onDataLoadFinished repeats
        // this after it swaps scroll views.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = createLaunchPadLayoutViewHelper();

        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title_scrollable);
        // Caps the title at the display width minus the pixel size of 116 dp, leaving room for the
        // toolbar menu items.
        mTvTitle.setMaxWidth(DensityUtils.displayWidth(getContext()) - DensityUtils.dp2px(getContext(), 116));
        if (mCurrentCommunity != null) {
            mTvTitle.setText(mCurrentCommunity.getName());
        }
    }

    private void initListener() {
        if (getActivity() != null) {
            // Casts the host to MainActivity, so this fragment only works inside that activity;
            // the registration lets the main fragment call onCurrentPageClick.
            StandardMainFragment mainFragment = ((MainActivity)getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }

        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mScrollalbeToolbar.setOnMenuItemClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mTvTitle.setOnClickListener(mMildClickListener);
        mObservableScrollView.setOnScrollListener(mOnScrollListener);
        CommunityHelper.addOnCommunityChangedListener(this);

        // Unregisters any earlier notifier before creating a new one, so a recreated view does not
        // keep two observers on the community cache URI.
        if (mObserver != null) {
            mObserver.unregister();
        }
        mObserver = new ChangeNotifier(getContext(), CacheProvider.CacheUri.COMMUNITY, this).register();

        // The isRegistered check is needed because EventBus throws if the same subscriber is
        // registered twice, which would happen when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Records launchpad type 1 as current each time the page becomes visible; becoming hidden does
     * not reset it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // 设置当前首页模块
            ContextHelper.setCurrentLaunchpadType(1);
        }

    }

    private static final int REQUEST_CODE_SWITCH_COMMUNITY = 0;
    /**
     * Handles only the community switch result: on RESULT_OK the community from the "community"
     * extra becomes current. Other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SWITCH_COMMUNITY:
                if (resultCode == Activity.RESULT_OK) {
                    CommunityModel community = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrent(community);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * Search starts the search screen and returns true. The scan item returns false when the AUTH
     * check fails; otherwise it returns whether the camera could open right away. Any other item
     * id returns true without acting.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            StatisticsUtils.logNavigationClick("搜索");
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            StatisticsUtils.logNavigationClick("扫一扫");
            // 扫码
            if (!AccessController.verify(getContext(), Access.AUTH)) {
                return false;
            }
            return checkCameraPermission(getContext());
        }
        return true;
    }

    /**
     * Only the title id is handled. Switching community needs AUTH access, and the chosen
     * community comes back through onActivityResult under REQUEST_CODE_SWITCH_COMMUNITY.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_toolbar_title_scrollable:
                    StatisticsUtils.logNavigationClick("地址认证");
                    if (AccessController.verify(getContext(), Access.AUTH)) {
                        CommunitySwitchActivity.actionActivityForResult(CommunityLaunchpadFragment.this, REQUEST_CODE_SWITCH_COMMUNITY);
                    }
                    break;
            }
        }
    };

    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutFinished(StandardLaunchPadLayoutController controller) {

    }

    /**
     * An empty layout, like a failed one below, ends the refresh spinner and re-enables refresh,
     * the same as a finished load.
     */
    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutFailed() {
        swipeRefreshComplete();
    }

    /**
     * Captures the scrollable toolbar's Y as the expanded position and the pinned toolbar's Y as
     * the collapsed position; 0 and -1 mean not captured yet, so a first reading of 0 is retried
     * on the next offset change. Refresh is allowed only while mRefreshEnable is true and the
     * toolbar is exactly at its expanded Y.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mToolbarOriginYPosition == 0) {
            mToolbarOriginYPosition = mScrollalbeToolbar.getY();
        }
        if (mToolbarFinalYPosition == -1) {
            mToolbarFinalYPosition = mPinToolbar.getY();
        }

        if (mToolbarOriginYPosition != 0 && mToolbarFinalYPosition != -1) {
            mSwipeRefreshLayout.setEnabled(mRefreshEnable && mScrollalbeToolbar.getY() == mToolbarOriginYPosition);

            float current = mScrollalbeToolbar.getY();
            // percent is 1 at the expanded position and 0 at the collapsed one. For example,
            // origin 200, final 50 and current 125 give 75 / 150 = 0.5, so the alpha is (int)
            // 127.5 = 127.
            float percent = (current - mToolbarFinalYPosition) * 1.0f / (mToolbarOriginYPosition - mToolbarFinalYPosition);
            mPinToolbar.getBackground().setAlpha((int) ((1 - percent) * 255));
        }
    }

    /**
     * Runs the work through mHandler on that handler's looper. Content reloads only when a
     * previous community exists and its id differs from the new one, with null ids read as 0:
     * going from id 12 to id 30 reloads, but going from no community to any community does not.
     * The title is reset to wrap content and its text updated every time.
     */
    @Override
    public void onCommunityChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CommunityModel communityModel = CommunityHelper.getCurrent();
                long appearedCommunityId = communityModel != null && communityModel.getId() != null ? communityModel.getId() : 0l;
                if (mCurrentCommunity != null && appearedCommunityId != (mCurrentCommunity.getId() != null ? mCurrentCommunity.getId() : 0l) && mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }

                mCurrentCommunity = CommunityHelper.getCurrent();
                Toolbar.LayoutParams params = (Toolbar.LayoutParams) mTvTitle.getLayoutParams();
                params.width = Toolbar.LayoutParams.WRAP_CONTENT;
                mTvTitle.setLayoutParams(params);

                mTvTitle.setText(mCurrentCommunity == null ? "" : mCurrentCommunity.getName());
            }
        });
    }

    /**
     * If the camera permission is missing, it requests it with code 4 and returns false, and the
     * scan then starts from onRequestPermissionsResult. If the permission is held, it sets the
     * scan source to INDEX and opens the capture screen.
     */
    private boolean checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
            return false;
        } else {
            // 扫一扫
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
            return true;
        }
    }

    /**
     * Anything other than a granted result for code 4, whether a denial, an empty result or
     * another request code, shows the permission dialog for that code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 扫一扫
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name,
                    getActivity(),
                    requestCode);
        }
    }

    /**
     * Applies the event only when its layout id equals the current helper's id, and ignores it
     * when either id is null. Storing the value in mRefreshEnable also makes later onOffsetChanged
     * calls respect it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        if (event != null) {
            Long layoutId = mLaunchPadLayoutViewHelper.getLayoutId();
            if (event.layoutId != null && layoutId != null && event.layoutId.longValue() == layoutId.longValue()) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setEnabled(event.refreshEnable);
                    mRefreshEnable = event.refreshEnable;
                }
            }
        }
    }

    /**
     * Hides the host activity's toolbar on every resume. The status bar spacer is sized to the
     * status bar height on KitKat and later when the view exists, and hidden otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).hideToolBar();

        final View statusBarBg = findViewById(R.id.status_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
            if (mStatusBarLayoutParams == null) {
                mStatusBarLayoutParams = (LinearLayout.LayoutParams) statusBarBg.getLayoutParams();
                mStatusBarLayoutParams.height = DensityUtils.getStatusBarHeight(getActivity());
                statusBarBg.setLayoutParams(mStatusBarLayoutParams);
            }
            statusBarBg.setVisibility(View.VISIBLE);
        } else {
            statusBarBg.setVisibility(View.GONE);
        }

    }

    /**
     * Clears any refresh in progress; called by the data-finished, empty and failed callbacks, so
     * it also undoes a false mRefreshEnable set by a config event.
     */
    private void swipeRefreshComplete() {
        mRefreshEnable = true;
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * With no network, it shows a toast and stops the spinner. Otherwise mRefreshEnable debounces:
     * the first pull clears it, schedules it back to true after 500 ms and updates the helper. A
     * pull inside that window only stops the spinner and sets the flag back to true at once.
     */
    @Override
    public void onRefresh() {
        if (!NetHelper.isNetworkConnected(getActivity())) {
            ToastManager.show(getActivity(), "网络连接失败，请重试");
            mRefreshEnable = true;
            mSwipeRefreshLayout.setRefreshing(false);

        } else {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);

                if (mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }

            } else {
                mRefreshEnable = true;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Passes true to updateECardAlpha when scrolling starts and false when it stops, and only
     * while the activity exists, is not finishing and has a main fragment.
     */
    public ObservableNestedScrollView.OnScrollListener mOnScrollListener = new ObservableNestedScrollView.OnScrollListener() {
        @Override
        public void onStartScroll() {
            if (getActivity() != null && !getActivity().isFinishing() && ((MainActivity)getActivity()).getMainFragment() != null) {
                ((MainActivity)getActivity()).getMainFragment().updateECardAlpha(true);
            }
        }

        @Override
        public void onStopScroll() {
            if (getActivity() != null && !getActivity().isFinishing() && ((MainActivity)getActivity()).getMainFragment() != null) {
                ((MainActivity)getActivity()).getMainFragment().updateECardAlpha(false);
            }
        }
    };

    /**
     * At scroll offset 0, it shows the spinner and updates, using the same 500 ms debounce as
     * onRefresh, so a second tap inside that window does nothing. At any other offset, it smoothly
     * scrolls the content back to the top instead.
     */
    @Override
    public void onCurrentPageClick() {
        if (this.mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0) {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);

                // 执行下拉刷新最新数据
                mSwipeRefreshLayout.setRefreshing(true);
                this.mLaunchPadLayoutViewHelper.update();
            }

        } else {
            this.mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }

    //
    // 通过监听社区数据缓存，社区数据变化时更新当前社区
    //
    public ChangeNotifier mObserver;

    /**
     * When the community cache URI changes, it reloads the current community by id from the cache
     * and publishes it through CommunityHelper and the title. A null id or a missing cache entry
     * leaves everything as it was.
     */
    @Override
    public void onContentDirty(Uri uri) {
        if (mCurrentCommunity != null && mCurrentCommunity.getId() != null) {
            CommunityModel communityModel = CommunityCache.getCommunityModelById(getContext(), mCurrentCommunity.getId());

            if (communityModel != null) {
                mCurrentCommunity = communityModel;
                CommunityHelper.setCurrent(communityModel);
                mTvTitle.setText(mCurrentCommunity.getName());
            }
        }
    }

    /**
     * Removes the cache observer, EventBus subscription and community listener that initListener
     * registered, before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        mObserver.unregister();
        EventBus.getDefault().unregister(this);
        CommunityHelper.removeOnCommunityChangedListener(this);
        super.onDestroy();
    }

    // -------------------------------- 以下代码是动态改布局用到的 --------------------------
    @Override
    public void onLayoutChanged() {
        // Detaches from the old helper's data callbacks first, so only the new helper can reach
        // onDataLoadFinished. It then returns if the activity is gone; otherwise it builds an
        // invisible scroll view with scrolling behaviour and a new helper for it.
        if (mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // 新的滚动视图先隐藏，数据加载完成后再替换旧的
        ObservableNestedScrollView observableNestedScrollView = new ObservableNestedScrollView(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        observableNestedScrollView.setLayoutParams(params);
        observableNestedScrollView.setVisibility(View.INVISIBLE);
        final StandardLaunchPadLayoutViewHelper launchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        if (mLayoutId != null && mLayoutId != 0) {
            launchPadLayoutViewHelper.init(
                    getActivity(),
                    observableNestedScrollView,
                    1,
                    mLayoutId,
                    mRequestHandler, this);
        } else {
            launchPadLayoutViewHelper.init(
                    getActivity(),
                    observableNestedScrollView,
                    1,
                    mLayoutName,
                    mRequestHandler, this);
        }
        launchPadLayoutViewHelper.setOnDataListener(this);
        launchPadLayoutViewHelper.update(false);

        // Inserts the new container at the old scroll view's index in the coordinator's child
        // list; onDataLoadFinished does the swap itself once the data arrives.
        mCoordinatorLayout.addView(launchPadLayoutViewHelper.getContentContainer(), mCoordinatorLayout.indexOfChild(mObservableScrollView));

    }

    /**
     * Every load ends the refresh state. A load from the helper already in use stops there. A load
     * from a replacement helper fades the current view out over 500 ms: at the start it disables
     * refresh and shows the new view, and at the end it destroys the old helper and adopts the new
     * one.
     */
    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper helper) {
        swipeRefreshComplete();

        if (getActivity() == null || getActivity().isFinishing() || mLaunchPadLayoutViewHelper == helper) {
            return;
        }

        Animation hiddenAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        hiddenAnimation.setDuration(500);
        hiddenAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSwipeRefreshLayout.setEnabled(false);
                helper.getContentContainer().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 销毁之前的helper
                if (mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.destroy();
                }

                mLaunchPadLayoutViewHelper = helper;

                // 移掉旧的ScrollView，重新根据helper生成
                mCoordinatorLayout.removeView(mObservableScrollView);
                mObservableScrollView = mLaunchPadLayoutViewHelper.getContentContainer();
                mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                mSwipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mObservableScrollView.startAnimation(hiddenAnimation);
    }
}
