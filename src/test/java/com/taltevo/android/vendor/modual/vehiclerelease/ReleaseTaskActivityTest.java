/*
 * Starts the release task screen from a launched MainActivity through its actionActivity, with a
 * stubbed flow case search. It checks that the search goes out and that the case title shows in
 * the to-do tab.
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
 * The release tasks (to do / done). Nothing in the app opens this screen any more; its own
 * actionActivity is used: the to-do tab lists the release cases the server finds.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTaskActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTasks() throws Exception {
        server.answer("flow/searchFlowCases", "{\"errorCode\":200,\"response\":{\"flowCases\":[{\"id\":5,\"title\":\"粤B12345 放行\",\"moduleName\":\"车辆放行\"}]}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unlike the record screen, this screen takes no lot id.
        ReleaseTaskActivity.actionActivity(launcher);
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/flow/searchFlowCases"));
        assertTrue(server.shows(screen, "粤B12345 放行"));
    }
}
