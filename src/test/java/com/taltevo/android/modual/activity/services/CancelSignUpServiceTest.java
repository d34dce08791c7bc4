/*
 * Builds CancelSignUpService and hands onHandleWork an intent carrying activity id 7, as a long,
 * under KEY_ACTIVITY_ID. It then checks that the last cancelSignup request names that id.
 */
package com.taltevo.android.modual.activity.services;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cancelling an activity sign-up in the background. No screen starts the service; the test hands
 * it the work its own startService queues.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelSignUpServiceTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void cancelsTheSignUp() throws Exception {
        server.answer("activity/cancelSignup", "{\"errorCode\":200,\"response\":{\"activityId\":7}}");
        CancelSignUpService service = Robolectric.buildService(CancelSignUpService.class).create().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelSignUpService.class).putExtra(CancelSignUpService.KEY_ACTIVITY_ID, 7L);
        // onHandleWork is called directly instead of through startService, so the work runs
        // without the service's queue.
        Taps.work(server, () -> service.onHandleWork(intent));
        // lastRequest picks the most recent request to that path, and its text must contain
        // activityId=7.
        assertTrue(server.server.lastRequest("/activity/cancelSignup").toString().contains("activityId=7"));
    }
}
