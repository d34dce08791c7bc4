package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.oa.punch.activity.PunchAbnormalApplyActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Applying for a punch exception, opened for a result with the day's punches as the attendance
 * approval does: the punch and its status are shown, and the reason is sent, with only the
 * attachments the form still holds when it is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchAbnormalApplyActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsThePunchAndSendsTheReason() throws Exception {
        server.answer("upload", "{\"errorCode\":200,\"response\":{\"uri\":\"cs://1/punch.jpg\"}}");
        server.answer("ui/approval/createApprovalRequestByScene", "{\"errorCode\":500}");
        long nine = new Date(124, 2, 4, 9, 20).getTime();

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        PunchAbnormalApplyActivity.actionActivityForResult(launcher, 2002, new Date(nine), 1,
                "{\"punchIntervalNo\":1,\"status\":\"1\",\"punchLogs\":[{\"punchTime\":" + nine + "},{\"punchTime\":0}]}");
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        PunchAbnormalApplyActivity screen = Robolectric.buildActivity(PunchAbnormalApplyActivity.class, intent).setup().get();

        assertTrue(server.shows(screen, "09:20"));
        assertTrue(server.shows(screen, "迟到"));
        ((EditText) screen.findViewById(R.id.et_edit_text)).setText("地铁故障");
        Image photo = new Image();
        photo.urlPath = server.folder.newFile("punch.jpg").getPath();
        screen.mEditAttachments.addImages(new ArrayList<>(Collections.singletonList(photo)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        assertTrue(server.requested("/ui/approval/createApprovalRequestByScene"));
        assertTrue(server.server.lastRequest("/ui/approval/createApprovalRequestByScene").body.contains("punch.jpg"));

        // the request failed; the photo's delete button takes it out of the form and it is sent again
        screen.mEditAttachments.mImageKeeperView.getChildAt(0).findViewById(R.id.del).performClick();
        server.answer("ui/approval/createApprovalRequestByScene", "{\"errorCode\":200,\"response\":{}}");
        Thread.sleep(MildClickListener.RESPONSE_GAP_TIME); // the menu drops a tap within 200 ms (wall clock) of its last
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        assertTrue(server.await(() -> server.server.getRequests().stream().filter(r -> r.path.endsWith("/ui/approval/createApprovalRequestByScene")).count() == 2));
        assertFalse(server.server.lastRequest("/ui/approval/createApprovalRequestByScene").body.contains("punch.jpg"));
        assertTrue(URLDecoder.decode(server.server.lastRequest("/ui/approval/createApprovalRequestByScene").body, "UTF-8").contains("地铁故障"));
    }
}
