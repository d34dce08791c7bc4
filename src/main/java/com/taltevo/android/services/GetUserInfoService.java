package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.concurrent.TimeUnit;

/**
 * Refreshes the signed-in user's info in the background (the reply is stored in the user
 * cache). Nothing is sent when no one is signed in.
 */
public class GetUserInfoService extends JobIntentServiceBase {

    public static final int JOB_ID = GetUserInfoService.class.hashCode();

    public static void startService(Context context) {
        if (context == null || !LocalPreferences.isLoggedIn(context)) {
            return;
        }
        JobIntentService.enqueueWork(context, GetUserInfoService.class, JOB_ID, new Intent());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        GetUserInfoRequest request = new GetUserInfoRequest(getBaseContext());
        RequestFuture<GetUserInfoRestResponse> future = RequestFuture.newFuture();
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            UserInfo response = future.get(60, TimeUnit.SECONDS).getResponse();
            if (response != null) {
                UserCacheSupport.update(getBaseContext(), response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
