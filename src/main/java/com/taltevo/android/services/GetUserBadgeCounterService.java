package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.messaging.GetUserBadgeCounterRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.BadgeCounterCommand;
import com.taltevo.rest.messaging.BadgeCounterResponse;
import com.taltevo.rest.messaging.GetUserBadgeCounterRestResponse;

import java.util.concurrent.TimeUnit;

/**
 * Fetches the unread badges of the launchpad's apps in the background (the reply is stored in
 * the preferences). Nothing is sent when no one is signed in.
 */
public class GetUserBadgeCounterService extends JobIntentServiceBase {

    public static final int JOB_ID = GetUserBadgeCounterService.class.hashCode();
    public static final String KEY_COMMAND = "command";

    public static void startService(Context context, String command) {
        if (context == null || !LocalPreferences.isLoggedIn(context)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_COMMAND, command);
        JobIntentService.enqueueWork(context, GetUserBadgeCounterService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        BadgeCounterCommand cmd = GsonHelper.fromJson(intent.getStringExtra(KEY_COMMAND), BadgeCounterCommand.class);
        if (cmd == null) {
            return;
        }
        GetUserBadgeCounterRequest request = new GetUserBadgeCounterRequest(getBaseContext(), cmd);
        RequestFuture<GetUserBadgeCounterRestResponse> future = RequestFuture.newFuture();
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            BadgeCounterResponse response = future.get(60, TimeUnit.SECONDS).getResponse();
            if (response != null) {
                LocalPreferences.saveUserBadgeCounter(getBaseContext(), response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
