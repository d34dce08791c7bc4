/*
 * Starts the leave form the way its caller does, through the static launcher on a bare host
 * activity. It then checks that the categories request is made and that a returned kind shows as a
 * tag. Last, it checks that the start-time row opens a date picker.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;

import com.taltevo.android.oa.punch.activity.AskingForLeavesActivity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Asking for leave: the form asks the server for the kinds of leave and shows them as tags; its
 * start time row opens a date picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AskingForLeavesActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheKindsOfLeave() throws Exception {
        server.answer("ui/approval/listApprovalCategoryByScene", "{\"errorCode\":200,\"response\":{\"categoryList\":"
                + "[{\"id\":11,\"categoryName\":\"事假\"},{\"id\":12,\"categoryName\":\"病假\"}]}}");

        // The bare activity only serves as the launcher; the intent it would start is captured and
        // used to build the real screen, so the extras are those actionActivityForResult puts in.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        AskingForLeavesActivity.actionActivityForResult(launcher, 2001);
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // setup runs the lifecycle to resumed, and by then the categories request has been made,
        // as the plain check below needs.
        Activity activity = Robolectric.buildActivity(AskingForLeavesActivity.class, intent).setup().get();

        assertTrue(server.requested("/ui/approval/listApprovalCategoryByScene"));
        // The reply is handled after setup, so the tag is awaited rather than checked at once.
        assertTrue(server.await(() -> PunchStatusMemberActivityTest.shows(activity.getWindow().getDecorView(), "病假")));
        Taps.tap(activity, "开始时间");
        // Only the latest dialog is looked at, which is the one this tap opened.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }
}
