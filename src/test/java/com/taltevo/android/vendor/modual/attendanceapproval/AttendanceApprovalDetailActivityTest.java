/*
 * Starts from the attendance approval list with one scripted approval. It gets the waiting tab's
 * fragment through the activity's pager adapter and clicks the list row that holds the reason
 * text, which opens the detail. The detail reply carries a two-line title and a log-and-flow list.
 * The test checks both title parts, both log entries, the approve and reject labels, the re-apply
 * label on the action view and the leave-type text. The row helper walks up the view tree to the
 * RecyclerView's child, and find walks down to the first TextView with the given text.
 */
package com.taltevo.android.vendor.modual.attendanceapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.oa.punch.widget.ZlActionView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An attendance approval's detail, as a row of the approval list ("attendance/approval") opens
 * it: it asks for the request's log and flow and shows its reason and date, then the log and the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApprovalDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs parents until the parent is the RecyclerView, so the result is the item view the
        // adapter bound. The given view must therefore sit inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View root, String text) {
        // Searches depth-first with children in order, so the first match in tree order wins.
        // contentEquals compares characters, so styled text also matches. Returns null when no
        // TextView matches.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsReasonAndDate() throws Exception {
        // The list reply's reason is the text the row is found by below.
        server.answer("ui/approval/listMyApprovalsByScene", "{\"errorCode\":200,\"response\":{\"approvalRequestList\":"
                + "[{\"requestToken\":\"t1\",\"title\":\"请假申请\",\"reason\":\"家里有事\",\"createTime\":\"2023-11-14T10:13:20Z\"}]}}");
        // The title holds two parts on lines split by \n, and the test looks for each part
        // separately. The two log entries must both show.
        server.answer("ui/approval/listApprovalLogAndFlowOfRequestByScene", "{\"errorCode\":200,\"response\":{\"title\":\"事假\\n2024-01-02\","
                + "\"approveType\":1,\"approvalStatus\":17,\"approvalLogAndFlowOfRequestList\":[{\"type\":1,\"title\":\"张三提交申请\",\"createTime\":\"2024-01-02T09:00:00Z\"},"
                + "{\"type\":2,\"title\":\"部门经理审批\"}]}}");
        Activity list = server.open("zl://attendance/approval");
        assertTrue(server.shows(list, "家里有事"));

        // both tabs list the reply; the waiting tab's row opens the approver's view
        View waiting = ((MyAttendanceApprovalActivity) list).mMyAttendanceApprovalFragmentPagerAdapter.getItem(0).getView();
        server.assertShows(waiting, "家里有事");
        // The click goes to the whole item view that row returns, not to the inner TextView.
        row(find(waiting, "家里有事")).performClick();
        Activity screen = server.next(list);
        // The detail must ask for the log and flow of the request it was opened for before its
        // texts can show.
        assertTrue(server.requested("/ui/approval/listApprovalLogAndFlowOfRequestByScene"));
        assertTrue(server.shows(screen, "事假"));
        assertTrue(server.shows(screen, "2024-01-02"));
        server.assertShows(screen, "张三提交申请");
        server.assertShows(screen, "部门经理审批");
        // waiting, the approver's actions are labelled, and so is the applicant's re-apply
        server.assertShows(screen, "驳回");
        server.assertShows(screen, "同意");
        // mTvFirst is read directly because 重新申请 must be on that specific button of the action
        // view, not just somewhere on screen.
        assertEquals("重新申请", ((ZlActionView) screen.findViewById(R.id.eav_approve)).mTvFirst.getText().toString());
        server.assertShows(screen, "请假");
    }
}
