package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.rest.pkg.GetUpgradeFileInfoRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.pkg.DevicePlatform;
import com.taltevo.rest.pkg.GetUpgradeFileInfoCommand;
import com.taltevo.rest.pkg.GetUpgradeFileInfoRestResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks in the background whether a newer app version exists and posts an
 * AppVersionCheckerEvent with the requester's id and the result.
 */
public class VersionCheckerService extends JobIntentServiceBase {

    public static final int JOB_ID = VersionCheckerService.class.hashCode();
    public static final String KEY_CHECKER_ID = "checker_id";
    public static final String KEY_SILENT = "silent";

    /**
     * Tells the results of one requester's checks from those of others.
     */
    public static class VersionCheckerIdentifier {
        private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
        private final int id = NEXT_ID.getAndIncrement();

        public int getId() {
            return id;
        }
    }

    public static void start(Context context, VersionCheckerIdentifier identifier, boolean silent) {
        if (context == null || identifier == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_CHECKER_ID, identifier.getId());
        intent.putExtra(KEY_SILENT, silent);
        JobIntentService.enqueueWork(context, VersionCheckerService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        GetUpgradeFileInfoCommand cmd = new GetUpgradeFileInfoCommand();
        cmd.setVersionCode(StaticUtils.getVersionCode());
        cmd.setName(getPackageName());
        cmd.setDevicePlatform(DevicePlatform.ANDRIOD.getCode());
        GetUpgradeFileInfoRequest request = new GetUpgradeFileInfoRequest(getBaseContext(), cmd);
        RequestFuture<GetUpgradeFileInfoRestResponse> future = RequestFuture.newFuture();
        executeRequest(new GsonRequest<>(request, future, future));
        GetUpgradeFileInfoRestResponse response = null;
        try {
            response = future.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new AppVersionCheckerEvent(intent.getIntExtra(KEY_CHECKER_ID, 0),
                intent.getBooleanExtra(KEY_SILENT, false), response == null ? null : response.getResponse()));
    }
}
