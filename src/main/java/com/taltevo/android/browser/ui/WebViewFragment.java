/*
 * Shows a web page inside a fragment: it works out which URL to load, has it signed by a REST call
 * when needed, and mirrors the page's events onto a progress overlay, the title and a toolbar.
 * onCreateView reads the arguments and builds the web view, and onViewCreated creates the page and
 * the WebViewProgress overlay and calls refresh. refresh resolves mUrl, then onRestComplete chains
 * the entry load, the signing step and loadPage. Web view events arrive over EventBus on the main
 * thread. Each handler drops events whose web view id differs from mWebView's random id. Jobs
 * submitted through activityProxy are tracked in subThread so that onResume, onPause and onDetach
 * can flag or cancel them.
 */
package com.taltevo.android.browser.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ActivityProxy;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.RequestProxy;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.browser.oauth.FragmentFilter;
import com.taltevo.android.browser.oauth.Oauth;
import com.taltevo.android.browser.oauth.OauthHelper;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.JsCallbackEvent;
import com.taltevo.android.events.webview.NetworkBlockedEvent;
import com.taltevo.android.events.webview.OauthRedirectCancelEvent;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;
import com.taltevo.android.events.webview.WebViewChooseFileResultEvent;
import com.taltevo.android.events.webview.WebViewH5ConfigTitleEvent;
import com.taltevo.android.nirvana.base.BaseFragment;
import com.taltevo.android.nirvana.utils.ActivityUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetBizSignatureRequest;
import com.taltevo.android.rest.user.ListTreasureRequest;
import com.taltevo.android.sdk.widget.MildMenuItemClickListener;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.WhiteListUtils;
import com.taltevo.android.vendor.main.AddressSwitchUtils;
import com.taltevo.android.vendor.main.ComboType;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.MessageAlterProvider;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.qrcode.QRCodeSource;
import com.taltevo.rest.user.ListTreasureResponse;
import com.taltevo.rest.user.ListTreasureRestResponse;

import java.net.HttpURLConnection;
import java.util.UUID;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Declares the route and which argument keys are typed as string, boolean and byte; these are the
 * same keys the fragment later reads from getArguments().
 */
