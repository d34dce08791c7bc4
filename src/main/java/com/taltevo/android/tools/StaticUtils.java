/*
 * A static holder filled by init from the application context. Display metrics, package version,
 * the debuggable flag and a user-agent string are read once and served by plain getters, which
 * return their defaults until init runs. Server addresses and resource-backed settings are looked
 * up on every call instead, so a changed preference takes effect without a restart. Methods that
 * read through sContext need init to have run first.
 */
package com.taltevo.android.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taltevo.android.R;

/**
 * Environment values read once at start (StaticUtils.init): display size, version, device ids,
 * user agent and the server addresses.
 */
public class StaticUtils {

    /**
     * System property that overrides the server base URL, e.g. -Dtaltevo.server.base=http://127.0.0.1:8080
     */
    public static final String PROPERTY_SERVER_BASE = "taltevo.server.base";
    /**
     * Preference (in PREF_NAME) that overrides the server base URL when the property is not set.
     */
    public static final String PREF_NAME = "static_utils";
    public static final String PREF_KEY_SERVER_BASE = "server_base";

    /**
     * Holds the application context when there is one, so the static reference does not keep an
     * activity alive.
     */
    private static Context sContext;
    private static float sDensity = 1f;
    private static int sDisplayWidth;
    private static int sDisplayHeight;
    private static int sVersionCode;
    private static String sVersionName = "";
    private static boolean sDebuggable;
    private static String sUserAgent = "";
    private static String sSessionId;

    public static void init(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DisplayMetrics dm = sContext.getResources().getDisplayMetrics();
        sDensity = dm.density;
        sDisplayWidth = dm.widthPixels;
        sDisplayHeight = dm.heightPixels;
        try {
            PackageInfo info = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
            sVersionCode = info.versionCode;
            sVersionName = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Tests the debuggable bit in the installed package's application info flags.
        sDebuggable = (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Example: package com.example.app, version 2.1.0, Android 10 and model X1 give
        // "com.example.app/2.1.0 (Android 10; X1)".
        sUserAgent = sContext.getPackageName() + "/" + sVersionName + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL + ")";
    }

    /**
     * Server base URL, without a trailing slash: the system property taltevo.server.base, else the
     * stored preference, else the configured default.
     */
    public static String getServerBase() {
        String base = System.getProperty(PROPERTY_SERVER_BASE);
        // An empty property and an empty preference both count as unset. Before init only the
        // property is read, so the result can be null.
        if (TextUtils.isEmpty(base) && sContext != null) {
            SharedPreferences sp = sContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            base = sp.getString(PREF_KEY_SERVER_BASE, null);
            if (TextUtils.isEmpty(base)) {
                base = sContext.getString(R.string.config_server_base);
            }
        }
        // Removes every trailing slash, so a value ending in "/api//" ends in "/api" after the
        // loop.
        while (base != null && base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * Pay server base URL: the server base, to which the pay paths are appended.
     */
    public static String getPayServerBase() {
        return getServerBase();
    }

    public static int dpToPixel(float dp) {
        // Rounds to nearest for positive values: 10 dp at density 2.75 gives 27.5 + 0.5, truncated
        // to 28 pixels.
        return (int) (dp * sDensity + 0.5f);
    }

    public static int getDisplayWidth() {
        return sDisplayWidth;
    }

    public static int getDisplayHeight() {
        return sDisplayHeight;
    }

    public static int getVersionCode() {
        return sVersionCode;
    }

    public static String getVersionName() {
        return sVersionName;
    }

    public static boolean isDebuggable() {
        return sDebuggable;
    }

    public static String getUserAgent() {
        return sUserAgent;
    }

    public static void setSessionId(String sessionId) {
        sSessionId = sessionId;
    }

    public static String getAppIdWechat() {
        return sContext.getString(R.string.config_app_id_wechat);
    }

    public static int getTrackPid() {
        return sContext.getResources().getInteger(R.integer.config_track_pid);
    }

    /**
     * Payment platform of this flavour; 1 is the new pay platform.
     */
    public static long currentPaymentPlatform() {
        // Read from an integer resource, so each flavour sets it through its resources; the int is
        // widened to long.
        return sContext.getResources().getInteger(R.integer.config_payment_platform);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        // ANDROID_ID from the secure settings; reading it needs no runtime permission.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The phone's IMEI, or "" where it cannot be read (no telephony or no permission).
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI() {
        if (sContext == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing service or a null id becomes an empty string, and so does a
            // SecurityException.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
