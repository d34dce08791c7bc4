/*
 * Adds to NetStateHelper a set of listeners that onStateChange tells whenever the connected state
 * flips. It also adds static Wi-Fi and IP look-ups that need only a Context. Listeners are keys of
 * a synchronized WeakHashMap, so a listener nobody else holds drops out without a remove call.
 * Callers must keep their own strong reference for as long as they want updates.
 */
package com.taltevo.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Network state with listeners told when the phone goes on- or offline, plus Wi-Fi look-ups.
 * Listeners are held weakly.
 */
public class NetHelper extends NetStateHelper {

    public interface NetStateListener {
        void onStateChange(boolean isConnected);
    }

    /**
     * Used as a weak set: only keys count and every value put is null.
     */
    private final Map<NetStateListener, Void> mListeners = Collections.synchronizedMap(new WeakHashMap<NetStateListener, Void>());

    public NetHelper(Context context) {
        super(context);
    }

    public void addWeakListener(NetStateListener listener) {
        if (listener != null) {
            mListeners.put(listener, null);
        }
    }

    public void removeWeakListener(NetStateListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    protected void onStateChange(boolean connected) {
        List<NetStateListener> listeners;
        // The key set of a synchronized map must be iterated while holding its lock; copying it
        // under the lock lets listeners run outside it, so a listener may add or remove listeners
        // without a ConcurrentModificationException.
        synchronized (mListeners) {
            listeners = new ArrayList<>(mListeners.keySet());
        }
        for (NetStateListener listener : listeners) {
            listener.onStateChange(connected);
        }
    }

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * SSID of the connected Wi-Fi, in quotes as Android reports it; "" when there is none.
     */
    public static String getCurrentWifiSSID(Context context) {
        WifiManager wm = getWifiManager(context);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    /**
     * BSSID (MAC address of the access point) of the connected Wi-Fi, or null.
     */
    public static String getCurrentWifiMacAddress(Context context) {
        WifiManager wm = getWifiManager(context);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }

    @SuppressLint("MissingPermission")
    public static List<ScanResult> getWifiList(Context context) {
        WifiManager wm = getWifiManager(context);
        List<ScanResult> results = wm == null ? null : wm.getScanResults();
        // Never returns null: a missing service or no scan results give an empty list.
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    /**
     * The phone's first non-loopback IPv4 address, or "" if it has none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are walked in the order the system lists them, so the first
            // match wins; any exception during the walk ends in "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
