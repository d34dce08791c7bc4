/*
 * Keeps the fixed registry mapping feature names to Feature subclasses and, at class load, builds
 * a FeatureInfo for each entry so its reflected methods and generated JS stub are ready before any
 * lookup. getInfo and getJsCode look those infos up by name, getFeatureList returns the registered
 * names as a JSON array string, and getInjects assembles the script injected into pages from the
 * assets bridge script plus every stub.
 */
package com.taltevo.android.browser;

import android.content.Context;

import com.taltevo.android.browser.features.Common;
import com.taltevo.android.browser.jssdk.BasicApi;
import com.taltevo.android.browser.jssdk.BluetoothApi;
import com.taltevo.android.browser.jssdk.DeviceApi;
import com.taltevo.android.browser.jssdk.GroupApi;
import com.taltevo.android.browser.jssdk.IDataApi;
import com.taltevo.android.browser.jssdk.ImageApi;
import com.taltevo.android.browser.jssdk.InternalApi;
import com.taltevo.android.browser.jssdk.LauncherAppApi;
import com.taltevo.android.browser.jssdk.LocationApi;
import com.taltevo.android.browser.jssdk.LogonApi;
import com.taltevo.android.browser.jssdk.MessageApi;
import com.taltevo.android.browser.jssdk.PaymentApi;
import com.taltevo.android.browser.jssdk.PosApi;
import com.taltevo.android.browser.jssdk.PrinterApi;
import com.taltevo.android.browser.jssdk.ScanApi;
import com.taltevo.android.browser.jssdk.ShareApi;
import com.taltevo.android.browser.jssdk.SmartCardApi;
import com.taltevo.android.browser.jssdk.TrackApi;
import com.taltevo.android.browser.jssdk.UserApi;
import com.taltevo.android.browser.jssdk.WebViewApi;
import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.support.json.JSONArray;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unused")
public class FeatureConfig {

    /**
     * Both tables are filled once in the static block; afterwards featureInfos has exactly one
     * entry for each sClassMap key.
     */
    public static Hashtable<String, Class<? extends Feature>> sClassMap    = new Hashtable<String, Class<? extends Feature>>();
    public static Hashtable<String, FeatureInfo>              featureInfos = new Hashtable<String, FeatureInfo>();

    static {
        // Keys become the module names in taltevo$module and the featureName argument the
        // generated stubs pass back to the bridge, so lookups by name must use these exact
        // strings.
        sClassMap.put("android.common", Common.class);
        sClassMap.put("android.api.basic", BasicApi.class);
        sClassMap.put("android.api.device", DeviceApi.class);
        sClassMap.put("android.api.image", ImageApi.class);
        sClassMap.put("android.api.location", LocationApi.class);
        sClassMap.put("android.api.message", MessageApi.class);
        sClassMap.put("android.api.payment", PaymentApi.class);
        sClassMap.put("android.api.printer", PrinterApi.class);
        sClassMap.put("android.api.scan", ScanApi.class);
        sClassMap.put("android.api.user", UserApi.class);
        sClassMap.put("android.api.webview", WebViewApi.class);
        sClassMap.put("android.api.share", ShareApi.class);
        sClassMap.put("android.api.track", TrackApi.class);
        sClassMap.put("android.api.internal", InternalApi.class);
        sClassMap.put("android.api.group", GroupApi.class);
        sClassMap.put("android.api.pos", PosApi.class);
        sClassMap.put("android.api.idata", IDataApi.class);
        sClassMap.put("android.api.bluetooth", BluetoothApi.class);
        sClassMap.put("android.api.launcherapp", LauncherAppApi.class);
        sClassMap.put("android.api.smartcard", SmartCardApi.class);

        sClassMap.put("android.api.logon", LogonApi.class);

        StringBuffer sb = new StringBuffer();
        // Each feature's JS stub is generated against the bridge object named
        // "taltevoAndroidBridge". Changing this name also requires changing the JS that calls
        // it.
        Iterator<Map.Entry<String, Class<? extends Feature>>> entries = getConfig().entrySet().iterator();// 遍历
        while (entries.hasNext()) {
            Map.Entry<String, Class<? extends Feature>> entry = entries.next();
            // inject must run before the info is stored, since it fills the constructor, the
            // method tables and jsCore.
            FeatureInfo info = new FeatureInfo();
            info.featureName = entry.getKey();
            info.className = entry.getValue();
            info.inject("taltevoAndroidBridge");
            sb.append(info.jsCore);
            featureInfos.put(info.featureName, info);
        }
    }

    public static Hashtable<String, Class<? extends Feature>> getConfig() {
        return sClassMap;
    }

    public static String getFeatureList() {
        JSONArray array = new JSONArray();
        // Names come out in Hashtable iteration order, which is not the order of registration.
        Iterator<String> entries = sClassMap.keySet().iterator();// 遍历
        while (entries.hasNext()) {
            String entry = entries.next();
            array.put(entry);
        }

        return array.toString();
    }

    /**
     * Returns null for a name that is not registered.
     */
    public static FeatureInfo getInfo(String junName) {
        return featureInfos.get(junName);
    }

    /**
     * The bridge script from assets comes first. Then each feature's JS is appended, and finally
     * every function on "feature" is copied onto window.taltevo.
     */
    public static String getInjects(Context context) {
        // getJsCode finds an info for every key here, since the static block built one per
        // registered class.
        StringBuffer sb = new StringBuffer();
        sb.append(Utiles.getStringInAssets(context, "www/js/jsBridge.js"));
        sb.append("(function() {var feature=");
        Iterator<String> entries = sClassMap.keySet().iterator();// 遍历
        while (entries.hasNext()) {
            String entry = entries.next();
            sb.append(getJsCode(entry));
        }
        sb.append(";for (var i in feature) {if (typeof feature[i] == 'function') {window.taltevo[i] = feature[i];}}})();");

        return sb.toString();
    }

    /**
     * Returns null for an unknown name.
     */
    public static String getJsCode(String featureName) {
        FeatureInfo info = featureInfos.get(featureName);
        if (info != null) {
            return info.jsCore;
        }
        return null;
    }
}
