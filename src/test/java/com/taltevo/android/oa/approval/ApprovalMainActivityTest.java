/*
 * Opens the approvals screen by its route with answers for the form list, the to-approve count and
 * the case search, then checks each part in turn: the available form, the count on the badge, and
 * one search per tab. The clock is driven by hand: the looper is idled so delayed requests fire,
 * and a real sleep lets the tabs' tap filter reset between the two tab taps.
 */
package com.taltevo.android.oa.approval;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Approvals, as the route "approval/list" opens them: the forms one may start (list fragment),
 * then on the tabs one's own applications and those to approve (task fragments), with the count to
 * approve on its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalMainActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheFormsAndTheCasesOfEachTab() throws Exception {
        server.answer("enterpriseApproval/listAvailableEnterpriseApprovals", "{\"errorCode\":200,\"response\":{\"groups\":"
                + "[{\"name\":\"人事\",\"approvals\":[{\"id\":8,\"approvalName\":\"请假申请单\",\"approvalAttribute\":\"ASK_FOR_LEAVE\"}]}]}}");
        // The count 3 is the text the badge check below looks for.
        server.answer("flow/getFlowCaseCount", "{\"errorCode\":200,\"response\":{\"count\":3}}");
        server.answer("flow/searchFlowCases", "{\"errorCode\":200,\"response\":{\"flowCases\":"
                + "[{\"id\":21,\"title\":\"张三的请假\",\"content\":\"事假一天\",\"currentLane\":\"审批中\"}]}}");

        Activity screen = server.open("zl://approval/list?organizationId=1");
        // Runs main-looper work posted within 400 ms, enough for anything delayed by the 300 ms
        // noted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertTrue(server.requested("/enterpriseApproval/listAvailableEnterpriseApprovals"));
        assertTrue(server.shows(screen, "请假申请单"));
        // the count of cases to approve shows on the 我的审批 tab's badge
        assertTrue(server.await(() -> ScreenRule.texts(screen.findViewById(R.id.wrbmv_workreport_bottom_menu)).contains("3")));
        Taps.tap(screen, "我的申请");
        // a tab's list asks 300 ms after it is made: the waits let the clock run
        Taps.assertRequested(server, "/flow/searchFlowCases");
        Taps.assertShows(server, screen, "张三的请假");
        Thread.sleep(MildClickListener.RESPONSE_GAP_TIME); // the tabs' one listener drops a tap within 200 ms (wall clock) of the last
        Taps.tap(screen, "我的审批");
        // Polls until a search carries flowCaseSearchType=2, idling the looper 20 ms on each poll
        // so the tab's delayed request can fire. The 我的申请 search hit the same path, so the path
        // alone cannot show that the second tab asked.
        assertTrue(server.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return server.server.getRequests().stream().anyMatch(r -> r.path.endsWith("/flow/searchFlowCases") && r.body.contains("flowCaseSearchType=2"));
        }));
    }
}
