/*
 * Ties one web view to its JS bridge and the feature objects the bridge calls. init must run
 * first: it builds the FeatureProxy that every feature is constructed with and registers the
 * Bridge under the JS namespace. Bridge calls land in invokeDirect or invokeIndirect, which look
 * up the method in FeatureConfig's info, make the feature lazily through getFeature and call it by
 * reflection. Lifecycle calls then fan out to every feature made so far.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.ProgressChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One page in a {@link MyWebView}: its JS bridge and the {@link Feature}s its calls reach, each made
 * on first use from {@link FeatureConfig}.
 */
public class WebPage {

    public static final String TAG = WebPage.class.getSimpleName();

    /**
     * Keyed by feature name; holds only the features some call has already reached.
     */
    private final Map<String, Feature> features = new HashMap<>();
    private final Bridge bridge = new Bridge(this);
    private MyWebView webView;
    private FeatureProxy featureProxy;

    public void init(Activity activity, final MyWebView webView) {
        this.webView = webView;
        featureProxy = new FeatureProxy(this, webView) {
            @Override
            public void enableLoadingBar(boolean on) {
                // Turning the bar on reports progress 10, and turning it off reports 100.
                EventBus.getDefault().post(new ProgressChangedEvent(webView, on ? 10 : 100));
            }

            @Override
            public ViewGroup getParent(ParentLayout layout) {
                ViewParent parent = webView.getParent();
                // Only the COVER layout gets a parent, and only when the web view sits in a
                // ViewGroup; every other case yields null.
                return layout == ParentLayout.COVER && parent instanceof ViewGroup ? (ViewGroup) parent : null;
            }
        };
        webView.init(featureProxy, activity);
        webView.addJavascriptInterface(bridge, MyWebView.JS_NAMESPACE);
    }

    public Bridge getBridge() {
        return bridge;
    }

    public MyWebView getWebView() {
        return webView;
    }

    public void onResume() {
        for (Feature feature : features.values()) {
            feature.resume();
        }
    }

    public void onPause() {
        for (Feature feature : features.values()) {
            feature.pause();
        }
    }

    /** Loads the page again the way it was first started. */
    public void reload() {
        if (webView != null) {
            webView.reloadPage();
        }
    }

    public void recycle() {
        for (Feature feature : features.values()) {
            feature.recycle();
        }
        // Cleared so that a feature reached later is constructed anew instead of reusing a
        // recycled one.
        features.clear();
        if (webView != null) {
            webView.recycle();
        }
    }

    /**
     * Calls a feature method with plain arguments.
     *
     * @param params the page's arguments as JSON.stringify(arguments): {"0": a, "1": b, ...}
     */
    public Object invokeDirect(String featureName, String method, int args, String params) {
        FeatureInfo info = FeatureConfig.getInfo(featureName);
        Feature feature = getFeature(featureName);
        // An unknown feature, a failed construction or a method missing from the direct table all
        // end the call with null after a warning.
        if (info == null || feature == null || !info.direct.containsKey(method)) {
            ELog.w(TAG, "invokeDirect, no " + featureName + "." + method);
            return null;
        }
        Method m = info.direct.get(method);
        try {
            org.json.JSONObject values = params == null ? new org.json.JSONObject() : new org.json.JSONObject(params);
            Class<?>[] types = m.getParameterTypes();
            Object[] arguments = new Object[types.length];
            // Arguments are taken by position from the keys "0", "1", and so on. For a method
            // (int, boolean) and params {"0":"5","1":true}, the call gets 5 and true; a missing
            // key gets the type's default from convert.
            for (int i = 0; i < types.length; i++) {
                arguments[i] = convert(types[i], values.opt(String.valueOf(i)));
            }
            return m.invoke(feature, arguments);
        } catch (Exception e) {
            ELog.e(TAG, "invokeDirect " + featureName + "." + method + ", " + e);
            return null;
        }
    }

    public void invokeIndirect(String featureName, String method, JsContext ctx) {
        FeatureInfo info = FeatureConfig.getInfo(featureName);
        Feature feature = getFeature(featureName);
        if (info == null || feature == null || !info.indirect.containsKey(method)) {
            ELog.w(TAG, "invokeIndirect, no " + featureName + "." + method);
            return;
        }
        try {
            info.indirect.get(method).invoke(feature, ctx);
        } catch (Exception e) {
            ELog.e(TAG, "invokeIndirect " + featureName + "." + method + ", " + e);
        }
    }

    /**
     * Synchronized because calls arrive on both the bridge thread and the main thread; without it,
     * two threads could build two instances of one feature.
     */
    private synchronized Feature getFeature(String featureName) {
        Feature feature = features.get(featureName);
        if (feature == null) {
            FeatureInfo info = FeatureConfig.getInfo(featureName);
            // Before init there is no featureProxy, so no feature can be made and callers get
            // null.
            if (info == null || info.constructor == null || featureProxy == null) {
                return null;
            }
            try {
                feature = info.constructor.newInstance(featureProxy);
                features.put(featureName, feature);
            } catch (Exception e) {
                ELog.e(TAG, "getFeature " + featureName + ", " + e);
            }
        }
        return feature;
    }

    /** A page's JSON value as the given parameter type. */
    public static Object convert(Class<?> type, Object value) {
        // A JSON null or an absent key gives 0, 0L, 0.0 or 0F for the numeric primitives, false
        // for boolean, and null for any other type, the boxed ones included.
        if (value == null || value == org.json.JSONObject.NULL) {
            if (type == int.class || type == long.class) {
                return type == int.class ? (Object) 0 : (Object) 0L;
            }
            if (type == double.class || type == float.class) {
                return type == double.class ? (Object) 0D : (Object) 0F;
            }
            return type == boolean.class ? Boolean.FALSE : null;
        }
        // Lets a JSONObject through unchanged for a JSONObject parameter. Primitive types never
        // match here, so boxed numbers fall through to the branches below.
        if (type.isInstance(value)) {
            return value;
        }
        if (type == int.class || type == Integer.class) {
            // 3.7 becomes 3 and "12" becomes 12; "abc" throws NumberFormatException, which
            // invokeDirect catches.
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            // Any text other than "true" in some letter case gives false; for example, "yes" gives
            // false.
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString());
        }
        // Anything else becomes its text, so a String parameter given an object receives that
        // object's JSON text.
        return value.toString();
    }
}
