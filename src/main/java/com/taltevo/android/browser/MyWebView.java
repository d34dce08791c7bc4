/*
 * Hosts the app's web pages in a WebView subclass. Each constructor builds the view on a
 * configuration-wrapped context and sets up settings, view and chrome clients, download handling
 * and a long-press menu for saving images. The public init(FeatureProxy, Activity) must run after
 * construction: it attaches the bridge and creates the web resource session, which it hands to the
 * view client made in the constructor. loadPage turns a start mode and value into a launch JSON
 * and loads its url, remembering both so reloadPage can replay them. executeJS runs script on the
 * main thread, and destroy and recycle release or detach shared state.
 */
package com.taltevo.android.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.cache.webresource.WebResourceConnectionConfig;
import com.taltevo.android.browser.cache.webresource.WebResourceEngine;
import com.taltevo.android.browser.cache.webresource.WebResourceRuntime;
import com.taltevo.android.browser.cache.webresource.WebResourceSession;
import com.taltevo.android.browser.cache.webresource.WebResourceSessionClientImpl;
import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.ImageLoader;
import com.taltevo.android.manager.FileDownloadManager;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.FileConstants;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.WebViewUtils;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

/**
 * Page state, touch state and the resource session are all kept in public fields, so collaborators
 * read and write them directly as well as through the accessors.
 */
public class MyWebView extends WebView {

    public static final String JS_NAMESPACE = "taltevoAndroidBridge";

    public Activity mActivity;
    public VersionController versionController;
    /**
     * Written by loadPage and replayed by reloadPage; setActivityProxy(null) sets lastPageValue
     * and lastTemplateJson back to null.
     */
    public int lastStartMode;
    public String lastPageValue;
    public String lastTemplateJson;
    /**
     * true-locally(file://)，false-http(s)://
     */
    public boolean isLocallyUrl;
    /**
     * true-view 可用，false-view 被回收
     */
    public boolean isValid;
    /**
     * Copy of the listener passed to setOnClickListener, kept so onTouchEvent can call it directly
     * on a quick tap.
     */
    public View.OnClickListener onClickListener;

    /**
     * launchJson holds the last JSON passed to launchJson(), and launchData holds its "object"
     * field; loadPage sets both to null before each load.
     */
    public String launchJson;
    public String launchData;
    public MyWebViewClient webViewClient;
    public MyWebChromeClient webChromeClient;
    public FeatureProxy featureProxy;
    public ImageLoader mImageLoader;

    public MyWebView(Activity activity) {
        super(getFixedContext(activity));
        init(activity);
    }


    public MyWebView(Activity activity, AttributeSet attrs) {
        super(getFixedContext(activity), attrs);
        init(activity);
    }



    public MyWebView(Activity activity, AttributeSet attrs, int defStyle) {
        super(getFixedContext(activity), attrs, defStyle);
        init(activity);
    }

    /**
     * Must run after a constructor, because initWebResourceSession hands the new session to
     * webViewClient, which the private init creates; proxy must be non-null since getBridge is
     * called on it at once.
     */
    public void init(FeatureProxy proxy, Activity activity) {
        this.featureProxy = proxy;
        this.bridge = featureProxy.getBridge();
        initWebResourceSession();
    }

