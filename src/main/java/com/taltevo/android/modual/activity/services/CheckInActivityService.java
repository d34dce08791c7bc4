/*
 * Checks the current user in to an activity in the background and then opens the check-in result
 * screen. startService checks the context and enqueues an intent carrying the activity id.
 * onHandleWork stores that id in mActivityId and then calls checkInActivity, which reads the id
 * from that field, so the order matters. The request is sent synchronously through a future, and
 * whatever it yields is handed to ActivityCheckInResultActivity.
 */
package com.taltevo.android.modual.activity.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.activity.activity.ActivityCheckInResultActivity;
import com.taltevo.android.rest.activity.CheckInRequest;
import com.taltevo.android.services.JobIntentServiceBase;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.activity.ActivityCheckinCommand;
import com.taltevo.rest.activity.CheckinRestResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CheckInActivityService extends JobIntentServiceBase {
    /**
     * Reused for every enqueue, because JobIntentService requires one fixed job ID per service
     * class.
     */
    public static final int JOB_ID = CheckInActivityService.class.hashCode();
    public static final String KEY_ACTIVITY_ID = "key_activity_id";

    /**
     * Set by onHandleWork just before checkInActivity reads it.
     */
    public long mActivityId;

    private void checkInActivity() {
        ActivityCheckinCommand cmd = new ActivityCheckinCommand();
        cmd.setActivityId(mActivityId);
        RequestFuture requestFuture = RequestFuture.newFuture();
        CheckInRequest request = new CheckInRequest(this, cmd, null);
        // The future is passed as both listener and error listener, so a failed request surfaces
        // as ExecutionException from get.
        executeRequest(new GsonRequest<>(request, requestFuture, requestFuture));
        CheckinRestResponse result = null;
        try {
            // This blocks the background worker for up to 30 minutes. On a timeout, interrupt or
            // failed request the result screen below opens without a response and says so.
            result = (CheckinRestResponse) requestFuture.get(30, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        // Reached after the wait ends, whatever its outcome, so each handled intent opens exactly
        // one result screen.
        ActivityCheckInResultActivity.actionActivity(this, result);
    }

    /**
     * @param context    上下文
     * @param activityId 活动id
     */
    public static void startService(Context context, long activityId) {
        // A null context is logged and dropped, so no check-in is attempted.
        if (null == context) {
            ELog.e("!!!", "null == context");
            return;
        }

        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_CHECK_IN_ACTIVITY);
        intent.setPackage(TaltevoApp.getBaseConfig().getApplicationId());
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        JobIntentService.enqueueWork(context,
                CheckInActivityService.class,
                JOB_ID,
                intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHandleWork(Intent intent) {
        // An intent without the extra checks in with activity id 0.
        mActivityId = intent.getLongExtra(KEY_ACTIVITY_ID, 0L);
        checkInActivity();
    }
}
