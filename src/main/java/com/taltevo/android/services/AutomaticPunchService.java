/*
 * Sends one punch-clock request for an organisation, carrying the BSSID of the connected Wi-Fi and
 * the device's time zone. startService checks sign-in only when it queues the work. onHandleWork
 * runs in the background and waits on a RequestFuture until the reply arrives or 60 seconds pass.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.app.JobIntentService;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Punches the clock of an organisation in the background by the Wi-Fi the phone is connected to,
 * for organisations whose attendance counts the office Wi-Fi. Nothing is sent when no one is
 * signed in or no Wi-Fi is connected.
 */
public class AutomaticPunchService extends JobIntentServiceBase {

    /**
     * Every enqueue uses this one job id together with this class.
     */
    public static final int JOB_ID = AutomaticPunchService.class.hashCode();
    public static final String KEY_ORGANIZATION_ID = "organization_id";

    public static void startService(Context context, long organizationId) {
        if (context == null || !LocalPreferences.isLoggedIn(context)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        JobIntentService.enqueueWork(context, AutomaticPunchService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // A null BSSID means no Wi-Fi network is connected, so nothing is sent.
        if (wifiInfo == null || wifiInfo.getBSSID() == null) {
            return;
        }
        PunchClockCommand cmd = new PunchClockCommand();
        // A missing organisation id becomes 0.
        cmd.setOrganizationId(intent.getLongExtra(KEY_ORGANIZATION_ID, 0L));
        cmd.setWifiMac(wifiInfo.getBSSID());
        cmd.setTimeZone(TimeZone.getDefault().getID());
        PunchClockRequest request = new PunchClockRequest(getBaseContext(), cmd);
        RequestFuture<Object> future = RequestFuture.newFuture();
        // The one future is passed as both the response and the error listener, so the wait below
        // ends on either outcome.
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            // Failures and timeouts are only logged; the reply is discarded and the work is not
            // retried.
            future.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