    /**
     * On KitKat and later the script goes through evaluateJavascript and its result is only
     * logged; earlier releases, or an IllegalStateException, fall back to a javascript: URL, which
     * passes through the overridden loadUrl and so sets isLocallyUrl to false.
     */
    @SuppressLint("NewApi")
    private void execute(String script) {

        try{

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue( String response ) {
                        ELog.v(TAG, "onReceiveValue = " + response);
                    }
                });
            } else {
                loadUrl("javascript:" + script);
            }
        } catch (IllegalStateException e) {
            loadUrl("javascript:" + script);
        }
    }

    /**
     * From API 17 on, wraps the context in createConfigurationContext with an empty Configuration;
     * on older releases the context is returned unchanged.
     */
    public static Context getFixedContext(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration config = new Configuration();
            return context.createConfigurationContext(config);
        }

        return context;
    }

    /**
     * Touch state shared between the DOWN and UP branches of onTouchEvent: the down flag, time and
     * point decide whether the UP counts as a tap.
     */
    public boolean mDownTouch = false;
    public long lastDownTime;
    public final PointF lastDownPoint = new PointF();
    public boolean touchOn;

    /**
     * Runs from every constructor, so each instance gets the same clients, settings and listeners
     * before any page is loaded.
     */
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    private void init(Activity activity) {

        mActivity = activity;

        setOverScrollMode(OVER_SCROLL_ALWAYS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StaticUtils.isDebuggable()) {
            setWebContentsDebuggingEnabled(true);
        }

        versionController = VersionController.get(getContext().getApplicationContext());

        webViewClient = new MyWebViewClient(activity);
        setWebViewClient(webViewClient);

        webChromeClient = new MyWebChromeClient(activity);
        setWebChromeClient(webChromeClient);

        // Zoom is off, the layout uses the wide viewport in overview mode, and content or file
        // access plus DOM storage, app cache and database are on; the app cache lives in the
        // application cache directory.
        WebSettings settings = getSettings();

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDomStorageEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(ModuleApplication.getContext().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);

        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        // The app's agent string is appended after a space, so the WebView's default agent stays
        // as a prefix.
        settings.setUserAgentString(settings.getUserAgentString() + " " + StaticUtils.getUserAgent());
        WebViewUtils.removeJavascriptInterface(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StaticUtils.isDebuggable()) {
            setWebContentsDebuggingEnabled(true);
        }

        // An empty URL is ignored. If the device has a download manager and it is available, the
        // file is queued through the shared FileDownloadManager; if it exists but is unavailable,
        // nothing happens. Otherwise the URL is handed to another app with a browsable VIEW
        // intent.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            ELog.d(TAG, "onDownloadStart " + url + "," + userAgent + ", " + contentDisposition + ", " + mimeType + ", " + contentLength);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (FileDownloadManager.hasDownloadManager(mActivity)) {
                if (FileDownloadManager.isDownloadManagerAvailable(mActivity)) {
                    // Created on the first download and then reused; destroy calls its onDestroy.
                    if (fileDownloadManager == null) {
                        fileDownloadManager = new FileDownloadManager(mActivity);
                    }
                    String fileName = "";
                    if (!Utils.isNullString(contentDisposition)) {
                        // For "attachment; filename=report.pdf" the group is "report.pdf", and
                        // quotes around the name are kept. Exactly one whitespace must follow the
                        // semicolon, so "attachment;filename=x" does not match and fileName stays
                        // empty.
                        Pattern p = Pattern.compile("attachment;\\sfilename=(.*)");
                        Matcher m = p.matcher(contentDisposition);
                        if(m.find()){
                            fileName = m.group(1);
                        }
                    }
                    fileDownloadManager.download(url, fileName);
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                mActivity.startActivity(intent);
            }
        });

        setOnLongClickListener(mWebViewOnLongClickListener);
    }

    /**
     * The engine instance is created on every call, but a session is created, bound to a client
     * and given to webViewClient only while none exists.
     */
    private void initWebResourceSession() {
        ELog.e(TAG, "initWebResourceSession()");
        WebResourceEngine.createInstance(new WebResourceRuntime(), new WebResourceConnectionConfig.Builder().build());
        if (webResourceSession == null) {
            webResourceSession = WebResourceEngine.getInstance()
                    .createSession(WebResourceEngine.getInstance().getConfig());
            webResourceSession.bindSessionClient(new WebResourceSessionClientImpl());
            webViewClient.setWebResourceSession(webResourceSession);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        webChromeClient.onActivityResult(requestCode, resultCode, intent);
    }

    public interface OnScrollListener {
        void onScroll(int left, int top, int x, int y);
    }

    public OnScrollListener mOnScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * The listener gets the new offsets first, then the old ones in its x and y parameters.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(l, t, oldL, oldT);
        }
    }

    /**
     * super always sees the event first. DOWN returns true so the UP arrives here too. An UP
     * within the tap timeout and inside the touch slop on both axes counts as a tap: with a
     * timeout of 100 ms and a slop of 8 px, down at (100,200) and up at (103,202) 80 ms later
     * qualifies. Other actions return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        super.onTouchEvent(event);


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownTime = System.currentTimeMillis();
                lastDownPoint.x = event.getX();
                lastDownPoint.y = event.getY();
                // touchOn flips on every press, and invalidate asks for a redraw.
                touchOn = !touchOn;
                invalidate();
                mDownTouch = true;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDownTouch) {
                    mDownTouch = false;
                    if (System.currentTimeMillis() - lastDownTime < ViewConfiguration.getTapTimeout()
                            && Math.abs(lastDownPoint.x - event.getX()) < ViewConfiguration.get(getContext())
                                .getScaledTouchSlop()
                            && Math.abs(lastDownPoint.y - event.getY()) < ViewConfiguration.get(getContext())
                                .getScaledTouchSlop()) {
                        // On a tap with a stored listener, the listener is called directly and
                        // performClick is skipped.
                        if (onClickListener != null) {
                            onClickListener.onClick(MyWebView.this);
                            return true;
                        }
                    }
                    // Reached after a slow or moved press, or on a tap with no stored listener.
                    // View's own click handling also reaches any listener registered through
                    // setOnClickListener.
                    performClick();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Registers the listener with View and keeps the copy used by onTouchEvent.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        this.onClickListener = onClickListener;
    }

    /**
     * isDestroy is set first so any later executeJS call returns early. The download manager and
     * the session are released before the WebView itself.
     */
    @Override
    public void destroy() {
        isDestroy = true;
        if (null != fileDownloadManager) {
            fileDownloadManager.onDestroy();
        }
        destroyWebResourceSession();
        super.destroy();
    }

    /**
     * Detaches the session from webViewClient before destroying it, and sets the field to null so
     * initWebResourceSession can build a fresh one.
     */
    public void destroyWebResourceSession() {
        ELog.e(TAG, "destroyWebResourceSession()");
        webViewClient.setWebResourceSession(null);
        if (webResourceSession != null) {
            webResourceSession.destroy();
            webResourceSession = null;
        }
    }

    /**
     * OnBackPressed 事件是否由 JS 拦截
     */
    public boolean onBackPressedInterceptSupport = false;

    public boolean isOnBackPressedInterceptSupport() {
        return onBackPressedInterceptSupport;
    }

    public void setOnBackPressedInterceptSupport(boolean supported) {
        onBackPressedInterceptSupport = supported;
    }

    /**
     * Handles only image hit types, where getExtra holds the image URL. For other hits it returns
     * false, leaving the long press to the default handling.
     */
    public OnLongClickListener mWebViewOnLongClickListener = new OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {

            final HitTestResult hitTestResult = getHitTestResult();

            if (hitTestResult.getType() != HitTestResult.IMAGE_TYPE
                    && hitTestResult.getType() != HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return false;
            }

            final String imageUrl = hitTestResult.getExtra();

            ArrayList<BottomDialogItem> items = new ArrayList<>();
            // Item id 0 is the one the click handler checks before saving.
            items.add(new BottomDialogItem(0, R.string.button_save_img));
            BottomDialog dlg = new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    if (item.getId() == 0) {
                        saveImage(imageUrl);
                    }
                }
            });
            dlg.show();
            return true;
        }
    };

    /**
     * 保存图片在本地
     */
    private void saveImage(final String imageUrl) {

        final File mDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + FileConstants.PATH_ROOT + "pic");
        if (!mDir.exists()) {
            mDir.mkdirs();
        }

        String path = FilenameUtils.getName(imageUrl);
        if (Utils.isNullString(path) || !path.contains(".")) {
            path = System.currentTimeMillis() + ".jpg";
        }

        final String outPath = mDir.getPath() + File.separator + path;

        // Runs on the app thread pool and creates the image loader on first use. After saving it
        // scans every file in the folder, not only the new one, and returns a string resource id
        // as the result.
        ThreadPool.Job<Integer> job = new ThreadPool.Job<Integer>() {
            @Override
            public Integer run(ThreadPool.JobContext jc) {
                File out = new File(outPath);

                if (mImageLoader == null) {
                    mImageLoader = new ImageLoader(mActivity, 0);
                }
                mImageLoader.saveOut(imageUrl, out.getAbsolutePath());

                if (out.exists()) {
                    String[] paths = mDir.list();
                    for (int i = 0; i < paths.length; ++i) {
                        paths[i] = mDir.getPath() + File.separator + paths[i];
                    }
                    MediaScannerConnection.scanFile(getContext(), paths, null, null);
                    return R.string.toast_save_success;
                } else {
                    return R.string.toast_save_fail;
                }
            }
        };
        TaltevoApp.getThreadPool().submit(job, new FutureListener<Integer>() {
            @Override
            public void onFutureDone(Future<Integer> future) {
                // A success id shows the full output path in a long toast; any other id is shown
                // as is in a short toast.
                int msgId = future.get();
                if (R.string.toast_save_success == msgId) {
                    String msg = getResources().getString(R.string.qrcode_save_to, outPath);
                    ToastManager.showToastLong(mActivity, msg);
                } else {
                    ToastManager.showToastShort(mActivity, future.get().intValue());
                }
            }
        }, true);
    }

    public boolean isDestroy;

    /**
     * Calls on the main thread run the script at once; calls on other threads post it to the
     * view's queue so WebView is only touched on the UI thread.
     */
    @SuppressLint("NewApi")
    public void executeJS(final String script) {

        if (isDestroy) {
            return ;
        }

        ELog.d(TAG, "executeJS ------ ");
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            execute(script);
        } else {
            this.post(new Runnable() {
                @Override
                public void run() {
                    execute(script);
                }
            });
        }
    }

    public VersionController getVersionController() {
        return versionController;
    }

    /**
     * Directory of the current version from VersionController; loadDataWithBaseURL builds its
     * default base URL from it.
     */
    public String getBasePath() {

        return versionController.getCurrentPath();
    }

    public boolean isLocallyUrl() {
        return isLocallyUrl;
    }

    public void loadPage(final int startMode, final String value) {

        // 记录上次加载的页面
        lastStartMode = startMode;
        lastPageValue = value;
        launchJson = null;
        launchData = null;

        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("last-web-request", value).apply();
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("last-web-request-mode", startMode).apply();

        switch (startMode) {
            // smart
            case START_MODE_SMART:
                launchJson(value);
                break;

            // body
            case START_MODE_CONTENT: {
                JSONObject json = new JSONObject();
                json.put("namespace", "web/asBody");
                json.put("content", value);
                launchJson(json.toString());
                break;
            }

            // html
            case START_MODE_HTML: {
                JSONObject json = new JSONObject();
                json.put("namespace", "web/asHtml");
                json.put("content", value);
                launchJson(json.toString());
                break;
            }

            // url
            case START_MODE_URL: {
                JSONObject json = new JSONObject();
                json.put("namespace", "web/url");
                json.put("url", value);
                launchJson(json.toString());
                break;
            }

            // Any other mode, for example 3, shows an inline message naming the mode and value.
            // Its empty base URL is replaced with the base path plus "/tmp.html".
            default:
                String html = "不支持的启动方式：" + startMode + ", " + value;
                loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                break;
        }
    }

    /**
     * Keeps the raw string even if it fails to parse; parse errors are only printed. A page is
     * loaded only when a "url" key is present, and its "object" field then becomes launchData for
     * later reads through getLaunchData.
     */
    private void launchJson(String json) {

        this.launchJson = json;

        try {
            JSONObject launchObj = new JSONObject(json);
            if (launchObj.getString("url", null) != null) {
                launchData = launchObj.getString("object", null);
                loadUrl(launchObj.getString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getLaunchData() {
        return launchData;
    }

    /**
     * Drops the activity proxy, which marks the view invalid, and clears the session's pending
     * request map while keeping the session alive, unlike destroyWebResourceSession.
     */
    public void recycle() {

        setActivityProxy(null);
        WebResourceSession session = webResourceSession;
        // clear the request map in WebResourceSession
        if (session != null) {
            session.clearRequest();
        }
    }

    @Override
    public void loadUrl(String url) {
        isLocallyUrl = url.startsWith("file://");
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        isLocallyUrl = url.startsWith("file://");
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Data loads always count as local and remove child views first. An empty base URL
        // resolves relative links against the current version directory. The history URL is always
        // passed as empty.
        ELog.d(TAG + ".data", data);
        isLocallyUrl = true;
        removeAllViews();
        if (TextUtils.isEmpty(baseUrl)) {
            super.loadDataWithBaseURL(getBasePath() + "/tmp.html", data, mimeType, encoding, "");
        } else {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, "");
        }
    }

    /**
     * A null proxy marks the view invalid, removes the chrome client and clears the remembered
     * template and page value; any non-null proxy marks it valid.
     */
    public void setActivityProxy(ActivityProxy proxy) {
        featureProxy.setActivityProxy(proxy);
        if (proxy == null) {
            isValid = false;
            setWebChromeClient(null);
            lastTemplateJson = null;
            lastPageValue = null;
        } else {
            isValid = true;
        }
    }

    public boolean isValid() {
        return isValid;
    }

    public void setClearHistory(boolean clearHistory) {
        if (webViewClient != null) {
            webViewClient.setClearHistory(clearHistory);
        }
    }

    /**
     * Blanks the page first, with clearView before API 18 and about:blank after, then clears child
     * views, form data, history and find matches before replaying the last loadPage call.
     */
    public void reloadPage() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            clearView();
        } else {
            loadUrl("about:blank");
        }
        removeAllViews();
        clearFormData();
        clearHistory();
        clearMatches();

        loadPage(lastStartMode, lastPageValue);
    }

    public static boolean IS_DEBUG = true;

    public static final String TAG = MyWebView.class.getSimpleName();

    public Bridge bridge;

    /**
     * Start modes accepted by loadPage and stored under "last-web-request-mode"; any other value
     * reaches the default branch.
     */
    public static final int START_MODE_SMART   = 0;
    public static final int START_MODE_CONTENT = 1;
    public static final int START_MODE_HTML    = 2;
    public static final int START_MODE_URL     = 7;

    public FileDownloadManager fileDownloadManager;

    /**
     * Created once by initWebResourceSession, shared with webViewClient, cleared by recycle and
     * set to null by destroyWebResourceSession.
     */
    public WebResourceSession webResourceSession;
}
