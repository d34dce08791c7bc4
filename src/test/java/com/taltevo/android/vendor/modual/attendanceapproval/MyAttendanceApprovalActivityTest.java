/*
 * Opens the attendance approval list by its route with one scripted request and an empty success
 * reply for approving. It checks the list request and the reason text, then checks that both tab
 * titles and both row actions are displayed. Clicking the agree view, found by id, must send the
 * approve request.
 */
package com.taltevo.android.vendor.modual.attendanceapproval;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Attendance approvals as the route "attendance/approval" opens them: the waiting tab lists the
 * requests the server gives, and "agree" on a row sends the approval.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAttendanceApprovalActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsRequestsAndApproves() throws Exception {
        server.answer("ui/approval/listMyApprovalsByScene", "{\"errorCode\":200,\"response\":{\"approvalRequestList\":"
                + "[{\"requestToken\":\"t1\",\"title\":\"请假申请\",\"reason\":\"家里有事\",\"createTime\":\"2023-11-14T10:13:20Z\"}]}}");
        // The approve reply carries only the error code, since the test checks only that the
        // request was sent.
        server.answer("ui/approval/approveApprovalRequestByScene", "{\"errorCode\":200}");
        Activity screen = server.open("zl://attendance/approval");

        assertTrue(server.requested("/ui/approval/listMyApprovalsByScene"));
        assertTrue(server.shows(screen, "家里有事"));
        // All four labels must be displayed: the first two are the tabs and the others are the
        // row's buttons.
        for (String text : new String[]{"待审批", "已审批", "同意", "驳回"}) {
            server.assertShows(screen, text);
        }
        // findViewById returns the first agreement view in the tree. With one request, that is
        // this request's button.
        View agree = screen.findViewById(R.id.agreement);
        agree.performClick();
        assertTrue(server.requested("/ui/approval/approveApprovalRequestByScene"));
    }
}
