/*
 * Robolectric tests for the live-monitoring fragment, opened through the fragment-launch route
 * with the privilege-check and camera-list endpoints stubbed through the ScreenRule. The first
 * test checks that both endpoints are requested, that the camera's name and owner appear, and that
 * the search menu item starts SearchMonitorActivity. The second stubs a failing privilege check,
 * waits for the retry button and taps it, then confirms that a fresh privilege request carrying
 * privilegeType=monitor was made. Answers are registered before the screen opens so they are in
 * place for the requests made while it loads.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Live monitoring, hosted by the fragment-launch route: once the privilege check passes it lists
 * the cameras the server gives; the search item opens the camera search.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeMonitorFragmentTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own rule and its stubs do
     * not carry over.
     */
    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheCamerasAndOpensTheSearch() throws Exception {
        // errorCode 200 with response true is the passing check; the camera list is only expected
        // after it.
        server.answer("aclink/checkMonitorPrivilege", "{\"errorCode\":200,\"response\":true}");
        server.answer("aclink/listCurrentVideo", "{\"errorCode\":200,\"response\":{\"videos\":"
                + "[{\"id\":1,\"name\":\"大门摄像头\",\"ownerName\":\"一号楼\",\"status\":1}]}}");

        // fragmentName carries the fully qualified class name, so the route hosts
        // RealTimeMonitorFragment itself.
        Activity screen = server.open("zl://internal/activity/fragmentlaunch?fragmentName="
                + RealTimeMonitorFragment.class.getName());

        assertTrue(server.requested("/aclink/checkMonitorPrivilege"));
        assertTrue(server.requested("/aclink/listCurrentVideo"));
        assertTrue(server.shows(screen, "大门摄像头"));
        assertTrue(server.shows(screen, "一号楼"));

        // search is a menu item rather than a view, so it is clicked through the activity's
        // Robolectric shadow.
        shadowOf(screen).clickMenuItem(R.id.search);
        assertTrue(server.next(screen) instanceof SearchMonitorActivity);
    }

    @Test
    public void retryChecksTheMonitorPrivilegeAgain() throws Exception {
        // errorCode 500 with no response fails the check, which should leave core_progress_button
        // showing as the retry.
        server.answer("aclink/checkMonitorPrivilege", "{\"errorCode\":500}");
        Activity screen = server.open("zl://internal/activity/fragmentlaunch?fragmentName="
                + RealTimeMonitorFragment.class.getName());
        View retry = screen.findViewById(R.id.core_progress_button);
        assertTrue(server.await(retry::isShown));

        // The last recorded request is kept so that the wait below can spot a new one by identity
        // rather than by counting.
        StandInServer.Recorded first = server.server.lastRequest("/aclink/checkMonitorPrivilege");
        Taps.tap(retry);
        assertTrue(server.await(() -> server.server.lastRequest("/aclink/checkMonitorPrivilege") != first));
        // The retried request must still carry privilegeType=monitor, checked on its string form.
        assertTrue(server.server.lastRequest("/aclink/checkMonitorPrivilege").toString().contains("privilegeType=monitor"));
    }
}
