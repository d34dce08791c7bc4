/*
 * Static holder for the settings the network layer reads. initialize stores the server base and
 * the connection helper, saves the api prefix in preferences and sets up the request manager with
 * the cache folder. The other fields are filled by separate setters and stay null or false until
 * those are called. Each field is public as well as behind a getter, so both paths read and write
 * the same value.
 */
package com.taltevo.android.volley;

import android.content.Context;

import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.io.File;

/**
 * Set-up of the network layer: the server base URL, the api prefix, the request queue with its
 * cache folder, the connection state, and the headers and logging every request uses.
 */
public class VolleyTrigger {

    /**
     * Null until initialize runs.
     */
    public static String serverBase;
    public static String userAgent;
    public static String deviceId;
    public static String logWriteOutPath;
    public static boolean debuggable;
    public static NetStateHelper netHelper;

    public static void initialize(Context context, String serverBase, String prefix, File cacheDir, NetStateHelper netHelper) {
        VolleyTrigger.serverBase = serverBase;
        VolleyTrigger.netHelper = netHelper;
        // The prefix is persisted through Preferences rather than kept in a field of this class.
        Preferences.saveString(context, Preferences.PREF_KEY_PREFIX, prefix);
        RestRequestManager.initialize(context, cacheDir);
    }

    public static String getServerBase() {
        return serverBase;
    }

    public static NetStateHelper getNetHelper() {
        return netHelper;
    }

    public static void setUserAgent(String userAgent) {
        VolleyTrigger.userAgent = userAgent;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static void setDeviceId(String deviceId) {
        VolleyTrigger.deviceId = deviceId;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setLogWriteOutPath(String logWriteOutPath) {
        VolleyTrigger.logWriteOutPath = logWriteOutPath;
    }

    public static String getLogWriteOutPath() {
        return logWriteOutPath;
    }

    public static void setDebuggable(boolean debuggable) {
        VolleyTrigger.debuggable = debuggable;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }
}
