/*
 * Only logs. Each broadcast's action and the current NetHelper Wi-Fi state go to ELog, and no
 * state changes. Which actions arrive depends on how the receiver is registered.
 */
package com.taltevo.android.plugin.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.NetHelper;

/**
 * Logs the Wi-Fi and connectivity changes while the Wi-Fi page is shown.
 */
public class WifiStateReceiver extends BroadcastReceiver {

    public static final String TAG = WifiStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ELog.d(TAG, intent.getAction() + ", wifi connected = " + NetHelper.isWifiConnected(context));
    }
}
