/*
 * Starts the release record screen from a launched MainActivity through its actionActivity, with a
 * stubbed flow case search. It checks that the search is requested and that the case title is
 * shown.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A parking lot's release records. Nothing in the app opens this screen any more (vehicle release
 * links to the task list instead); its own actionActivity is used: it lists the lot's release
 * cases the server finds.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseRecordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsReleases() throws Exception {
        server.answer("flow/searchFlowCases", "{\"errorCode\":200,\"response\":{\"flowCases\":[{\"id\":5,\"title\":\"粤B12345 放行\",\"moduleName\":\"车辆放行\"}]}}");
        // A real activity is needed as the context that starts the screen; server.next then picks
        // up the activity it started.
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 4L is the parking lot whose records are listed.
        ReleaseRecordActivity.actionActivity(launcher, 4L);
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/flow/searchFlowCases"));
        assertTrue(server.shows(screen, "粤B12345 放行"));
    }
}
