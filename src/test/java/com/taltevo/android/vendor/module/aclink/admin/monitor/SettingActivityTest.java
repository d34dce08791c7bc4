/*
 * Tests the warning settings switch in two cases, each reached from the warnings fragment's
 * settings item. When the query replies that warnings are on, the switch turns checked, and a
 * click sends a second request with status 0. When the query has no reply, a click still sends a
 * request.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The warning settings, from the exception warnings' settings item: the switch shows what the
 * server says, and turning it off sends the new state.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void theSwitchFollowsTheServer() throws Exception {
        server.answer("aclink/checkMonitorPrivilege", "{\"errorCode\":200,\"response\":true}");
        // The same path serves both the query and the update, so the requests to it are counted
        // below; the reply "1" is expected to check the switch.
        server.answer("aclink/openExceptionWarning", "{\"errorCode\":200,\"response\":\"1\"}");
        Activity warnings = server.open("zl://internal/activity/fragmentlaunch?fragmentName="
                + ExceptionWarningFragment.class.getName());
        assertTrue(server.requested("/aclink/checkMonitorPrivilege"));
        // The menu click is retried inside the wait until an activity starts, so the test does not
        // depend on when the item first responds.
        assertTrue(server.await(() -> {
            shadowOf(warnings).clickMenuItem(R.id.menu_settings);
            return shadowOf(warnings).peekNextStartedActivity() != null;
        }));
        Activity settings = server.next(warnings);

        CompoundButton warning = settings.findViewById(R.id.switch_warning);
        // The switch is set from the query reply, which arrives after the screen opens, so the
        // test waits for it.
        assertTrue(server.await(warning::isChecked));
        warning.performClick();
        // Exactly two calls are expected: the query made on opening and the update from the click.
        assertTrue(server.await(() -> server.server.getRequests().stream()
                .filter(r -> r.path.endsWith("/aclink/openExceptionWarning")).count() == 2));
        String sent = server.server.lastRequest("/aclink/openExceptionWarning").toString();
        // The status is accepted in either form or JSON body encoding, and the request text is the
        // failure message.
        assertTrue(sent, sent.contains("status=0") || sent.contains("\"status\":0"));
    }

    @Test
    public void theSwitchStillSendsWhenTheQueryFails() throws Exception {
        server.answer("aclink/checkMonitorPrivilege", "{\"errorCode\":200,\"response\":true}");
        Activity warnings = server.open("zl://internal/activity/fragmentlaunch?fragmentName="
                + ExceptionWarningFragment.class.getName());
        assertTrue(server.await(() -> {
            shadowOf(warnings).clickMenuItem(R.id.menu_settings);
            return shadowOf(warnings).peekNextStartedActivity() != null;
        }));
        Activity settings = server.next(warnings);
        // The query is sent even though no reply was registered for it.
        assertTrue(server.requested("/aclink/openExceptionWarning"));

        // the query has no reply: turning the switch on is still sent
        CompoundButton warning = settings.findViewById(R.id.switch_warning);
        // Clicking inside the wait may toggle the switch more than once, so at least two calls are
        // required rather than exactly two.
        assertTrue(server.await(() -> {
            warning.performClick();
            return server.server.getRequests().stream()
                    .filter(r -> r.path.endsWith("/aclink/openExceptionWarning")).count() >= 2;
        }));
    }
}
