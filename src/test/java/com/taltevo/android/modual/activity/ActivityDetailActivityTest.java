/*
 * Opens the detail route with a forum, topic and activity id, and checks that the screen asks
 * findActivityDetails for activity 7 in particular. It then checks that the location from the
 * canned reply shows and that the screen stays open.
 */
package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One activity, as the route activity/detail opens it with the activity's id: it is loaded by that id and shown. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void loadsTheActivityOfTheRoutesId() throws Exception {
        server.answer("activity/findActivityDetails", "{\"errorCode\":200,\"response\":{\"activity\":{\"activityId\":7,\"subject\":\"园区读书会\","
                + "\"startTime\":\"2026-12-20 09:00:00\",\"location\":\"三楼会议室\",\"enrollUserCount\":3}}}");
        Activity screen = server.open("zl://activity/detail?forumId=1&topicId=11&activityId=7");
        // Matching on activityId=7 in the request text, not only on the path, shows that the
        // route's activity id is the one sent, rather than forumId or topicId.
        assertTrue(server.await(() -> server.server.getRequests().stream()
                .anyMatch(r -> r.path.endsWith("/activity/findActivityDetails") && r.toString().contains("activityId=7"))));
        Taps.assertShows(server, screen, "三楼会议室");
        // A screen still open after the reply shows that the load did not end it.
        assertFalse(screen.isFinishing());
    }
}
