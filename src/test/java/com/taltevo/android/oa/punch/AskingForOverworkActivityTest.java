/*
 * Fills the overtime form through its own controls and checks the request that is sent. The date
 * picker is accepted on its default day and the hours dialog is confirmed with its default count.
 * A reason is typed, and the submit menu item must send a request containing that reason. The main
 * looper is advanced between steps so that posted and delayed work from each step runs before the
 * next.
 */
package com.taltevo.android.oa.punch;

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
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.punch.activity.AskingForOverworkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;

/**
 * Asking for overtime, opened for a result as the attendance approval's apply button opens it:
 * a day, a length and a reason are sent as an overtime request.
 */
@RunWith(RobolectricTestRunner.class)
public class AskingForOverworkActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsTheOvertimeRequest() throws Exception {
        server.answer("ui/approval/createApprovalRequestByScene", "{\"errorCode\":200,\"response\":{}}");

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code 2004 only shapes the captured intent; the screen is built from that
        // intent below.
        AskingForOverworkActivity.actionActivityForResult(launcher, 2004);
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(AskingForOverworkActivity.class, intent).setup().get();

        // Lets start-up work run before the first tap.
        idle();
        // The picker's positive button is clicked next, keeping whatever day it opens on.
        Taps.tap(screen, "加班日期");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Taps.tap(screen, "加班时长");
        idle();
        // After the looper has run, the hours dialog is the latest dialog.
        Dialog hours = ShadowDialog.getLatestDialog();
        server.assertShows(hours.getWindow().getDecorView(), "确定");
        // The count's minus and plus buttons must have their icons set.
        assertNotNull(((ImageButton) hours.findViewById(R.id.count_view_minus)).getDrawable());
        assertNotNull(((ImageButton) hours.findViewById(R.id.count_view_plus)).getDrawable());
        // Confirming keeps the default length, so only the reason is checked in the body.
        hours.findViewById(R.id.dialog_prompt_confirm).performClick();
        ((EditText) screen.findViewById(R.id.et_edit_text)).setText("项目上线加班");
        // Idling after typing lets posted work settle before the submit.
        idle();
        // clickMenuItem calls the activity's menu handler with the submit id.
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);

        assertTrue(server.requested("/ui/approval/createApprovalRequestByScene"));
        // The body is decoded because the Chinese reason is sent URL-encoded.
        assertTrue(URLDecoder.decode(server.server.lastRequest("/ui/approval/createApprovalRequestByScene").body, "UTF-8").contains("项目上线加班"));
    }

    /**
     * Advances the main looper's clock by 300 ms, which runs delayed tasks due in that time as
     * well as tasks already posted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
