/*
 * Opens a family join request in two ways. The route test stubs the request status and the
 * approval. It checks that the screen fetched the status and shows the request text with both
 * buttons, and that agree sends the family approval. The second test opens the screen from a
 * launcher by id 5 and checks its title.
 */
package com.taltevo.android.family;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A request to join the family, as "family/member-apply" opens it with its agree and refuse buttons; agreeing approves it. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberApplyHandleFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheRequestAndApprovesIt() throws Exception {
        // Both replies are set before opening: the status is fetched on open and the approval is
        // sent on agree.
        server.answer("pm/getRequestInfo", "{\"errorCode\":200,\"response\":{\"status\":5}}");
        server.answer("family/approveMember", "{\"errorCode\":200}");
        // Unlike the enterprise request, this metaObject carries no enterpriseManageFlag or phone
        // number.
        Activity screen = server.open("zl://family/member-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"requestInfo\":\"申请加入家庭\"}"));

        assertTrue(server.requested("/pm/getRequestInfo"));
        server.assertShows(screen, "申请加入家庭");
        server.assertShows(screen, "同意");
        server.assertShows(screen, "拒绝");
        // Agree here sends the approval straight away; no other screen is expected.
        screen.findViewById(R.id.notice_apply_btn_agree).performClick();
        assertTrue(server.requested("/family/approveMember"));
    }

    @Test
    public void opensFromTheAlertKeyEntry() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // actionActivity starts the screen from the launcher with id 5; nothing is stubbed, and
        // only the title text is checked.
        FamilyMemberApplyHandleFragment.actionActivity(launcher, 5L);
        Activity screen = server.next(launcher);

        server.assertShows(screen, "入群申请");
    }
}
