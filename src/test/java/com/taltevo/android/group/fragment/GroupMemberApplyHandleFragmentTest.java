/*
 * Checks the invitation screen opened by the invite-apply route under Robolectric. Both tests stub
 * the request info and open the route with the same URI-encoded request; only the stubbed status
 * and the request text differ. With status 4, agree must lead to the invitation acceptance. With
 * status 5 and a signed-in account, agree must lead to the join approval, naming the requestor
 * rather than the signed-in user.
 */
package com.taltevo.android.group.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An invitation into a group, as "group/invite-apply" opens it; agreeing accepts it (or approves a request to join). */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberApplyHandleFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheInvitationAndAcceptsIt() throws Exception {
        server.answer("pm/getRequestInfo", "{\"errorCode\":200,\"response\":{\"status\":4}}");
        server.answer("group/acceptJoinInvitation", "{\"errorCode\":200}");
        // requestorUid 9 and resourceId 4 are the ids the handling calls can draw on. requestTime
        // is a timestamp string in the request JSON.
        Activity screen = server.open("zl://group/invite-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"requestInfo\":\"邀请你加入圈子\",\"requestTime\":\"2026-12-13T10:00:00Z\"}"));

        assertTrue(server.requested("/pm/getRequestInfo"));
        server.assertShows(screen, "邀请你加入圈子");
        assertTrue(server.await(() -> screen.findViewById(R.id.notice_apply_btn_agree).isShown()));
        // performClick calls the button's handler directly, skipping the touch path that Taps.tap
        // uses in the second test.
        screen.findViewById(R.id.notice_apply_btn_agree).performClick();
        assertTrue(server.requested("/group/acceptJoinInvitation"));
    }

    @Test
    public void approvesAJoinRequestForItsRequestor() throws Exception {
        // Signing in as 7 makes the current account differ from requestorUid 9, so the userId
        // check below can tell the two apart.
        server.signIn(7);
        server.answer("pm/getRequestInfo", "{\"errorCode\":200,\"response\":{\"status\":5}}");
        server.answer("group/approveJoinRequest", "{\"errorCode\":200}");
        // Same route and request ids as the first test. With status 5 in the stubbed info, agree
        // is expected to call approveJoinRequest instead of acceptJoinInvitation.
        Activity screen = server.open("zl://group/invite-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"requestInfo\":\"申请加入圈子\",\"requestTime\":\"2026-12-13T10:00:00Z\"}"));

        assertTrue(server.await(() -> screen.findViewById(R.id.notice_apply_btn_agree).isShown()));
        Taps.tap(screen.findViewById(R.id.notice_apply_btn_agree));
        assertTrue(server.requested("/group/approveJoinRequest"));
        // the approval names the one who asked, not the administrator
        String sent = server.server.lastRequest("/group/approveJoinRequest").body;
        // The request body is searched, not the URL. Passing the body as the assertion message
        // prints it when userId=9 is missing.
        assertTrue(sent, sent.contains("userId=9"));
    }
}
