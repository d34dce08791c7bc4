/*
 * Cancels the current user's sign-up for an activity in the background. startService packs the
 * activity id into an intent and enqueues it as work for this service. onHandleWork later reads
 * the id on a worker thread, sends the cancel request synchronously through a future, and posts a
 * CancelSignUpEvent on the default EventBus. Callers learn the outcome only through that event,
 * whose payload is null whenever no response arrived.
 */
package com.taltevo.android.modual.activity.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.rest.activity.CancelSignUpRequest;
import com.taltevo.android.services.JobIntentServiceBase;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.activity.ActivityCancelSignupCommand;
import com.taltevo.rest.activity.CancelSignupRestResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消报名
 */
public class CancelSignUpService extends JobIntentServiceBase {
    /**
     * JobIntentService expects one fixed job ID per service class, so every enqueue from
     * startService reuses this constant.
     */
    public static final int JOB_ID = CancelSignUpService.class.hashCode();
    public static final String KEY_ACTIVITY_ID = "key_activity_id";

    /**
     * Overwritten by each onHandleWork call before the command is built.
     */
    public long activityId;

    public static void startService(Context context, long activityId) {
        // A null context is ignored without logging, so no work is queued and no event is ever
        // posted.
        if (null != context) {
            Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_CANCEL_SIGN_UP_ACTIVITY);
            intent.setPackage(TaltevoApp.getBaseConfig().getApplicationId());
            intent.putExtra(KEY_ACTIVITY_ID, activityId);
            JobIntentService.enqueueWork(context,
                    CancelSignUpService.class,
                    JOB_ID,
                    intent);
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
        // An intent without the extra yields 0, which is still sent as the activity id.
        activityId = intent.getLongExtra(KEY_ACTIVITY_ID, 0L);

        ActivityCancelSignupCommand cmd = new ActivityCancelSignupCommand();
        cmd.setActivityId(activityId);

        RequestFuture future = RequestFuture.newFuture();
        CancelSignUpRequest request = new CancelSignUpRequest(this, cmd, null, null);
        // The same future is both the success listener and the error listener, so get below either
        // returns the parsed response or throws ExecutionException.
        executeRequest(new GsonRequest<>(request, future, future));
        CancelSignupRestResponse result = null;
        try {
            // This blocks the worker thread for up to 30 minutes. On a timeout, interrupt or
            // failed request the event is posted without a response.
            result = (CancelSignupRestResponse) future.get(30, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new CancelSignUpEvent(null != result ? result.getResponse() : null));

    }
}
