/*
 * Serves the webview calls of the JS bridge for the page's screen. The constructor registers one
 * local broadcast receiver for menu clicks and back presses, and onRecycle unregisters it.
 * configMenus and interceptBackPressed store the call's JsContext. When a matching broadcast
 * arrives later, the receiver answers that stored context. Menu calls do nothing or fail when the
 * page is not in a WebViewActivity.
 */
package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.navigator.MenuConfig;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.Arrays;

/**
 * The "android.api.webview" feature of the JS bridge: the page's navigation bar and toolbar menu
 * in {@link WebViewActivity}, and the back key. Menu clicks and back presses in the page's own screen
 * come back to the page through the calls that set them up.
 */
public class WebViewApi extends Feature {

    /**
     * Set by configMenus and answered with the clicked index; while it is null, menu clicks are
     * ignored.
     */
    public JsContext menuContext;
    /**
     * Set by interceptBackPressed and answered with an empty object; while it is null, back
     * broadcasts are ignored.
     */
    public JsContext backContext;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose activity extra equals this feature's activity's identity hash
            // are handled, so features of other open web screens ignore them; a missing extra
            // reads as 0.
            if (intent.getIntExtra("activity", 0) != System.identityHashCode(getActivity())) {
                return;
            }
            if (EHAction.EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK.equals(intent.getAction()) && menuContext != null) {
                JSONObject result = new JSONObject();
                // A missing index extra reads as -1.
                result.put("index", intent.getIntExtra("index", -1));
                menuContext.success(result);
            } else if (EHAction.EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED.equals(intent.getAction()) && backContext != null) {
                backContext.success(new JSONObject());
            }
        }
    };

    public WebViewApi(FeatureProxy proxy) {
        super(proxy);
        IntentFilter filter = new IntentFilter();
        filter.addAction(EHAction.EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK);
        filter.addAction(EHAction.EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED);
        // Registered through the application context, so it stays registered past the activity
        // until onRecycle removes it.
        LocalBroadcastManager.getInstance(ModuleApplication.getContext()).registerReceiver(receiver, filter);
    }

    @Override
    public void onRecycle() {
        LocalBroadcastManager.getInstance(ModuleApplication.getContext()).unregisterReceiver(receiver);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void showTitleBar(boolean show) {
        if (valid()) {
            proxy.getActivityProxy().showTitleBar(show);
        }
    }

    /** The page passes {menus: [{title, image, alphaImage}, …]}; each click answers the call. */
    @JsInterface(RunOnType.UI_THREAD)
    public void configMenus(JsContext ctx) {
        // Menus can only be placed in a WebViewActivity; on other screens the call fails with no
        // data.
        if (!(getActivity() instanceof WebViewActivity)) {
            ctx.fail(null);
            return;
        }
        MenuConfig[] menus = null;
        try {
            // Only the menus array is mapped to MenuConfig through Gson. Malformed JSON, absent
            // args or a missing array all end in ctx.fail.
            org.json.JSONArray array = new org.json.JSONObject(ctx.getArgs()).optJSONArray("menus");
            menus = array == null ? null : GsonHelper.fromJson(array.toString(), MenuConfig[].class);
        } catch (org.json.JSONException | NullPointerException e) {
            menus = null;
        }
        if (menus == null) {
            ctx.fail(null);
            return;
        }
        // The context is stored only after the menus parse, so a failed call leaves the earlier
        // context answering clicks.
        menuContext = ctx;
        WebViewActivity activity = (WebViewActivity) getActivity();
        activity.configMenus(Arrays.asList(menus));
        // Makes the activity rebuild its options menu from the new config.
        activity.invalidateOptionsMenu();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void hideMenu() {
        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).hideMenu();
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void showMenu() {
        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).showMenu();
        }
    }

    /** From now on the back key is the page's: each press answers this call. */
    @JsInterface(RunOnType.UI_THREAD)
    public void interceptBackPressed(JsContext ctx) {
        // Each call replaces the earlier context, so only the latest one gets back presses.
        backContext = ctx;
        if (getWebView() != null) {
            // Without a web view only the context is kept, and interception is not switched on.
            getWebView().setOnBackPressedInterceptSupport(true);
        }
    }
}