@Router(
        value = {"browser/i"},
        stringParams = {WebViewFragment.KEY_TARGET_URL},
        booleanParams = {WebViewFragment.KEY_INDEX},
        byteParams = {WebViewFragment.KEY_DECLARE_FLAG}
)
public class WebViewFragment extends BaseFragment implements RestCallback,
        MyWebView.OnScrollListener, WebViewProgress.Callback, TaltevoApp.OnAppListener {

    // Used both as a bundle key and as the key read from the JSON "param" string in refresh.
    public static final String KEY_TARGET_URL = "url";
    public static final String KEY_CACHE_KEY = "key_cache_key";
    public static final String KEY_IS_NESTED = "key_is_nested";
    public static final String KEY_DISPLAY_NAME = "key_display_name";
    public static final String KEY_INDEX = "key_index";
    // Its byte value is compared with TrueOrFalseFlag.TRUE in onViewCreated to decide whether the
    // disclaimer dialog is shown.
    public static final String KEY_DECLARE_FLAG = "declareFlag";

    public static final String TAG = WebViewFragment.class.getSimpleName();

    // Keyed by the futures handed out by proxyJob; the Void values are never read. Weak keys let a
    // future drop out once nothing else references it.
    public WeakHashMap<Future, Void> subThread = new WeakHashMap<>();

    public FrameLayout mFrameRoot;
    public LinearLayout mLayoutContainer;
    public MyWebView mWebView;
    // Set by refresh, then possibly replaced by the entry response or by the signed URL; refresh
    // also strips spaces from it.
    public String mUrl;
    // When non-empty, it is the preference key whose saved URL overrides mUrl in refresh and under
    // which a signed URL is stored.
    public String mCacheKey;
    public String mDisplayName;

    public ChangeNotifier mObserver;
    // Created with the fragment's looper; it delays the loadingSuccess check in onPageFinished by
    // 200 ms.
    public Handler mHandler = new Handler();

    // The overlay whose getProgress states 1, 4 and 5 decide whether back navigation, reload and
    // page-finished switch it to loading or success.
    public WebViewProgress mProgress;
    public ProgressBar mProgressBar;

    // Request code for activities launched by activityProxy.startActivityForResult;
    // onJsCallbackEvent only accepts results carrying this code.
    public static final int REQUEST_JS = 999;

    public static final int MSG_NEW_HINT = 1;
    // A delay of zero still goes through removeMessages first, so a burst of change notifications
    // collapses into one pending update.
    public static final int DELAY_MSG = 0;

    // Request ids that let the shared REST callbacks tell the entry lookup from the signing
    // request.
    public static final int REST_ID_LOAD_ENTRY = 1;
    public static final int REST_ID_SIGNATURE = 2;

    public WebPage webPage;

    public boolean isNested;
    // Holds at most one pending result; a new launch overwrites it, and it is cleared once a
    // result is delivered or the launch fails.
    public RequestProxy.RequestResult RequestResult;
    public ThreadPool threadPool;
    // Boxed, defaulting to true from the bundle; it is unboxed wherever it is tested.
    public Boolean isKeyIndex;
    // True between onResume and onPause; page event handlers and proxyJob's flag choice depend on
    // it.
    public boolean isActive;
    public boolean mGotoLoginWhileError = false;

    public Toolbar mToolbar;
    // Recorded by onPageStarted; onReceivedError only shows an error when the failing URL equals
    // it.
    public String pageStartedUrl;

    @SuppressLint("HandlerLeak")
    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_HINT:
                    updateAlerts();
                    break;
            }
        }
    };

    // The action provider only exists after h5ConfigTitle has inflated menu_main into mToolbar, so
    // the null check on mToolbar guards the cast and lookup.
    private void updateAlerts() {
        if (mToolbar == null) {
            return;
        }

        MessageAlterProvider messageAlterProvider = (MessageAlterProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.menu_alert));
        messageAlterProvider.update();
    }

    // Handed to MyWebView in onViewCreated so page code can reach the host activity. Most calls
    // dereference getActivity() directly and assume the fragment is attached.
    public final ActivityProxy activityProxy = new ActivityProxy() {

        @Override
        public Activity getActivity() {
            return WebViewFragment.this.getActivity();
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void onBackPressed() {
            // canGoBack() performs the back navigation itself, so the activity finishes only when
            // the web view has no history left.
            if (!WebViewFragment.this.canGoBack())
                getActivity().finish();
        }

        @Override
        public void startActivityForResult(RequestProxy.RequestResult result) {
            // Stored before launching so onJsCallbackEvent can hand the activity's result back to
            // the requester.
            RequestResult = result;
            if(RequestResult != null) {
                try {
                    // Launched through the activity, so the result reaches the activity's
                    // onActivityResult; it is matched to this request by REQUEST_JS.
                    getActivity().startActivityForResult(result.getIntent(), REQUEST_JS);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the intent, the requester receives RESULT_CANCELED
                    // right away and the pending result is cleared, so nothing waits on it.
                    Toast.makeText(getActivity(), "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
                    RequestResult.setResultData(Activity.RESULT_CANCELED, null);
                    RequestResult = null;
                }
            }
        }

        @Override
        public void showTitleBar(boolean show) {
            // On the main thread, the bar is toggled and, in MainActivity on KitKat and later, the
            // top padding becomes the action-bar plus status-bar height when shown or only the
            // status-bar height when hidden. Off the main thread, only the toggle is posted to the
            // UI thread.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
                if (show) {
                    showNavigatorBar();

                    if(getActivity() instanceof MainActivity) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            getView().setPadding(0, DensityUtils.getActionBarHeight(getActivity()) + DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                        }
                    }

                } else {
                    hidNavigatorBar();

                    if(getActivity() instanceof MainActivity) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            getView().setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                        }
                    }
                }
            } else {
                getActivity().runOnUiThread(() -> {
                    if(show) {
                        showNavigatorBar();
                    } else {
                        hidNavigatorBar();
                    }
                });
            }
        }

        @Override
        public void finish() {
            getActivity().finish();
        }

        @Override
        public void showWaitingDialog(String msg) {
            Waiting(false, msg);
        }

        @Override
        public void dismissWaitingDialog() {
            CancelWaiting();
        }

        @Override
        public void setTitle(String title) {
            EventBus.getDefault().post(new ReceivedTitleEvent(mWebView, title));
        }

        @Override
        public void startActivity(Intent intent) {
            getActivity().startActivity(intent);
        }

        @Override
        public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean reuse, int flags) {
            if(threadPool == null) {
                threadPool = TaltevoApp.getThreadPool();
            }
            // the 0x40000000 flag marks jobs of an active fragment
            int tem;
            if(isActive) {
                tem = flags | 0x40000000;
            } else {
                tem = flags & ~0x40000000;
            }
            Future<T> future = threadPool.submit(job, listener, reuse, tem);
            // Futures submitted while finishing are not tracked, so onDetach will not cancel them
            // and onResume/onPause will not retag them.
            if (!isFinishing()) {
                subThread.put(future, null);
            } else {
                ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
            }
            return future;
        }

        @Override
        public void setDataForResult(int resultCode, Intent data) {
            getActivity().setResult(resultCode, data);
        }

        @Override
        public void invalidateOptionsMenu(MenuFeature menuFeature) {
            getActivity().invalidateOptionsMenu();
        }
    };

    // Fragments are recreated by the framework through this public no-argument constructor, so all
    // inputs must travel in the arguments bundle.
    public WebViewFragment() {

    }

    // cacheKey may be null or empty; refresh only consults preferences when it is non-empty.
    public static WebViewFragment newInstance(String targetUrl, String cacheKey, boolean isNested) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_URL, targetUrl);
        bundle.putString(KEY_CACHE_KEY, cacheKey);
        bundle.putBoolean(KEY_IS_NESTED, isNested);
        fragment.setArguments(bundle);
        return fragment;
    }

    // The display name is used as the title while the web view has no back history.
    public static WebViewFragment newInstance(String targetUrl, String cacheKey, boolean isNested, String displayName) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_URL, targetUrl);
        bundle.putString(KEY_CACHE_KEY, cacheKey);
        bundle.putBoolean(KEY_IS_NESTED, isNested);
        bundle.putString(KEY_DISPLAY_NAME, displayName);
        fragment.setArguments(bundle);
        return fragment;
    }

    // key_index and declareFlag are read in parseArguments and onViewCreated respectively.
    public static WebViewFragment newInstance(String targetUrl, String cacheKey, boolean isNested, boolean key_index, byte declareFlag) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_URL, targetUrl);
        bundle.putString(KEY_CACHE_KEY, cacheKey);
        bundle.putBoolean(KEY_IS_NESTED, isNested);
        bundle.putBoolean(KEY_INDEX, key_index);
        bundle.putByte(KEY_DECLARE_FLAG, declareFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before inflation because isNested chooses the layout and how the web view is
        // sized.
        parseArguments();
        View view;
        if (isNested) {
            view = inflater.inflate(R.layout.fragment_webview_nested, container , false);
        } else {
            view = inflater.inflate(R.layout.fragment_webview, container , false);
        }

        mWebView = new MyWebView(getActivity());
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // The random id is what every event handler compares against, so events from other web
        // views sharing EventBus are ignored.
        mWebView.setId(UUID.randomUUID().hashCode());

        mFrameRoot = (FrameLayout) view.findViewById(R.id.frame_root);
        mLayoutContainer = (LinearLayout) view.findViewById(R.id.layout_container);
        // A nested web view wraps its content with extra-large margins; initListeners later
        // resizes its height to the content height.
        if (isNested) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
            lp.setMargins(margin, margin, margin, margin);
            mLayoutContainer.addView(mWebView, lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutContainer.addView(mWebView, lp);

            // On KitKat and later inside MainActivity, a top padding of the status-bar height is
            // applied. When the action bar is hidden, this only happens if isKeyIndex is true.
            if (ComboType.STATION.isShowActionBar()) {
                if (getActivity() instanceof MainActivity) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                    }
                }
            } else {
                if (getActivity() instanceof MainActivity) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (isKeyIndex) {
                            view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                        }
                    }
                }
            }
        }

        // The guard avoids registering twice; unregistration happens in onDestroy, so the
        // subscription outlives a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    // Reads the bundle first, then, when a JSON "param" string is present, overwrites isNested,
    // isKeyIndex and mDisplayName from it. It assumes arguments are set, unlike refresh, which
    // checks for null.
    private void parseArguments(){
        Bundle bundle = getArguments();
        this.isNested = bundle.getBoolean(KEY_IS_NESTED, false);
        this.mDisplayName = bundle.getString(KEY_DISPLAY_NAME, "");
        isKeyIndex = bundle.getBoolean(KEY_INDEX, true);
        String param = bundle.getString("param");
        if (!com.taltevo.android.utils.Utils.isNullString(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                isNested = jsonObject.optBoolean(KEY_IS_NESTED);
                isKeyIndex = jsonObject.optBoolean(KEY_INDEX);
                mDisplayName  = jsonObject.optString(KEY_DISPLAY_NAME);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page comes from the activity's Controller and is handed back to it through recycle
        // in onDestroy.
        webPage = Controller.get(getActivity()).createPage();
        webPage.init(getActivity(), mWebView);
        mWebView.setActivityProxy(activityProxy);

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mProgress = new WebViewProgress(getActivity(), this).attach(mFrameRoot, mLayoutContainer);

        initListeners();
        // Starts resolving and loading the URL, which may finish asynchronously through the REST
        // callbacks.
        refresh();

        // Absent flags default to FALSE; the dialog is checked against mUrl as refresh left it,
        // which may be the unsigned URL.
        byte declareFg = getArguments().getByte(KEY_DECLARE_FLAG, TrueOrFalseFlag.FALSE.getCode());
        if (declareFg == TrueOrFalseFlag.TRUE.getCode()) {
            showDisclaimerDialog(getContext(), mUrl);
        }
    }

    private void initListeners() {
        mWebView.setOnScrollListener(this);
        if(isNested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and later, a nested web view's height follows its rendered content:
            // contentHeight × scale, for example 800 × 1.5 = 1200 pixels.
            mWebView.setPictureListener((view, picture) -> {
                if(mWebView != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                    if(layoutParams != null) {
                        layoutParams.height = (int) (mWebView.getContentHeight() * mWebView.getScale());
                        mWebView.setLayoutParams(layoutParams);
                    }
                }
            });
        }
        // Paired with removeOnAppListener in onDestroy.
        TaltevoApp.addOnAppListener(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Detaches the web view by clearing its parent container before the page is recycled.
        ViewParent parent = (mWebView == null) ? null : mWebView.getParent();
        if (null != parent && parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeAllViews();
        }

        // Returns the page created in onViewCreated, then drops the local references.
        Controller.get(getActivity()).recycle(webPage);
        webPage = null;

        if (null != mObserver) {
            mObserver.unregister();
            mObserver = null;
        }

        mWebView = null;

        TaltevoApp.removeOnAppListener(this);

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cancels every tracked future that is still running when the fragment leaves its
        // activity.
        for(Future future: subThread.keySet()) {
            if(!future.isCancelled() && !future.isDone()) {
                future.cancel();
            }
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        // Set before retagging, so jobs submitted from now on also get the active bit through
        // proxyJob.
        isActive = true;
        webPage.onResume();
        for(Future future : subThread.keySet()) {
            if(!future.isCancelled() && !future.isDone()) {
                // Sets the same bit proxyJob adds for active fragments on every still-running
                // tracked future.
                future.addFlag(0x40000000);
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Mirrors onResume: the bit is cleared on each running tracked future and new jobs are
        // submitted without it.
        isActive = false;
        for(Future future : subThread.keySet()) {
            if(!future.isCancelled() && !future.isDone()) {
                future.removeFlag(0x40000000);
            }
        }

        webPage.onPause();
        super.onPause();
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // Only WebViewActivity reacts. The navigator is either fully opaque or transparent: past
        // 64dp of vertical scroll, for example t = 200 px when 64dp = 192 px, the alpha is 255;
        // otherwise it is 0.
        if (getActivity() != null && getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).updateNavigatorByAlpha(t > DensityUtils.dp2px(getActivity(), 64.0F) ? 255 : 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedTitle(ReceivedTitleEvent event) {
        if (event == null) {
            return;
        }

        if (event.webView == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (event.webView.getId() != mWebView.getId()) {
            return;
        }

        // On the first page, with no back history, a non-empty display name wins over the page's
        // own title.
        if (!mWebView.canGoBack() && !com.taltevo.android.utils.Utils.isNullString(mDisplayName)) {
            setWebTitle(mDisplayName);
        } else {
            setWebTitle(event.title);
        }
    }

    // Titles are only set for non-nested fragments hosted in a BaseFragmentActivity other than
    // MainActivity.
    private void setWebTitle(String title) {
        if (isNested) {
            return;
        }

        if (null == getActivity()) {
            return;
        }

        if (!(getActivity() instanceof BaseFragmentActivity)) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            return;
        }

        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        activity.setTitle(title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChanged(ProgressChangedEvent event) {
        if (event == null) {
            return;
        }

        if (event.webView == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (event.webView.getId() != mWebView.getId()) {
            return;
        }

        if (mProgressBar == null) {
            return;
        }

        // At maximum, the bar is hidden and reset to 0, so the next load starts from an empty bar
        // instead of briefly showing full.
        mProgressBar.setProgress(event.progress);
        if (mProgressBar.getProgress() == mProgressBar.getMax()) {
            mProgressBar.setVisibility(View.GONE);
            mProgressBar.setProgress(0);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisitedHistoryUpdate(VisitedHistoryUpdateEvent event) {
        if (event == null) {
            return;
        }

        if (event.webView == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (event.webView.getId() != mWebView.getId()) {
            return;
        }

        // The back button on the overlay is only refreshed while the overlay is in state 4 or 5.
        if (ActivityUtils.checkNotNull(mProgress).getProgress() == 4
                || ActivityUtils.checkNotNull(mProgress).getProgress() == 5) {
            ActivityUtils.checkNotNull(mProgress).setBackEnable(mWebView.canGoBack());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedError(ReceivedErrorEvent event) {
        if (event == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        String errorUrl = event.errorUrl;
        if (isFinishing()) {
            return;
        }

        if (!isActive) {
            return;
        }

        if (event.webView.getId() != mWebView.getId()) {
            return;
        }

        if (pageStartedUrl != null && errorUrl.equals(pageStartedUrl)) {
            boolean backEnable = mWebView.canGoBack();
            mGotoLoginWhileError = false;
            ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, event.errorDesc, "再试一次", backEnable);
            activityProxy.setTitle("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkBlocked(NetworkBlockedEvent event) {
        if (event == null) {
            return;
        }

        if (event.webView == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (event.webView.getId() != mWebView.getId()) {
            return;
        }

        ActivityUtils.checkNotNull(mProgress).networkblocked();
        ActivityUtils.checkNotNull(mProgress).setBackEnable(mWebView.canGoBack());
        activityProxy.setTitle("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageStarted(PageStartedEvent event) {
        if (event == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (!isActive) {
            return;
        }

        if (event.webView.getId() != mWebView.getId()) {
            return;
        }

        this.pageStartedUrl = event.startUrl;
        // Zoom is enabled only for URLs with a host and a non-empty supportZoom query value, such
        // as ?supportZoom=1; even "0" enables it. Pinch zoom is allowed while on-screen zoom
        // buttons stay hidden.
        Uri uri = Uri.parse(pageStartedUrl);
        if (!com.taltevo.android.utils.Utils.isNullString(uri.getHost())) {
            String supportZoom = uri.getQueryParameter("supportZoom");
            if (!com.taltevo.android.utils.Utils.isNullString(supportZoom)) {
                mWebView.getSettings().setSupportZoom(true);
                mWebView.getSettings().setBuiltInZoomControls(true);
                mWebView.getSettings().setDisplayZoomControls(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageFinished(PageFinishedEvent event) {
        if (event == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (!isActive) {
            return;
        }

        if (event.webView.getId() != mWebView.getId()) {
            return;
        }

        // Only a load that the overlay still shows in state 1 is completed.
        if (ActivityUtils.checkNotNull(mProgress).getProgress() != 1) {
            return;
        }

        // The state is rechecked after 200 ms, so an error or other state set in the meantime is
        // not replaced by success.
        mHandler.postDelayed(() -> {
            if (ActivityUtils.checkNotNull(mProgress).getProgress() == 1) {
                ActivityUtils.checkNotNull(mProgress).loadingSuccess();
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOauthRedirectCancelEvent(OauthRedirectCancelEvent event) {
        if (event == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (event.webView.getId() != mWebView.getId()) {
            return;
        }

        // A cancelled OAuth redirect for this web view closes the whole host activity.
        WebViewFragment.this.getActivity().finish();
    }

    // One-time toolbar setup; a non-null mToolbar means it already ran. It also creates the
    // session-store observer, which onDestroy unregisters.
    private void h5ConfigTitle() {
        if (mToolbar != null) {
            return;
        }

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.inflateMenu(R.menu.menu_main);
            mToolbar.getMenu().findItem(R.id.menu_action_search).setVisible(true);
            mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setVisible(false);
            mToolbar.getMenu().findItem(R.id.menu_alert).setVisible(true);
            mToolbar.setOnMenuItemClickListener(new MildMenuItemClickListener() {
                @Override
                public void onMildClick(MenuItem item) {
                    // Every toolbar click is dropped unless the access check passes.
                    if (!AccessController.verify(getActivity(), Access.AUTH)) {
                        return;
                    }

                    if (item.getItemId() == R.id.menu_action_search) {
                        SearchActivity.actionActivity(getContext());
                        if (isKeyIndex) {
                            StatisticsUtils.logNavigationClick("搜索");
                        }
                    } else if (item.getItemId() == R.id.menu_action_qrcode) {
                        if (isKeyIndex) {
                            StatisticsUtils.logNavigationClick("扫一扫");
                        }
                        if (AccessController.verify(getContext(), Access.AUTH)) {
                            checkCameraPermission(getContext());
                        }
                    }
                }
            });


            // On a matching change, any pending MSG_NEW_HINT is removed before a new one is sent,
            // so rapid changes lead to a single updateAlerts call.
            mObserver = new ChangeNotifier(getContext(), new Uri[]{
                    CacheProvider.CacheUri.SESSION_STORE
            }, new ChangeNotifier.ContentListener() {
                @Override
                public void onContentDirty(Uri uri) {
                    if (CacheProvider.CacheUri.CONVERSATION_MESSAGE.equals(uri) || CacheProvider.CacheUri.SESSION_STORE.equals(uri)) {
                        if (mToolbar == null)
                            return;

                        mainHandler.removeMessages(MSG_NEW_HINT);
                        mainHandler.sendEmptyMessageDelayed(MSG_NEW_HINT, DELAY_MSG);
                    }
                }
            }).register();
        }
    }

    // Request code 4 is what onRequestPermissionsResult matches to open the scanner after the user
    // grants the camera permission.
    private void checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
        } else {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result with no entries counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Code 4 granted opens the scanner and code 1 granted opens the address switch. Any
        // denial, or any other code, shows the permission dialog with that request code.
        if (requestCode == 4 && granted) {
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        } else if (requestCode == 1 && granted) {
            AddressSwitchUtils.actionAddressSwitch(this);
        } else {
            PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
        }
    }

    // WebViewActivity has its own navigation bar; other AppCompat hosts use their support action
    // bar if one exists.
    private void showNavigatorBar() {
        if (getActivity() != null) {
            if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).showNavigationBar();
            } else if (getActivity() instanceof AppCompatActivity) {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                }
            }
        }
    }

    private void hidNavigatorBar() {
        if (getActivity() != null) {
            if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).hideNavigationBar();
            } else if (getActivity() instanceof AppCompatActivity) {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                }
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Entry response leads to a stored URL and then signature(); the signing response leads to
        // the signed URL, the cache and loadPage. An empty entry URL ends in the coming-soon
        // state.
        switch (request.getId()) {
            case REST_ID_LOAD_ENTRY:
                // A null response leaves mUrl as it was, so a previously resolved URL can still be
                // signed and loaded.
                if (response != null) {
                    ListTreasureResponse restResponse = ((ListTreasureRestResponse) response).getResponse();
                    if (restResponse != null) {
                        mUrl = restResponse.getBusinessUrl();
                        // The entry URL and realm are cached in preferences under fixed keys each
                        // time the entry succeeds.
                        LocalPreferences.saveString(getActivity(), "key_biz_entry_cache", mUrl);
                        LocalPreferences.saveString(getActivity(), "key_biz_realm", restResponse.getBusinessRealm());
                    }
                }

                if (com.taltevo.android.utils.Utils.isNullString(mUrl)) {
                    ActivityUtils.checkNotNull(mProgress).loadingSuccessButEmpty(R.drawable.uikit_blankpage_coming_soon_icon, "即将上线", null);
                    return true;
                }

                signature();
                break;
            case REST_ID_SIGNATURE:
                // The request object passed back is the signing request itself, and its query
                // parameters are what OauthHelper.sign applies to the URL.
                mUrl = OauthHelper.sign(mUrl, ((GetBizSignatureRequest) request).getQueryParameters());

                // The signed URL is persisted under the cache key, so the next refresh with the
                // same key reads it back.
                if (!com.taltevo.android.utils.Utils.isNullString(mCacheKey)) {
                    LocalPreferences.saveString(getActivity(), mCacheKey, mUrl);
                }
                loadPage();
                break;
        }

        return true;
    }

    @Override
    public void onBackgroundToForeground() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A local broadcast tells in-app receivers that the app came back while this fragment's
        // activity is alive.
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACKGROUND_TO_FOREGROUND);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onForegroundToBackground() {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorDesc) {
        // The back flag is read up front because every error state shown here offers a back button
        // tied to the web view's history.
        boolean backEnable = mWebView.canGoBack();
        switch (request.getId()) {
            case REST_ID_LOAD_ENTRY:
                mGotoLoginWhileError = false;
                ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, "接口错误", "再试一次", backEnable);
                activityProxy.setTitle("");
                break;

            case REST_ID_SIGNATURE:
                // A signing failure for a non-index page, or for a logged-in user, is shown as an
                // authorization error with a retry button. Otherwise a login prompt is shown, and
                // the flag makes the button open login.
                if (!isKeyIndex || LocalPreferences.isLoggedIn(getContext())) {
                    mGotoLoginWhileError = false;
                    ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, "用户授权失败", "再试一次", backEnable);
                } else {
                    mGotoLoginWhileError = true;
                    ActivityUtils.checkNotNull(mProgress).error(R.drawable.uikit_blankpage_error_interface_icon, "您还没有登录，请登录后继续访问", "去登录", backEnable);
                }
                activityProxy.setTitle("");
                break;
        }
        return true;
    }

    // Not a pure query: when history exists, it switches an overlay in state 4 or 5 back to
    // loading, re-enables the title outside MainActivity, navigates back and returns true. It
    // returns false with no web view or no history.
    public boolean canGoBack() {
        if (mWebView != null && mWebView.canGoBack()) {

            if (ActivityUtils.checkNotNull(mProgress).getProgress() == 5
                    || ActivityUtils.checkNotNull(mProgress).getProgress() == 4) {
                ActivityUtils.checkNotNull(mProgress).loading();
            }

            if (null != getActivity() && !(getActivity() instanceof MainActivity)) {
                AppCompatActivity activity = (AppCompatActivity) WebViewFragment.this.getActivity();
                activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            }

            mWebView.goBack();
            return true;
        }
        return false;
    }

    public MyWebView getWebView() {
        return mWebView;
    }

    @Override
    public void onBack() {
        // canGoBack() already navigates back when possible
        canGoBack();
    }

    public boolean onBackPressedInterceptSupport() {
        // When page code wants to handle back itself, a local broadcast carries the activity's
        // identity hash so receivers can tell which activity is meant, and true tells the caller
        // the press is consumed.
        if (mWebView != null && mWebView.isValid()) {
            if (mWebView.isOnBackPressedInterceptSupport()) {
                if (getActivity() == null) {
                    return false;
                }

                Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED);
                intent.putExtra("activity", System.identityHashCode(getActivity()));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                return true;
            }
        }

        return false;
    }

    @Override
    public void todoWhileNetworkBlocked() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retry from the network-blocked state reloads, or re-resolves the URL if nothing has been
        // loaded yet.
        reloadCurrentPage();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoWhileSceneChanged() {

    }

    @Override
    public void todoAfterError() {
        // Chosen by onRestError: a missing login opens the login screen; every other error retries
        // the load.
        if (mGotoLoginWhileError) {
            LogonActivity.fromTourist(getContext());
        } else {
            reloadCurrentPage();
        }
    }

    @Override
    public void todoWhileReconnect() {

    }

    public void refresh() {
        Bundle bundle = getArguments();
        String param = bundle == null ? "" : bundle.getString("param");
        if (!com.taltevo.android.utils.Utils.isNullString(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                mUrl = jsonObject.optString(KEY_TARGET_URL);
                mCacheKey = jsonObject.optString(KEY_CACHE_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (bundle != null) {
            mUrl = bundle.getString(KEY_TARGET_URL);
            mCacheKey = bundle.getString(KEY_CACHE_KEY);
        }

        ELog.d(TAG, "mUrl = " + mUrl);
        ELog.d(TAG, "cacheKey = " + mCacheKey);
        if (!com.taltevo.android.utils.Utils.isNullString(mCacheKey)) {
            // The saved value replaces mUrl whenever a cache key is set, so an empty saved value
            // sends refresh to loadCacheEntry.
            mUrl = LocalPreferences.getString(getActivity(), mCacheKey, "");
        }
        if (mUrl != null) {
            mUrl = mUrl.replace(" ", "");
        }
        if (!com.taltevo.android.utils.Utils.isNullString(mUrl)) {
            signature();
        } else {
            loadCacheEntry();
        }
    }

    public void reloadCurrentPage() {
        if (mWebView == null) {
            return;
        }

        if (null != getActivity() && !(getActivity() instanceof MainActivity)) {
            AppCompatActivity activity = (AppCompatActivity) WebViewFragment.this.getActivity();
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // States 4 and 5 go back to loading, and any other state is marked as success before the
        // reload begins.
        if (ActivityUtils.checkNotNull(mProgress).getProgress() == 4
                || ActivityUtils.checkNotNull(mProgress).getProgress() == 5) {
            ActivityUtils.checkNotNull(mProgress).loading();
        } else {
            ActivityUtils.checkNotNull(mProgress).loadingSuccess();
        }

        // A web view that never loaded a URL cannot reload, so the whole resolution in refresh
        // runs again.
        if (com.taltevo.android.utils.Utils.isNullString(mWebView.getUrl())) {
            refresh();
        } else {
            mWebView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseFileResultEvent(WebViewChooseFileResultEvent event) {
        if (event == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        // Only file-chooser results with request code 888 are forwarded to the web view.
        if (888 == event.requestCode) {
            mWebView.onActivityResult(event.requestCode, event.resultCode, event.intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsCallbackEvent(JsCallbackEvent event) {
        if (event == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        // The pending result is delivered once and then cleared, so a second event with the same
        // code is ignored.
        if (REQUEST_JS == event.requestCode) {
            if(RequestResult != null) {
                RequestResult.setResultData(event.resultCode, event.intent);
                RequestResult = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebviewConfigTitleEvent(WebViewH5ConfigTitleEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // The H5 title only takes over the toolbar for an active index fragment in MainActivity
        // whose own web view sent the event.
        if (getActivity() instanceof MainActivity && isActive && event.webView != null && event.webView.getId() == mWebView.getId()) {
            if (isKeyIndex) {
                h5ConfigTitle();
                if (mToolbar != null) {
                    mToolbar.setVisibility(View.VISIBLE);
                    mToolbar.setTitle(event.title);
                    if (getView() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        getView().setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
                    }
                }
            }
        }
    }

    // Asks the server for the entry URL; the answer arrives in onRestComplete under
    // REST_ID_LOAD_ENTRY.
    private void loadCacheEntry() {
        ELog.d(TAG, "loadCacheEntry");
        RestRequestBase request = new ListTreasureRequest(getActivity());
        request.setId(REST_ID_LOAD_ENTRY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // The URL is wrapped as a JSON object with a "url" key and passed to MyWebView.loadPage
    // together with 0.
    private void loadPage() {
        if (mUrl == null) {
            return;
        }
        ELog.d(TAG, "loadPage, mUrl = " + mUrl);
        JSONObject params = new JSONObject();
        params.put("url", mUrl);
        mWebView.loadPage(0, params.toString());
    }

    private void loadPageIgnoreSignSuffix() {
        if (mUrl == null) {
            return;
        }
        // Removes the "#" plus sign-suffix fragment, so the page loads unsigned when signing
        // cannot run.
        mUrl = mUrl.replace("#" + Oauth.SIGN_SUFFIX.getFragment(), "");
        loadPage();
    }

    // Loads the URL directly unless a signing request was started, in which case loading waits for
    // onRestComplete.
    private void signature() {
        if (!signCompact()) {
            loadPage();
        }
    }

    /**
     * Requests a signature when the url carries the sign suffix fragment.
     * @return true if a signature request was started
     */
    private boolean signCompact() {
        // The URL's fragment is compared with the sign suffix without regard to case; an HTTP 401
        // is passed to setIgnoreErrorCode on the request.
        if (mUrl != null && FragmentFilter.parse(mUrl).equalsIgnoreCase(Oauth.SIGN_SUFFIX.getFragment())) {
            RestRequestBase request = new GetBizSignatureRequest(getActivity());
            request.setId(REST_ID_SIGNATURE);
            request.setRestCallback(this);
            request.setIgnoreErrorCode(HttpURLConnection.HTTP_UNAUTHORIZED);
            executeRequest(request.call());
            return true;
        }
        return false;
    }

    /**
     * 展示免责申明
     */
    public boolean showDisclaimerDialog(Context context, String url) {
        if (com.taltevo.android.utils.Utils.isNullString(url)) {
            return false;
        }

        if (WhiteListUtils.isOfficial(url)) { // 白名单
            return false;
        }

        if (WebUtils.isDisclaimerAccepted(url)) {
            return false;
        }

        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.browser_disclaimer_title)
                .setMessage(R.string.browser_disclaimer_dialog_hint)
                .setPositiveButton(R.string.known, (dialog1, which) -> {
                    WebUtils.setDisclaimerAccepted(url);
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                // A QUIT while the network is connected is left alone here; only offline quits are
                // handled.
                if (TaltevoApp.getNetHelper().isConnected()) {
                    return;
                }
                // Offline, a quit signing request still loads the page without the sign suffix;
                // any other request switches the overlay to the network-blocked state and clears
                // the title.
                if (request.getId() == REST_ID_SIGNATURE) {
                    loadPageIgnoreSignSuffix();
                } else {
                    ActivityUtils.checkNotNull(mProgress).networkblocked();
                    activityProxy.setTitle("");
                }
                break;
            default:
                break;
        }
    }
}
