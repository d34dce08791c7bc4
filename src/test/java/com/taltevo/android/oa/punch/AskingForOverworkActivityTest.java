/*
 * Drives the overtime request form, started for a result with request code 2004 from a bare
 * launcher activity. The single test picks a day by confirming the date picker's default. It opens
 * the hours dialog, checks that its minus and plus buttons have images and confirms it. It then
 * types a reason and adds a temporary file as a photo. With the create call answering 500, the
 * first submit sends the photo. After the photo is deleted and the answer is switched to 200, the
 * resubmit must leave the photo out while still carrying the reason. idle advances the main looper
 * 300 ms between steps.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.punch.activity.AskingForOverworkActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Asking for overtime, opened for a result as the attendance approval's apply button opens it:
 * a day, a length and a reason are sent as an overtime request, with only the attachments the
 * form still holds when it is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class AskingForOverworkActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsTheOvertimeRequest() throws Exception {
        server.answer("upload", "{\"errorCode\":200,\"response\":{\"uri\":\"cs://1/overtime.jpg\"}}");
        // errorCode 500 makes the first submit fail, which leaves the form open for the second
        // send.
        server.answer("ui/approval/createApprovalRequestByScene", "{\"errorCode\":500}");

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        AskingForOverworkActivity.actionActivityForResult(launcher, 2004);
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        AskingForOverworkActivity screen = Robolectric.buildActivity(AskingForOverworkActivity.class, intent).setup().get();

        // The form is idled before its rows are tapped, so anything it posted while starting has
        // already run.
        idle();
        Taps.tap(screen, "加班日期");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Taps.tap(screen, "加班时长");
        idle();
        // The hours dialog is the latest dialog only after the idle above; finding 确定 in its
        // window shows its confirm button was laid out.
        Dialog hours = ShadowDialog.getLatestDialog();
        server.assertShows(hours.getWindow().getDecorView(), "确定");
        // A null drawable here would mean the counter's minus or plus button has no image.
        assertNotNull(((ImageButton) hours.findViewById(R.id.count_view_minus)).getDrawable());
        assertNotNull(((ImageButton) hours.findViewById(R.id.count_view_plus)).getDrawable());
        hours.findViewById(R.id.dialog_prompt_confirm).performClick();
        ((EditText) screen.findViewById(R.id.et_edit_text)).setText("项目上线加班");
        Image photo = new Image();
        photo.urlPath = server.folder.newFile("overtime.jpg").getPath();
        screen.mEditAttachments.addImages(new ArrayList<>(Collections.singletonList(photo)));
        idle();
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        assertTrue(server.requested("/ui/approval/createApprovalRequestByScene"));
        assertTrue(server.server.lastRequest("/ui/approval/createApprovalRequestByScene").body.contains("overtime.jpg"));

        // the request failed; the photo's delete button takes it out of the form and it is sent again
        screen.mEditAttachments.mImageKeeperView.getChildAt(0).findViewById(R.id.del).performClick();
        // The answer is switched to success before the resubmit, so the second create call is
        // answered with errorCode 200.
        server.answer("ui/approval/createApprovalRequestByScene", "{\"errorCode\":200,\"response\":{}}");
        Thread.sleep(MildClickListener.RESPONSE_GAP_TIME); // the menu drops a tap within 200 ms (wall clock) of its last
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);
        // Create requests are counted by the end of their path; the test waits until a second one
        // is recorded.
        assertTrue(server.await(() -> server.server.getRequests().stream().filter(r -> r.path.endsWith("/ui/approval/createApprovalRequestByScene")).count() == 2));
        assertFalse(server.server.lastRequest("/ui/approval/createApprovalRequestByScene").body.contains("overtime.jpg"));
        // The body is URL-decoded because the Chinese reason travels encoded and would not match
        // in the raw body.
        assertTrue(URLDecoder.decode(server.server.lastRequest("/ui/approval/createApprovalRequestByScene").body, "UTF-8").contains("项目上线加班"));
    }

    private static void idle() {
        // Advances the main looper by 300 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
