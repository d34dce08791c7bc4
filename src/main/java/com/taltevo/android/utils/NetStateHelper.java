/*
 * Keeps a cached connected flag. The flag starts from the connectivity service at construction and
 * is refreshed by updateState(), called directly or from a receiver that resume() registers for
 * connectivity broadcasts and pause() unregisters. resume() registers only once however often it
 * runs, and pause() unregisters only when registered. Subclasses override onStateChange to hear
 * flips of the flag; getNetworkClass and the static checks read the service afresh and leave the
 * cache alone.
 */
package com.taltevo.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Tracks whether the phone is online. After resume() it follows connectivity broadcasts;
 * updateState() re-reads the state at once.
 */
public class NetStateHelper {

    /**
     * Network classes returned by getNetworkClass.
     */
    public static final int NETWORK_CLASS_UNAVAILABLE = -1;
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_2_G = 1;
    public static final int NETWORK_CLASS_3_G = 2;
    public static final int NETWORK_CLASS_4_G = 3;
    public static final int NETWORK_CLASS_WIFI = 4;

    protected final Context mContext;
    /**
     * Volatile because updateState may run on the main thread through the receiver while
     * isConnected is read from other threads.
     */
    protected volatile boolean mConnected;
    /**
     * Guards against registering the receiver twice or unregistering one that was never
     * registered, which throws.
     */
    private boolean mResumed;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateState();
        }
    };

    public NetStateHelper(Context context) {
        // The application context outlives activities, so the registered receiver keeps no
        // activity alive; the given context is used only when it has none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mConnected = isNetworkConnected(mContext);
    }

    public void resume() {
        if (!mResumed) {
            mResumed = true;
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Re-reads on every resume, since broadcasts missed while paused would otherwise leave the
        // flag stale.
        updateState();
    }

    public void pause() {
        if (mResumed) {
            mResumed = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }

    public void updateState() {
        boolean connected = isNetworkConnected(mContext);
        // The hook fires only on a real change, not on every broadcast; the flag is set first so
        // the hook sees the new value through isConnected().
        boolean changed = connected != mConnected;
        mConnected = connected;
        if (changed) {
            onStateChange(connected);
        }
    }

    /**
     * Called when the connected state flips.
     */
    protected void onStateChange(boolean connected) {
    }

    public boolean isConnected() {
        return mConnected;
    }

    public int getNetworkClass() {
        NetworkInfo info = getActiveNetworkInfo(mContext);
        // No active network, or one still connecting, counts as unavailable.
        if (info == null || !info.isConnected()) {
            return NETWORK_CLASS_UNAVAILABLE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_CLASS_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_CLASS_UNKNOWN;
        }
        // Mobile subtypes are grouped by generation: HSPAP gives 3G, LTE 4G, and any subtype not
        // listed here, such as NR, gives unknown.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2_G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_CLASS_3_G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4_G;
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }

    protected static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active, which every caller treats as
        // not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
