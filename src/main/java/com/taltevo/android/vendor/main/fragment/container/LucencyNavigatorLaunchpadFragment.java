/*
 * Shows a configurable launchpad page inside a pull-to-refresh scroll view, under a toolbar whose
 * background fades in as the page scrolls. onViewCreated reads the arguments, then builds the
 * request handler, the views and the listeners in that order, because the listeners touch views
 * that initViews creates. A StandardLaunchPadLayoutViewHelper loads the layout and reports back
 * through onDataLoadFinished and the layout callbacks, which drive the UiProgress state and the
 * refresh spinner. When the layout changes, a second helper builds into a hidden scroll view
 * placed behind the current one, and onDataLoadFinished swaps it in, either at once or after
 * fading out the old view. Address, community, preference and cache changes update the address
 * view, reload the helper or refresh the message alert icon.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.main.view.CurrentAddressInfoView;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.qrcode.QRCodeSource;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own listener for layout data, layout status, address and community changes,
 * pull-to-refresh, address clicks, toolbar menu clicks, repeated tab clicks and UiProgress
 * retries.
 */
public class LucencyNavigatorLaunchpadFragment extends BaseLaunchpadFragment implements
        StandardLaunchPadLayoutViewHelper.OnDataListener,
        StandardLaunchPadLayoutController.OnLayoutListener,
        AddressHelper.OnAddressChangedListener,
        CommunityHelper.OnCommunityChangedListener,
        SwipeRefreshLayout.OnRefreshListener,
        CurrentAddressInfoView.OnClick,
        Toolbar.OnMenuItemClickListener,
        StandardMainFragment.OnCurrentPageListener, UiProgress.Callback {
    public String TAG = LucencyNavigatorLaunchpadFragment.class.getSimpleName();
    public FrameLayout mFrameRoot;
    public RelativeLayout.LayoutParams mStatusBarParams = null;

    public ZlSwipeRefreshLayout mSwipeRefreshLayout;
    public ObservableNestedScrollView mObservableScrollView;
    public View mStatusBarHolder;
    public Toolbar mToolbar;
    public CurrentAddressInfoView mCurrentAddressInfoView;
    public UiProgress mUiProgress;
    public RequestHandler mRequestHandler;
    public ChangeNotifier mChangeNotifier;
    public StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    public OnLaunchPadScrollListener mOnLaunchPadScrollListener;
    /**
     * Only gates the statistics calls in onMenuItemClick; parseArguments reads it from the same
     * KEY_INDEX flag as mToolbarEnable.
     */
    public boolean mIsIndex = false;
    /**
     * When false, initToolbar hides the toolbar and status bar holder and returns before creating
     * mCurrentAddressInfoView, so every toolbar, alpha and alert update checks this flag first.
     */
    public boolean mToolbarEnable = true;
    /**
     * A delay of 0 posts the alert update to a later turn of the message loop instead of running
     * it inside the cache callback.
     */
    public static final int DELAY_MSG = 0;
    public Handler mHandler = new Handler();

    /**
     * Throttle for refresh requests: cleared when a refresh starts, set back after 500 ms or when
     * loading ends in swipeRefreshComplete.
     */
    public boolean mRefreshEnable = true;
    public SharedPreferences sharedPreferences;
    public static final int MSG_NEW_HINT = 2;
    public static final String KEY_LAYOUT_NAME = "key_layout_name";
    public static final String KEY_PARAM = "param";
    public static final String KEY_LAUNCH_TYPE = "key_launch_type";
    public static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";
    public static final String KEY_INDEX = "key_index";

    public String mLayoutName = LAYOUT_NAME_DEFAULT;
    /**
     * Passed to the helper's init; parseArguments overwrites it with KEY_LAUNCH_TYPE, falling back
     * to the same 2.
     */
    public int mLaunchPadType = 2;
    /**
     * Read from the "first_index" argument; it decides whether the address view sits in the
     * toolbar, whether the QR menu item shows, and whether the title follows the toolbar alpha.
     */
    public boolean isFirstIndex;

    /**
     * Sets only the layout name and index flag, so parseArguments falls back to launch type 2, no
     * param, first_index false and a null display name for bundles built here.
     */
    public static Bundle generateBundle(String layoutName, boolean isIndex) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LAYOUT_NAME, layoutName);
        bundle.putBoolean(KEY_INDEX, isIndex);
        return bundle;
    }

    public static LucencyNavigatorLaunchpadFragment newInstance(Bundle args) {
        LucencyNavigatorLaunchpadFragment fragment = new LucencyNavigatorLaunchpadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments() is used without a null check, so the fragment must be created with arguments,
     * as newInstance does.
     */
    private void parseArguments() {
        mLayoutName = getArguments().getString(KEY_LAYOUT_NAME, LAYOUT_NAME_DEFAULT);
        mLaunchPadType = getArguments().getInt(KEY_LAUNCH_TYPE, 2);
        // Both the toolbar switch and the index flag come from KEY_INDEX, so a page without the
        // toolbar never logs navigation clicks either.
        mToolbarEnable = getArguments().getBoolean(KEY_INDEX, false);
        mIsIndex = getArguments().getBoolean(KEY_INDEX, false);
        isFirstIndex = getArguments().getBoolean("first_index", false);
        mActionBarTitle = getArguments().getString("displayName");
        String param = getArguments().getString(KEY_PARAM);
        // A JSON param overrides the layout name only when it parses and carries a non-null layout
        // name; for example a param whose layout name is "A" replaces KEY_LAYOUT_NAME, while a
        // param without one keeps it.
        if(!TextUtils.isEmpty(param)){
            LauncherActionData launcherActionData = GsonHelper.fromJson(param, LauncherActionData.class);
            if(launcherActionData != null && launcherActionData.getLayoutName() != null){
                mLayoutName = launcherActionData.getLayoutName();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_launchpad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews needs the arguments and mRequestHandler, and initListener
        // attaches to views that initViews has just looked up.
        parseArguments();
        prepare();
        initViews();
        initListener();
    }

    private void prepare() {
        // Keeps the handler built for an earlier view of this fragment instead of creating a
        // second one.
        if (mRequestHandler != null) {
            return;
        }

        // Routes requests to executeRequest and progress display to showProgress and hideProgress;
        // cancel, result requests and completion are ignored, and onError returns false.
        mRequestHandler = new RequestHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                showProgress(7);
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }
        };
    }

    private void initListener() {
        // Registered here and unregistered in onDestroyView; the field listener below keeps a
        // strong reference, since SharedPreferences holds its listeners weakly.
        sharedPreferences = LocalPreferences.getPref(getContext());
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        // Repeated tab clicks reach onCurrentPageClick only when the host is MainActivity and it
        // has a main fragment.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if(mainFragment != null){
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Hides the toolbar while the user drags the refresh gesture and shows it again when the
        // drag is cancelled or ends.
        mSwipeRefreshLayout.setOnDragListener(new ZlSwipeRefreshLayout.onDragListener() {
            @Override
            public void onDrag(boolean draging) {
                if(mToolbarEnable) {
                    mToolbar.setVisibility(draging ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                if(mToolbarEnable) {
                    mToolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Watches the message snapshot and session store URIs; the value returned by register() is
        // kept so onDestroyView can unregister it.
        mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT, CacheProvider.CacheUri.SESSION_STORE}, mContentListener).register();
        initScrollViewListener();
    }

    /**
     * The listener belongs to one scroll view instance, so this is called again whenever
     * onDataLoadFinished swaps in a new container.
     */
    private void initScrollViewListener() {
        if (mObservableScrollView != null) {
            mObservableScrollView.setOnScrollListener(new ObservableNestedScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                    // 参数依次为当前及上一次的左、顶部滚动距离
                    if (mOnLaunchPadScrollListener != null) {
                        mOnLaunchPadScrollListener.onLaunchPadScroll(left, top, oldLeft, oldTop);
                    }
                    // Each scroll step recomputes the toolbar alpha from the current vertical
                    // offset.
                    updateToolbarAlphaByDistance(top);
                }
            });
        }
    }

    /**
     * 根据滚动距离算出透明度，并折算返回
     */
    public int updateToolbarAlphaByDistance(int scrollY) {
        //控制透明度可根据滚动距离系数变化
       int transparentDistance = (int) getResources().getDimension(R.dimen.launchpad_banner_height);
        // Alpha grows linearly over the banner height and stays opaque past it: with a banner of
        // 200 px, scrollY 50 gives rate 0.25 and alpha 63, while scrollY 200 or more gives 255.
        int alpha;
        if (scrollY < transparentDistance) {
            float rate = 1.0f * scrollY / transparentDistance;
            alpha = (int) (rate * 255);
        } else {
            alpha = 255;
        }
        // Applies the value as well as returning it, so callers only read the result if they need
        // it.
        updateToolbarAlpha(alpha);
        return alpha;

    }

    /**
     * 更新toolbar渐变效果
     * @param alpha 透明值范围，0~255，则背景透明度为0.0f到1.0f
     */
    public void updateToolbarAlpha(int alpha){
        // The status bar holder shares the toolbar's alpha so both read as one fading bar.
        if(mToolbarEnable) {
            mToolbar.getBackground().setAlpha(alpha);
            mStatusBarHolder.getBackground().setAlpha(alpha);

            // Past the halfway point (alpha 128 to 255) the light style, white-background icons
            // and title apply and the address view's own background goes clear; at 127 or below
            // the dark icons return and that background is made opaque.
            if (alpha > 127) {
                // 滑动过程中，字体和logo的颜色变化
                mCurrentAddressInfoView.setStyle(1);
                if(mCurrentAddressInfoView.getView() != null && mCurrentAddressInfoView.getView().getBackground() != null){
                    mCurrentAddressInfoView.getView().getBackground().setAlpha(0);
                }
                mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
                mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);

                if(!isFirstIndex) {
                    mToolbar.setTitle(mActionBarTitle);
                }
            } else {
                // 初始化toolbar，字体和logo，以及其他的
                mCurrentAddressInfoView.setStyle(0);
                if(mCurrentAddressInfoView.getView() != null && mCurrentAddressInfoView.getView().getBackground() != null){
                    mCurrentAddressInfoView.getView().getBackground().setAlpha(255);
                }

                mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_black_btn_normal);
                mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_black_btn_normal);

                if(!isFirstIndex) {
                    mToolbar.setTitle("");
                }
            }

            // Runs after setStyle above, because updateAlerts picks the message icon from the
            // style just set.
            updateAlerts();
        }
    }

    /**
     * Built with the default constructor during field setup, so it runs on the looper of the
     * thread creating the fragment; it reacts only to MSG_NEW_HINT.
     */
    @SuppressLint("HandlerLeak")
    public Handler mMainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_NEW_HINT){
                updateAlerts();
            }
        };
    };

    /**
     * Style 1 selects the normal message icon and any other style the black one, matching the
     * search and scan icons chosen in updateToolbarAlpha; the menu_alert item must carry a
     * MessageAlterProvider for the cast to hold.
     */
    private void updateAlerts(){
        if(mToolbarEnable) {
            int style = mCurrentAddressInfoView.getStyle();
            MenuItem altAlert = mToolbar.getMenu().findItem(R.id.menu_alert);
            MessageAlterProvider altAlterProvider = (MessageAlterProvider) MenuItemCompat.getActionProvider(altAlert);
            altAlterProvider.update();

            if (style != 1) {
                altAlterProvider.setIcon(R.drawable.uikit_navigator_message_black_btn_normal);
            } else {
                altAlterProvider.setIcon(R.drawable.uikit_navigator_message_btn_normal);
            }
        }
    }

    public ChangeNotifier.ContentListener mContentListener = new ChangeNotifier.ContentListener() {
        @Override
        public void onContentDirty(Uri uri) {
            if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri) || CacheProvider.CacheUri.SESSION_STORE.equals(uri)) {
                // Dropping any pending message before sending collapses a burst of changes to both
                // URIs into a single alert update.
                mMainHandler.removeMessages(MSG_NEW_HINT);
                mMainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
            }
        }
    };

    @Override
    public void todoAfterNetworkBlocked() {
        // Retry from the network-blocked screen: shows loading again and reloads the current
        // helper; nothing happens if no helper exists.
        if (mLaunchPadLayoutViewHelper != null) {
            mUiProgress.loading();
            mLaunchPadLayoutViewHelper.update();
        }
    }

    @Override
    public void todoAfterError() {
        // Retry from the error screen works the same way as the network-blocked retry.
        if (mLaunchPadLayoutViewHelper != null) {
            mUiProgress.loading();
            mLaunchPadLayoutViewHelper.update();
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    private void initViews() {
        initToolbar();

        // initToolbar runs first so the menu and address view exist before anything can trigger
        // updateToolbarAlpha or updateAlerts.
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The refresh layout must know which child scrolls, so this is pointed at each new scroll
        // view after a swap.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, mLaunchPadType, mLayoutName, mRequestHandler, this);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);
        mUiProgress = new UiProgress(getContext(), this);
        // UiProgress overlays the scroll view inside the root frame; it starts in loading state
        // until the helper's first update reports back.
        mUiProgress.attach(mFrameRoot, mObservableScrollView);
        mUiProgress.loading();
        mLaunchPadLayoutViewHelper.update();
    }

    /**
     * Progress is read before loadingSuccess so the branch below can still tell a first load
     * (progress 1, matching the loading check in onLayoutFinished) from a later layout change.
     */
    @Override
    public void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper) {
        swipeRefreshComplete();
        int progress = mUiProgress.getProgress();
        synchronized (this){
            if (progress == 1) {
                mUiProgress.loadingSuccess();
            }
        }

        if(mToolbarEnable) {
            mToolbar.setVisibility(View.VISIBLE);
        }

        if (progress == 1) {
            synchronized (this){
                // On the first load the reporting helper is usually the current one, so no swap
                // happens; a different container replaces the old view directly without any
                // animation.
                if(helper.getContentContainer()!= null && mObservableScrollView != helper.getContentContainer()) {
                    mLaunchPadLayoutViewHelper.destroy();
                    mFrameRoot.removeView(mObservableScrollView);
                    mLaunchPadLayoutViewHelper = helper;
                    mObservableScrollView = helper.getContentContainer();
                    initScrollViewListener();
                }
            }
            // Whichever view is now current becomes the scrollable child and the UiProgress
            // target.
            mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
            mSwipeRefreshLayout.setEnabled(true);
            mUiProgress.attach(mFrameRoot, mObservableScrollView);

        } else {
            // Later loads come from the helper built in onLayoutChanged; the swap only runs while
            // the activity is alive and the new container differs from the shown one.
            if(helper!= null && helper.getContentContainer() != mObservableScrollView && getActivity() != null && !getActivity().isFinishing()) {
                Animation outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                outAnimation.setDuration(500);
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Refresh is disabled for the fade, and the new container, added invisible
                        // at index 0 behind the old view, is shown so it appears as the old view
                        // fades.
                        mSwipeRefreshLayout.setEnabled(false);
                        helper.getContentContainer().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The old helper is destroyed before its view is removed and the new
                        // helper and container take over every reference.
                        if(mLaunchPadLayoutViewHelper != null) {
                            mLaunchPadLayoutViewHelper.destroy();
                        }
                        mLaunchPadLayoutViewHelper = helper;
                        mFrameRoot.removeView(mObservableScrollView);
                        mObservableScrollView = helper.getContentContainer();
                        initScrollViewListener();
                        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                        mSwipeRefreshLayout.setEnabled(true);
                        mUiProgress.attach(mFrameRoot, mObservableScrollView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The fade runs on the old view; the swap waits for its end after 500 ms.
                mObservableScrollView.startAnimation(outAnimation);
            }
        }
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // With the toolbar disabled both bars are hidden and mCurrentAddressInfoView stays null,
        // which is why later updates check mToolbarEnable.
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        //如果不可配置的话，就全都隐藏起来
        if(!mToolbarEnable) {
            mStatusBarHolder.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            return;
        }
        if (mStatusBarHolder != null) {
            // On KitKat and later the holder is sized to the status bar height once, cached
            // through mStatusBarParams; on older versions it is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
                if (mStatusBarParams == null) {
                    mStatusBarParams = (RelativeLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarHolder.setLayoutParams(mStatusBarParams);
                }
                mStatusBarHolder.setVisibility(View.VISIBLE);
            } else {
                mStatusBarHolder.setVisibility(View.GONE);
            }
        }
        mCurrentAddressInfoView = new CurrentAddressInfoView(getContext(), this);
        //初始化为白色背景
        mCurrentAddressInfoView.setStyle(1);
        // Only the first index page shows the address view in the toolbar; other pages start with
        // an empty title that updateToolbarAlpha fills in once alpha passes 127.
        if(isFirstIndex) {
            mToolbar.addView(mCurrentAddressInfoView.getView());
        }else {
            mToolbar.setTitle("");
            //透明值改变时设置title
        }
        mToolbar.inflateMenu(R.menu.menu_main);
        // The scan item shows only on the first index page.
        mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(isFirstIndex);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setVisibility(View.VISIBLE);
        // Starts fully transparent to match a page scrolled to the top.
        updateToolbarAlpha(0);
    }

    /**
     * Shared end of every load or failure: restores the throttle, enables pulling, stops the
     * spinner and shows the toolbar.
     */
    private void swipeRefreshComplete() {
        mRefreshEnable = true;
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        if(mToolbarEnable) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutFinished(StandardLaunchPadLayoutController cont) {
        // 仅在加载中时标记为成功
        if(mUiProgress != null && mUiProgress.getProgress() == 1) {
            mUiProgress.loadingSuccess();
        }
    }

    @Override
    public void onLayoutFailed() {
        swipeRefreshComplete();
        if (VolleyTrigger.getNetHelper().isConnected()) {
            mUiProgress.error(-1,"服务器开小差了，请稍候重试","再试一次");
        } else {
            mUiProgress.networkblocked();
        }
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
        // Disabling comes after swipeRefreshComplete, which would otherwise turn pulling back on
        // for an empty page.
        mSwipeRefreshLayout.setEnabled(false);
        mUiProgress.loadingSuccessButEmpty();
    }

    @Override
    public void onLayoutChanged() {
        // Detaches the old helper so only the new helper reports to onDataLoadFinished and
        // triggers the swap.
        if(mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }
        if(getActivity() != null && !getActivity().isFinishing()) {
            // The new layout is built off screen in an invisible scroll view with overscroll off,
            // placed at index 0 under the shown view until the swap.
            ObservableNestedScrollView scrollView = new ObservableNestedScrollView(getContext());
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            scrollView.setVisibility(View.INVISIBLE);
            StandardLaunchPadLayoutViewHelper layoutViewHelper;
            layoutViewHelper = new StandardLaunchPadLayoutViewHelper();
            layoutViewHelper.init(getActivity(), scrollView, mLaunchPadType, mLayoutName, mRequestHandler, this);
            layoutViewHelper.setOnDataListener(this);
            layoutViewHelper.update(false);
            mFrameRoot.addView(layoutViewHelper.getContentContainer(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigLaunchPadRefreshEvent(ConfigLaunchPadRefreshEvent event) {
        // A missing helper or layout id counts as 0, so an event with id 0 would match a page
        // without a layout id.
        long currentLayoutId = mLaunchPadLayoutViewHelper != null && mLaunchPadLayoutViewHelper.getLayoutId() != null
                ? mLaunchPadLayoutViewHelper.getLayoutId() : 0L;
        // Only an event for the layout now shown changes whether pull-to-refresh is allowed.
        if (event != null && event.layoutId != null && event.layoutId == currentLayoutId) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setEnabled(event.refreshEnable);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 0 with RESULT_OK, the workbench and address are cleared before the
        // returned "community" extra becomes current; data must be non-null in that case. Other
        // codes go to the superclass.
        switch(requestCode){
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    WorkbenchHelper.setCurrent(null);
                    AddressHelper.setCurrent((AddressModel)null);
                    CommunityModel community = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrentAndUpdateAddress(getContext(), community);
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Only a change to "pref_key_user_system_info" refreshes the address view, and only after it
     * exists.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if("pref_key_user_system_info".equals(key)){
                if(mCurrentAddressInfoView != null){
                    mCurrentAddressInfoView.update();
                }
            }
        }
    };

    @Override
    public void onClick() {
        // With location permission the address switch opens at once; otherwise a dialog asks
        // first, and confirming requests permission with code 1, handled in
        // onRequestPermissionsResult.
        StatisticsUtils.logNavigationClick("地址认证");

        if(PermissionUtils.hasPermissionForLocation(getContext())){
            AddressSwitchUtils.actionAddressSwitch(this);
        }else{
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.address_community_request_permission_title)
                    .setMessage(R.string.address_community_request_permission_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            requestPermissions(PermissionUtils.PERMISSION_LOCATION, 1);
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onAddressChanged() {
        // A change that leaves no current address is ignored.
        if(AddressHelper.getCurrent() == null){
            return;
        }

        // Posting to mHandler runs the address view update and helper reload on that handler's
        // thread, after the notifying call returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCurrentAddressInfoView != null) {
                    mCurrentAddressInfoView.update();
                }
                if(mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }
            }
        });
    }

    @Override
    public void onCommunityChanged() {
        // Unlike onAddressChanged, every community change reloads the page.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCurrentAddressInfoView != null) {
                    mCurrentAddressInfoView.update();
                }
                if(mLaunchPadLayoutViewHelper != null) {
                    mLaunchPadLayoutViewHelper.update();
                }
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Search always opens and returns true; statistics are logged only on the index page.
        if (item.getItemId() == R.id.menu_action_search) {
            SearchActivity.actionActivity(getContext());
            if(mIsIndex) {
                StatisticsUtils.logNavigationClick("搜索");
            }
            return true;
        } else if (item.getItemId() == R.id.menu_action_qrcode) {
            if(mIsIndex) {
                StatisticsUtils.logNavigationClick("扫一扫");
            }
            // Scanning needs the access check to pass; if it fails, the method still returns true
            // through the last line.
            if (AccessController.verify(getContext(), Access.AUTH)) {
                return checkCameraPermission(getContext());
            }
        }
        return true;
    }

    /**
     * Without camera permission it asks with code 4 and returns false; the scanner then opens from
     * onRequestPermissionsResult once granted.
     */
    private boolean checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
            return false;
        } else {
            // The scan source is set before opening the scanner, on both this path and the
            // permission-result path.
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 continues the address switch and code 4 opens the scanner; a denial or an empty
        // result array shows the permission dialog with the same code.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                    AddressSwitchUtils.actionAddressSwitch(this);
                } else {
                    PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
                }
                break;
            case 4:
                if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]){
                    QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
                    CaptureActivity.actionActivity(getActivity());
                }else{
                    PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
                }
                break;

        }
    }

    @Override
    public void onRefresh() {
        // With no network the pull ends at once with a toast and the throttle is reset.
        if (!NetHelper.isNetworkConnected(getActivity())) {
            ToastManager.show(getActivity(), "网络连接失败，请重试");
            mRefreshEnable = true;
            mSwipeRefreshLayout.setRefreshing(false);
            if(mToolbarEnable) {
                mToolbar.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Only one refresh starts within 500 ms; the delayed task reopens the throttle even if
        // loading is still running.
        if (mRefreshEnable) {
            mRefreshEnable = false;

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshEnable = true;

                }
            }, 500);
            if (mLaunchPadLayoutViewHelper != null) {
                // If update returns false the spinner stops here; otherwise it stops in
                // swipeRefreshComplete when loading ends.
                if (!mLaunchPadLayoutViewHelper.update()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        } else {
            // A pull during the throttle window just stops the spinner and reopens the throttle.
            mRefreshEnable = true;
            mSwipeRefreshLayout.setRefreshing(false);
            if(mToolbarEnable) {
                mToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Marks launchpad type 2 as current whenever this page becomes visible.
            ContextHelper.setCurrentLaunchpadType(2);
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors initListener; sharedPreferences is non-null here because onViewCreated always
        // calls initListener.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        CommunityHelper.removeOnCommunityChangedListener(this);

        AddressHelper.removeAddressListener(this);

        if(mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        super.onDestroyView();
    }

    /**
     * Receives the same current and previous offsets as the scroll view reports, before the
     * toolbar alpha is updated.
     */
    public interface OnLaunchPadScrollListener {
        void onLaunchPadScroll(int left, int top, int oldLeft, int oldTop);

    }

    /**
     * Holds a single listener; a later call replaces it and null stops forwarding.
     */
    public void setOnLaunchPadScrollListener(OnLaunchPadScrollListener listener) {
        mOnLaunchPadScrollListener = listener;
    }

    private boolean isPageAlreadyTop() {
        // Uses the current helper's container, so mLaunchPadLayoutViewHelper must already exist.
        return mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0;
    }

    /**
     * MainActivity点击当前tab，onCurrentPageClick()
     */
    @Override
    public void onCurrentPageClick() {
        // At the top a repeated tab click refreshes with the same 500 ms throttle and a visible
        // spinner; otherwise it only scrolls smoothly back to the top.
        if (isPageAlreadyTop()) { //已经在顶端，刷新
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);
                mSwipeRefreshLayout.setRefreshing(true);
                mLaunchPadLayoutViewHelper.update();
            }
        } else { //滚动回顶端
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }
}
