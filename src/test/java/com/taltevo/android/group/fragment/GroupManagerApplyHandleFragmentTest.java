/*
 * Checks the screen for a request to become a group's manager under Robolectric. The request info
 * and the admin approval get canned replies. The route is opened with the request as URI-encoded
 * JSON, and the request text must show. A click on the agree button must send an approval whose
 * parameters carry the request's resourceId as groupId.
 */
package com.taltevo.android.group.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request to become a group's manager, as "group/manager-apply" opens it; agreeing approves it for the group of the request. */
@RunWith(RobolectricTestRunner.class)
public class GroupManagerApplyHandleFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheRequestAndApprovesIt() throws Exception {
        server.answer("pm/getRequestInfo", "{\"errorCode\":200,\"response\":{\"status\":1}}");
        server.answer("group/approveAdminRole", "{\"errorCode\":200}");
        // The request travels in metaObject as JSON passed through Uri.encode. Its resourceId 4 is
        // the value the approval must carry as groupId.
        Activity screen = server.open("zl://group/manager-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"requestInfo\":\"想当管理员\"}"));

        assertTrue(server.requested("/pm/getRequestInfo"));
        server.assertShows(screen, "想当管理员");
        screen.findViewById(R.id.notice_apply_btn_agree).performClick();
        assertTrue(server.requested("/group/approveAdminRole"));
        // server.server reaches the recorded request itself, so the check reads its parameters
        // rather than only its path.
        assertTrue(server.server.lastRequest("/group/approveAdminRole").toString().contains("groupId=4"));
    }
}
