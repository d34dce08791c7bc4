/*
 * Launches the punch-exception form with one interval's punches as JSON, as its caller passes
 * them. It checks that the recorded punch time and its status label appear. It then checks that
 * submitting a typed reason sends that reason in the approval request.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.oa.punch.activity.PunchAbnormalApplyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.Date;

/**
 * Applying for a punch exception, opened for a result with the day's punches as the attendance
 * approval does: the punch and its status are shown, and the reason is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchAbnormalApplyActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsThePunchAndSendsTheReason() throws Exception {
        server.answer("ui/approval/createApprovalRequestByScene", "{\"errorCode\":200,\"response\":{}}");
        // The deprecated Date constructor counts years from 1900 and months from zero, in the
        // default time zone; only the 09:20 time of day is checked.
        long nine = new Date(124, 2, 4, 9, 20).getTime();

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments are the day, request code, interval number 1 and the interval JSON; the
        // interval's status "1" is expected to show as 迟到 (late).
        PunchAbnormalApplyActivity.actionActivityForResult(launcher, 2002, new Date(nine), 1,
                "{\"punchIntervalNo\":1,\"status\":\"1\",\"punchLogs\":[{\"punchTime\":" + nine + "},{\"punchTime\":0}]}");
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(PunchAbnormalApplyActivity.class, intent).setup().get();

        // 09:20 is the first log's punchTime written as hours and minutes.
        assertTrue(server.shows(screen, "09:20"));
        assertTrue(server.shows(screen, "迟到"));
        ((EditText) screen.findViewById(R.id.et_edit_text)).setText("地铁故障");
        // Lets posted work settle after typing, before the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);

        assertTrue(server.requested("/ui/approval/createApprovalRequestByScene"));
        // Decoded first, since the reason travels URL-encoded.
        assertTrue(URLDecoder.decode(server.server.lastRequest("/ui/approval/createApprovalRequestByScene").body, "UTF-8").contains("地铁故障"));
    }
}
