/*
 * Runs the background check-in service's work directly, with no screen starting it, and checks
 * what that work leads to. Each test builds the service through Robolectric and gives it an intent
 * carrying activity id 7. It runs onHandleWork inside Taps.work, so the request goes to the
 * ScreenRule's local server. It then reads the next activity the application was asked to start.
 * One test has the server answer and checks the id that was sent; the other stops the server, so
 * the request fails, and checks that the result page shows the failure text.
 */
package com.taltevo.android.modual.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.activity.activity.ActivityCheckInResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checking in to an activity in the background, then the result page. No screen starts the
 * service; the test hands it the work its own startService queues.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityServiceTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void checksInAndShowsTheResult() throws Exception {
        // The check-in path gets a canned errorCode 200 answer with an empty response, so the
        // request made during the work is answered.
        server.answer("activity/checkin", "{\"errorCode\":200,\"response\":{}}");
        CheckInActivityService service = Robolectric.buildService(CheckInActivityService.class).create().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivityService.class).putExtra(CheckInActivityService.KEY_ACTIVITY_ID, 7L);
        Taps.work(server, () -> service.onHandleWork(intent));
        // The id put under KEY_ACTIVITY_ID must reach the request: 7L in the intent appears as
        // activityId=7 in the recorded request.
        assertTrue(server.server.lastRequest("/activity/checkin").toString().contains("activityId=7"));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityCheckInResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test public void aFailedCheckInShowsTheFailure() throws Exception {
        server.server.stop(); // no server answers, so the request fails
        CheckInActivityService service = Robolectric.buildService(CheckInActivityService.class).create().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivityService.class).putExtra(CheckInActivityService.KEY_ACTIVITY_ID, 7L);
        Taps.work(server, () -> service.onHandleWork(intent));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityCheckInResultActivity.class.getName(), result.getComponent().getClassName());
        // The started intent is replayed into a real result screen, so the failure string can be
        // looked for in its laid-out views.
        Activity screen = Robolectric.buildActivity(ActivityCheckInResultActivity.class, result).setup().get();
        server.assertShows(screen, screen.getString(R.string.activity_check_in_failed));
    }
}
