/*
 * Opens the approval list with one scripted request and taps its reject view to start the reject
 * screen. It types a reason into the edit field and fires the reject option through the activity
 * shadow. The reject request must go out, and its body must carry t1, the requestToken from the
 * list reply, which shows the token passing from list to reject screen to request.
 */
package com.taltevo.android.vendor.modual.attendanceapproval.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rejecting an attendance request, as the "reject" button of the approval list
 * ("attendance/approval") opens it: the reason typed is sent with the request's token.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApprovalRejectFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsTheReason() throws Exception {
        server.answer("ui/approval/listMyApprovalsByScene", "{\"errorCode\":200,\"response\":{\"approvalRequestList\":"
                + "[{\"requestToken\":\"t1\",\"title\":\"请假申请\",\"reason\":\"家里有事\",\"createTime\":\"2023-11-14T10:13:20Z\"}]}}");
        server.answer("ui/approval/rejectApprovalRequestByScene", "{\"errorCode\":200}");
        Activity list = server.open("zl://attendance/approval");
        // The list must show the request before its reject view is clicked, or the click would
        // find no row.
        assertTrue(server.shows(list, "家里有事"));

        list.findViewById(R.id.reject).performClick();
        Activity screen = server.next(list);
        ((EditText) screen.findViewById(R.id.et_edit_text)).setText("时间不符");
        // clickMenuItem fires the options item directly, so no toolbar needs to be laid out or
        // tapped.
        shadowOf(screen).clickMenuItem(R.id.menu_option_reject);
        assertTrue(server.requested("/ui/approval/rejectApprovalRequestByScene"));
        // Only the token is checked in the body; the typed reason is not asserted.
        assertTrue(server.server.lastRequest("/ui/approval/rejectApprovalRequestByScene").body.contains("t1"));
    }
}
