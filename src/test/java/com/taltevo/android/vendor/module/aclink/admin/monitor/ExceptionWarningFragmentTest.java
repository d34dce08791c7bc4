/*
 * Hosts the warnings fragment through the fragment-launch route, with canned replies for the
 * privilege check, the camera list and the dated warnings. It checks that both lists are requested
 * and that a date header and a camera name appear. The settings menu item must then start the
 * settings screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Exception warnings, hosted by the fragment-launch route: after the privilege check, the
 * warnings the server gives grouped by date; the settings item opens the warning settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionWarningFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheWarningsAndOpensTheSettings() throws Exception {
        // A true privilege reply lets the fragment go on to load its cameras and warnings.
        server.answer("aclink/checkMonitorPrivilege", "{\"errorCode\":200,\"response\":true}");
        server.answer("aclink/listLocalCameras", "{\"errorCode\":200,\"response\":{\"aclinkCameras\":[{\"id\":5,\"name\":\"后门\"}]}}");
        // Warnings come grouped under a date, each group holding its own entries; the date and an
        // entry's camera name are checked below.
        server.answer("aclink/listExceptionWarning", "{\"errorCode\":200,\"response\":{\"dates\":"
                + "[{\"date\":\"2026-12-13\",\"dtos\":[{\"id\":9,\"type\":1,\"cameraName\":\"后门摄像头\",\"createTime\":1765600000000}]}]}}");

        // The fragment's class name goes in the fragmentName parameter; the route builds the
        // hosted fragment from it.
        Activity screen = server.open("zl://internal/activity/fragmentlaunch?fragmentName="
                + ExceptionWarningFragment.class.getName());

        assertTrue(server.requested("/aclink/listLocalCameras"));
        assertTrue(server.requested("/aclink/listExceptionWarning"));
        assertTrue(server.shows(screen, "2026-12-13"));
        assertTrue(server.shows(screen, "后门摄像头"));

        // The menu item is clicked through the activity's shadow, because the host activity owns
        // the options menu.
        shadowOf(screen).clickMenuItem(R.id.menu_settings);
        assertTrue(server.next(screen) instanceof SettingActivity);
    }
}
