/*
 * Opens the signed-up activities route with a reply holding two activities, and checks that the
 * list is requested and the first subject is shown.
 */
package com.taltevo.android.modual.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activities the user signed up for (route user-apply/index); the list counts one row or fewer as empty, so the reply has two. */
@RunWith(RobolectricTestRunner.class)
public class EnrollOfMineActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheSignedUpActivities() throws Exception {
        // The second entry leaves out stopTime and enrollUserCount; only the first entry's subject
        // is asserted.
        server.answer("user/listSignupActivities", "{\"errorCode\":200,\"response\":{\"activities\":[{\"activityId\":7,\"subject\":\"园区读书会\",\"startTime\":\"2026-12-20 09:00:00\",\"stopTime\":\"2026-12-20 11:00:00\",\"location\":\"三楼会议室\",\"enrollUserCount\":3},{\"activityId\":8,\"subject\":\"周末徒步\",\"startTime\":\"2026-12-21 08:00:00\",\"location\":\"南山\"}]}}");
        Activity screen = server.open("zl://user-apply/index");
        Taps.assertRequested(server, "/user/listSignupActivities");
        Taps.assertShows(server, screen, "园区读书会");
    }
}
