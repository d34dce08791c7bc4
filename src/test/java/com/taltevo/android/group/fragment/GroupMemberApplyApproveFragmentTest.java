/*
 * Checks the screen for a request to join a group under Robolectric. The first test stubs the
 * request info and the join approval, then opens the member-apply route with the request as
 * URI-encoded JSON. It waits for the agree button to show, taps it with a synthetic touch, and
 * asserts the approval was requested. The second test opens the same route with detailType 1 and a
 * jsonInfo string of organization fields, and checks three of those fields appear.
 */
package com.taltevo.android.group.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request to join a group, as "group/member-apply" opens it (a guild's with the company that asks);
 * agreeing approves it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberApplyApproveFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheRequestAndApprovesIt() throws Exception {
        server.answer("pm/getRequestInfo", "{\"errorCode\":200,\"response\":{\"status\":5}}");
        server.answer("group/approveJoinRequest", "{\"errorCode\":200}");
        Activity screen = server.open("zl://group/member-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"requestInfo\":\"申请加入圈子\",\"phoneNo\":\"13800000000\"}"));

        assertTrue(server.requested("/pm/getRequestInfo"));
        server.assertShows(screen, "王小明");
        // Taps.tap throws when the view is hidden or has no size, so the test polls through await
        // until the button shows before touching it.
        assertTrue(server.await(() -> screen.findViewById(R.id.notice_apply_btn_agree).isShown()));
        // A real touch at the button's centre, dispatched from the window root, so anything lying
        // over the button would take it instead.
        Taps.tap(screen.findViewById(R.id.notice_apply_btn_agree));
        assertTrue(server.requested("/group/approveJoinRequest"));
    }

    @Test
    public void showsAGuildRequestsCompany() throws Exception {
        server.answer("pm/getRequestInfo", "{\"errorCode\":200,\"response\":{\"status\":5}}");
        // The organization details are built as their own JSON object, later embedded as text.
        String guild = "{\"name\":\"王小明\",\"phone\":\"13800000000\",\"email\":\"wang@example.com\",\"organizationName\":\"星辰科技\","
                + "\"registeredCapital\":\"500万\",\"industryType\":\"软件\",\"groupName\":\"科技工会\"}";
        // JSONObject.quote turns the details into a quoted, escaped string, so jsonInfo holds JSON
        // as text inside the outer JSON rather than as a nested object.
        Activity screen = server.open("zl://group/member-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"detailType\":1,\"jsonInfo\":" + JSONObject.quote(guild) + "}"));

        // No approval is stubbed in this test; it only reads what the screen shows.
        server.assertShows(screen, "星辰科技");
        server.assertShows(screen, "500万");
        server.assertShows(screen, "科技工会");
    }
}
