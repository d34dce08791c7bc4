/*
 * Base for launchpad pages that show a content area under a collapsing app bar with a scrollable
 * toolbar and a pinned toolbar. onViewCreated reads the arguments, then runs initData, prepare,
 * initViews and initListener, and subclasses supply the data, title, view helper setup and page
 * type. Pull-to-refresh and re-tapping the current page both call the view helper's update, and
 * the data-loaded, empty and failed callbacks all end the spinner. A layout change builds a second
 * helper and a hidden container, which replace the current ones with a fade once their data
 * arrives. App bar offsets set the pinned toolbar's opacity, and cache changes refresh the message
 * alert.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.google.android.material.appbar.AppBarLayout;

import org.apache.commons.lang.ArrayUtils;

public abstract class BaseToolbarAnimationLaunchpadFragment extends BaseLaunchpadFragment implements
        StandardLaunchPadLayoutController.OnLayoutListener, Toolbar.OnMenuItemClickListener,
        AppBarLayout.OnOffsetChangedListener, CommunityHelper.OnCommunityChangedListener, AddressHelper.OnAddressChangedListener,
        StandardLaunchPadLayoutViewHelper.OnDataListener, SwipeRefreshLayout.OnRefreshListener, StandardMainFragment.OnCurrentPageListener,
        ChangeNotifier.ContentListener {

    public ZlSwipeRefreshLayout mSwipeRefreshLayout;
    public RequestHandler mRequestHandler;
    public LinearLayout.LayoutParams mStatusBarLayoutParams = null;
    public StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    public ChangeNotifier mObserver;
    public CoordinatorLayout mCoordinatorLayout;
    public Toolbar mPinToolbar;
    public Toolbar mScrollalbeToolbar;
    public AppBarLayout mAppBarLayout;
    public ObservableNestedScrollView mObservableScrollView;

    /**
     * The sentinels 0 and -1 mean not yet measured; onOffsetChanged fills them in on the first app
     * bar offset callback.
     */
    public float mToolbarOriginYPosition = 0;
    public float mToolbarFinalYPosition = -1;


    public boolean mIsIndex = false;

    /**
     * Cleared for 500 ms after a refresh starts, so taps and pulls inside that window do not start
     * a second update; it also gates the swipe layout in onOffsetChanged.
     */
    public boolean mRefreshEnable = true;

    public TextView mTvTitle;

    public boolean isFirstIndex;

    public static final int MSG_NEW_HINT = 2;


    /**
     * Bound to the looper of the thread that constructs the fragment; cache callbacks post
     * MSG_NEW_HINT here so the alert menu item is updated on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_HINT:
                    updateAlerts();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passes scroll start and stop to the main fragment's e-card alpha, but only while the host
     * activity is not finishing; the host must be a MainActivity for the cast to hold.
     */
    public ObservableNestedScrollView.OnScrollListener mOnScrollListener = new ObservableNestedScrollView.OnScrollListener() {
        @Override
        public void onStartScroll() {
            if (null != getActivity() && !getActivity().isFinishing() && ((MainActivity) getActivity()).getMainFragment() != null) {
                ((MainActivity) getActivity()).getMainFragment().updateECardAlpha(true);
            }
        }

        @Override
        public void onStopScroll() {
            if (null != getActivity() && !getActivity().isFinishing() && ((MainActivity) getActivity()).getMainFragment() != null) {
                ((MainActivity) getActivity()).getMainFragment().updateECardAlpha(false);
            }
        }
    };

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_toolbar_title_scrollable:
                    onClickTitle();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * When camera permission is held, opens the QR scanner tagged with the index source and
     * returns true; otherwise requests permission with code 4, returns false, and
     * onRequestPermissionsResult carries on from there.
     */
    private boolean checkCameraPermission(Context context) {
        boolean flag = PermissionUtils.hasPermissionForCamera(context);
        if (!flag) {
            // 请求相机权限，请求码 4
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
            return flag;
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(BaseToolbarAnimationLaunchpadFragment.this.getActivity());
            flag = true;
            return flag;
        }
    }

    /**
     * Runs last in onViewCreated because it uses the views that initViews assigned. Any earlier
     * ChangeNotifier is unregistered before a new one is registered, so a recreated view leaves
     * one observer on the three cache URIs.
     */
    private void initListener() {
        if (getActivity() != null) {
            StandardMainFragment standardMainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (standardMainFragment != null) {
                standardMainFragment.registOnCurrentPageListener(this, BaseToolbarAnimationLaunchpadFragment.this);
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mScrollalbeToolbar.setOnMenuItemClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        mTvTitle.setOnClickListener(mMildClickListener);

        mObservableScrollView.setOnScrollListener(mOnScrollListener);

        CommunityHelper.addOnCommunityChangedListener(this);
        AddressHelper.addAddressListener(this);

        if (null != mObserver) {
            mObserver.unregister();
        }

        mObserver = new ChangeNotifier(getContext(), new Uri[]{
                CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                CacheProvider.CacheUri.COMMUNITY
        }, this).register();

    }

    /**
     * Builds the request handler only once; requests go to executeRequest and its progress
     * callbacks show or hide the fragment's progress, while cancel, error and completion do
     * nothing here.
     */
    private void prepare() {
        if (null != mRequestHandler) {
            return;
        }

        mRequestHandler = new RequestHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void progressShow() {
                showProgress(7);
            }

            @Override
            public void progressHide() {
                hideProgress();
            }
        };
    }

    /**
     * Common end point for load outcomes: re-enables the swipe layout and stops its spinner.
     */
    private void swipeRefreshComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * The pinned toolbar starts fully transparent and gains opacity in onOffsetChanged. The
     * subclass fills the first view helper before its first update, and the title's width is
     * capped at the screen width minus 116 dp.
     */
    public void initViews() {

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mPinToolbar = (Toolbar) findViewById(R.id.toolbar);
        mPinToolbar.getBackground().setAlpha(0);
        mScrollalbeToolbar = (Toolbar) findViewById(R.id.toolbar_scrollable);
        mScrollalbeToolbar.inflateMenu(R.menu.menu_main);
        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);

        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        initLaunchPadLayoutViewHelper(mLaunchPadLayoutViewHelper, mObservableScrollView);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);
        mLaunchPadLayoutViewHelper.update();

        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title_scrollable);

        mTvTitle.setMaxWidth(DensityUtils.displayWidth(getContext()) - DensityUtils.dp2px(getContext(), 116.0f));
        updateAlerts();
        initTitle();
    }

    public abstract void initData();

    public abstract void initLaunchPadLayoutViewHelper(StandardLaunchPadLayoutViewHelper viewHelper, ObservableNestedScrollView observableScrollView);


    public abstract void initTitle();

    public abstract int getLaunchpadType();

    public abstract void onClickTitle();


    /*************************************************************** Override Functions ******************************************************************/

    @Override
    public void onContentDirty(Uri uri) {
        // Only message URIs refresh the alert; removing any pending MSG_NEW_HINT first merges a
        // burst of changes into one update, and community changes are ignored here.
        if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri)
                || CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri)) {
            mHandler.removeMessages(MSG_NEW_HINT);
            mHandler.sendEmptyMessage(MSG_NEW_HINT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community_launchpad, container, false);
    }

    /**
     * Tapping the current page again refreshes only when the content is scrolled to the top, with
     * the same 500 ms guard as onRefresh; otherwise it just scrolls back to the top.
     */
    @Override
    public void onCurrentPageClick() {
        if (mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0) {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500l);
                mSwipeRefreshLayout.setRefreshing(true);
                mLaunchPadLayoutViewHelper.update();
            }
        } else {
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }

    /**
     * Called for the current helper and for a replacement built in onLayoutChanged. For a
     * replacement, the current view fades out over 500 ms with swiping disabled while the hidden
     * new container beneath it is shown; at the end the old helper is destroyed, its view removed,
     * and the new container becomes the swipe layout's scrollable child.
     */
    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper viewHelper) {
        swipeRefreshComplete();

        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        if (mLaunchPadLayoutViewHelper != viewHelper) {
            Animation transparentAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            transparentAnimation.setDuration(500l);
            transparentAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mSwipeRefreshLayout.setEnabled(false);
                    viewHelper.getContentContainer().setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (null != mLaunchPadLayoutViewHelper) {
                        mLaunchPadLayoutViewHelper.destroy();
                    }
                    mLaunchPadLayoutViewHelper = viewHelper;
                    mCoordinatorLayout.removeView(mObservableScrollView);
                    mObservableScrollView = viewHelper.getContentContainer();
                    mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                    mSwipeRefreshLayout.setEnabled(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mObservableScrollView.startAnimation(transparentAnimation);
        }
    }

    @Override
    public void onDestroy() {
        // Relies on initListener having created mObserver.
        mObserver.unregister();

        CommunityHelper.removeOnCommunityChangedListener(this);
        AddressHelper.removeAddressListener(this);

        super.onDestroy();
    }

    @Override
    public void onLayoutChanged() {
        if (null != mLaunchPadLayoutViewHelper) {
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }

        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        ObservableNestedScrollView observableScrollView = new ObservableNestedScrollView(getContext());
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        observableScrollView.setLayoutParams(layoutParams);
        observableScrollView.setVisibility(View.INVISIBLE);

        StandardLaunchPadLayoutViewHelper viewHelper = new StandardLaunchPadLayoutViewHelper();
        initLaunchPadLayoutViewHelper(viewHelper, observableScrollView);
        viewHelper.setOnDataListener(this);
        viewHelper.update(false);
        mCoordinatorLayout.addView(viewHelper.getContentContainer(),
                mCoordinatorLayout.indexOfChild(mObservableScrollView));
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutFailed() {
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutFinished(StandardLaunchPadLayoutController controller) {

    }

    @Override
    public void onLayoutStart() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Search consumes the click. For the QR action the result comes from the camera permission
        // check when AUTH access is verified, and is false when access is denied or permission is
        // still pending.
        if (item.getItemId() == R.id.menu_action_search) {

            SearchActivity.actionActivity(getContext());

            if (mIsIndex) {
                StatisticsUtils.logNavigationClick("搜索");
            }

        } else if (item.getItemId() == R.id.menu_action_qrcode) {

            if (mIsIndex) {
                StatisticsUtils.logNavigationClick("扫一扫");
            }

            if (AccessController.verify(getContext(), Access.AUTH)) {
                return checkCameraPermission(getContext());
            }
            return false;
        }
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Both reference positions are captured on the first offset callback.
        if (mToolbarOriginYPosition == 0) {
            mToolbarOriginYPosition = mScrollalbeToolbar.getY();
        }

        // PinToolbar 的Y在收起时的位置
        if (mToolbarFinalYPosition == -1) {
            mToolbarFinalYPosition = mPinToolbar.getY();
        }

        if (mToolbarOriginYPosition != 0 && mToolbarFinalYPosition != -1) {
            // Swipe refresh works only while the scrollable toolbar is at its original Y. The
            // pinned bar's alpha follows how far the toolbar has moved: with origin 200, final 0
            // and current 50, ratio is 0.25 and alpha is 191.
            mSwipeRefreshLayout.setEnabled(mRefreshEnable && (mScrollalbeToolbar.getY() == mToolbarOriginYPosition));
            float ratio = (mScrollalbeToolbar.getY() - mToolbarFinalYPosition) * 1.0f / (mToolbarOriginYPosition - mToolbarFinalYPosition);
            mPinToolbar.getBackground().setAlpha((int) (255 * (1 - ratio)));
        }

    }

    @Override
    public void onRefresh() {

        // With no network the spinner stops at once, and a pull inside the 500 ms guard is dropped
        // the same way.
        if (!NetHelper.isNetworkConnected(getActivity())) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (mRefreshEnable) {
            mRefreshEnable = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshEnable = true;
                }
            }, 500l);

            if (mLaunchPadLayoutViewHelper != null) {
                mLaunchPadLayoutViewHelper.update();
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty results, as when the request is cancelled, are ignored.
        if (ArrayUtils.isEmpty(grantResults)) {
            return;
        }

        // Only code 4 with the first result granted opens the scanner; any other code, or a
        // denial, shows the permission dialog for that code.
        if (requestCode == 4 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;

            CaptureActivity.actionActivity(getActivity());
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).hideToolBar();

        // From KitKat on, the status bar spacer is sized to the status bar height once and those
        // params are reused; on older versions the spacer is hidden.
        final View statusBarBg = findViewById(R.id.status_bar_bg);
        // 设置状态栏背景的高度与显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && null != getView()) {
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read before the init chain; that chain keeps this order because
        // initListener uses the views that initViews assigns.
        if (null != getArguments()) {
            mIsIndex = getArguments().getBoolean("key_index", false);
            isFirstIndex = getArguments().getBoolean("first_index", false);
            mActionBarTitle = getArguments().getString("displayName");
        }
        initData();
        prepare();
        initViews();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Stores this launchpad's type globally each time the page becomes visible to the
            // user.
            ContextHelper.setCurrentLaunchpadType(getLaunchpadType());
        }
    }

    private void updateAlerts() {

        // Does nothing until initViews has assigned the scrollable toolbar; after that, asks the
        // alert menu item's action provider to refresh itself.
        if (null == mScrollalbeToolbar) {
            return;
        }

        MenuItem item = mScrollalbeToolbar.getMenu().findItem(R.id.menu_alert);
        MessageAlterProvider provider = (MessageAlterProvider) MenuItemCompat.getActionProvider(item);
        provider.update();
    }


}
