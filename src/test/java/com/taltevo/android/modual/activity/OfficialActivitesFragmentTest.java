/*
 * Opens the official-activities route with a display name, and checks that it asks
 * listOfficialActivitiesByScene and lists the one activity's subject from the canned reply.
 */
package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Official activities (route activity/list-official), as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class OfficialActivitesFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheOfficialActivities() throws Exception {
        server.answer("ui/activity/listOfficialActivitiesByScene", "{\"errorCode\":200,\"response\":{\"activities\":[{\"activityId\":7,\"subject\":\"园区读书会\",\"startTime\":\"2026-12-20 09:00:00\",\"stopTime\":\"2026-12-20 11:00:00\",\"location\":\"三楼会议室\",\"enrollUserCount\":3}]}}");
        Activity screen = server.open("zl://activity/list-official?displayName=官方活动");
        // The path is matched with its ui prefix, so a request to a path without that prefix would
        // not pass.
        Taps.assertRequested(server, "/ui/activity/listOfficialActivitiesByScene");
        Taps.assertShows(server, screen, "园区读书会");
    }
}
