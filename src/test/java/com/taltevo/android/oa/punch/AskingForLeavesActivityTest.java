/*
 * Drives the leave request form. It is started for a result with request code 2001 from a bare
 * launcher activity, then built from the intent that launch produced. One test answers the
 * category call with two kinds of leave, waits for 病假 to show and checks that the start-time row
 * opens a date picker. The other test fills both times through pick, types a reason, adds a
 * temporary file as an album photo and submits twice against a failing create call. It checks that
 * the second body no longer names the removed photo. idle advances the main looper 300 ms, so each
 * dialog's follow-up runs before the next step.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.activity.AskingForLeavesActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.gallery.module.Image;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Asking for leave: the form asks the server for the kinds of leave and shows them as tags; its
 * start time row opens a date picker; a leave sends only the attachments the form holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AskingForLeavesActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheKindsOfLeave() throws Exception {
        // Two categories, id 11 事假 and id 12 病假, arrive in one answer, so waiting for 病假 alone is
        // enough.
        server.answer("ui/approval/listApprovalCategoryByScene", "{\"errorCode\":200,\"response\":{\"categoryList\":"
                + "[{\"id\":11,\"categoryName\":\"事假\"},{\"id\":12,\"categoryName\":\"病假\"}]}}");

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // actionActivityForResult only asks the launcher to start the form; the intent is taken
        // from the launcher's shadow and used to build the real screen.
        AskingForLeavesActivity.actionActivityForResult(launcher, 2001);
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity activity = Robolectric.buildActivity(AskingForLeavesActivity.class, intent).setup().get();

        assertTrue(server.requested("/ui/approval/listApprovalCategoryByScene"));
        // The tags show only after the answer is handled, so the check waits, using
        // PunchStatusMemberActivityTest's text search over the window.
        assertTrue(server.await(() -> PunchStatusMemberActivityTest.shows(activity.getWindow().getDecorView(), "病假")));
        Taps.tap(activity, "开始时间");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void resendsWithoutTheRemovedAttachment() throws Exception {
        String create = "/ui/approval/createApprovalRequestByScene";
        server.answer("upload", "{\"errorCode\":200,\"response\":{\"uri\":\"cs://1/leave.jpg\"}}");
        // Uploads succeed while the create call answers errorCode 500, so the first submit fails
        // and the form can be submitted again.
        server.answer(create.substring(1), "{\"errorCode\":500}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        AskingForLeavesActivity.actionActivityForResult(launcher, 2001);
        AskingForLeavesActivity activity = Robolectric.buildActivity(AskingForLeavesActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent).setup().get();
        pick(activity, "开始时间", 9);
        pick(activity, "结束时间", 18);
        activity.mEditText.setText("看病");
        // the photo as the album hands it back
        Image photo = new Image();
        // A real empty file from the rule's temporary folder gives the upload a path that exists.
        photo.urlPath = server.folder.newFile("leave.jpg").getPath();
        activity.mEditAttachments.addImages(new ArrayList<>(Collections.singletonList(photo)));

        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        // Requests are matched by the end of their path, since the recorded path may carry more
        // before the create path.
        assertTrue(server.await(() -> server.server.getRequests().stream().anyMatch(r -> r.path.endsWith(create))));
        assertTrue(server.server.lastRequest(create).body.contains("leave.jpg"));
        // the photo's delete button takes it out of the form
        activity.mEditAttachments.mImageKeeperView.getChildAt(0).findViewById(R.id.del).performClick();
        Thread.sleep(MildClickListener.RESPONSE_GAP_TIME); // the menu drops a tap within 200 ms (wall clock) of its last
        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        // Waits until exactly two create requests are recorded: the first submit and the one after
        // the delete.
        assertTrue(server.await(() -> server.server.getRequests().stream().filter(r -> r.path.endsWith(create)).count() == 2));
        assertFalse(server.server.lastRequest(create).body.contains("leave.jpg"));
    }

    /**
     * Sets one row's date and time through two dialogs: tapping the row opens a date picker, and
     * confirming it opens a time picker. The date is 2024-05-06 (month 4 counts from 0) at the
     * given hour, so 9 and 18 put the end after the start.
     */
    private static void pick(Activity activity, String row, int hour) {
        Taps.tap(activity, row);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper must run before the time picker exists; without it the latest dialog would
        // still be the date picker and the cast below would fail.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        // Advances 300 ms of looper time, not wall time, which is why the menu's tap gap is waited
        // out separately with Thread.sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
