/*
 * Runs one of two sync jobs in the background, chosen by the type extra. Each request goes through
 * executeRequest with a RequestFuture as both listeners and is waited on for up to 60 seconds, so
 * the job lasts as long as its requests. Results are written to GroupCacheSupport or AddressCache.
 * Sign-in is checked only when the work is queued.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;

import java.util.concurrent.TimeUnit;

/**
 * Brings a cache up to date with the server in the background: 1 the user's private groups (each
 * is fetched again and stored in the group cache), 2 the user's addresses. Screens that show them
 * are told through the cache's change notifications. Nothing is sent when no one is signed in.
 */
public class DataSync extends JobIntentServiceBase {

    public static final int JOB_ID = DataSync.class.hashCode();
    public static final String KEY_TYPE = "type";
    public static final int TYPE_GROUPS = 1;
    public static final int TYPE_ADDRESSES = 2;

    public static void startService(Context context, int type) {
        if (context == null || !LocalPreferences.isLoggedIn(context)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_TYPE, type);
        JobIntentService.enqueueWork(context, DataSync.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A missing extra reads as 0, and 0 or any other unknown type does nothing.
        switch (intent.getIntExtra(KEY_TYPE, 0)) {
            case TYPE_GROUPS:
                syncGroups();
                break;
            case TYPE_ADDRESSES:
                syncAddresses();
                break;
        }
    }

    private void syncGroups() {
        // Groups are fetched one at a time, so with 5 private groups and a slow server the job can
        // wait up to 5 minutes.
        for (GroupDTO group : GroupCacheSupport.getActiveGroup(getBaseContext(), GroupPrivacy.PRIVATE)) {
            GetGroupCommand cmd = new GetGroupCommand();
            cmd.setGroupId(group.getId());
            GetRequest request = new GetRequest(getBaseContext(), cmd);
            RequestFuture<GetRestResponse> future = RequestFuture.newFuture();
            executeRequest(new GsonRequest<>(request, future, future));
            // The try sits inside the loop, so a failed or timed-out group is logged and the next
            // group is still fetched.
            try {
                GroupDTO response = future.get(60, TimeUnit.SECONDS).getResponse();
                // A reply without a group leaves that group's cached entry as it was.
                if (response != null) {
                    GroupCacheSupport.update(getBaseContext(), response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void syncAddresses() {
        ListUserAddressRequest request = new ListUserAddressRequest(getBaseContext(), new ListAddressUsersCommand());
        RequestFuture<ListUserAddressRestResponse> future = RequestFuture.newFuture();
        executeRequest(new GsonRequest<>(request, future, future));
        try {
            ListAddressUsersResponse response = future.get(60, TimeUnit.SECONDS).getResponse();
            if (response != null) {
                // The reply's list is passed to AddressCache.deleteOldThenInsertNew; a reply
                // without a response leaves the cache untouched.
                AddressCache.deleteOldThenInsertNew(getBaseContext(), response.getDtos());
            }
        } catch (Exception e) {
            // A failure or timeout is only logged, and the cache is left as it was.
            e.printStackTrace();
        }
    }
}
