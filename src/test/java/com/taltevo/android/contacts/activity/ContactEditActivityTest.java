/*
 * Walks the member-apply flow through the Screens rule, using the same calls that ScreenRule
 * offers. It answers three APIs, opens the request screen from its route with the request as
 * metaObject JSON and taps agree. On the ContactEditActivity that agree starts, it picks a
 * department on the next screen, hands the result back and taps add. The test passes once the add
 * request has reached the server and the form is finishing.
 */
package com.taltevo.android.contacts.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a member to the company's contacts, from a company manager's "agree" on a request to
 * join ("enterprise/member-apply"): the form holds the requester's name and phone, and with a
 * department chosen it adds the member and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactEditActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void fillsInTheRequester() throws Exception {
        // All answers are written before the first screen opens, since the screens request them as
        // they start.
        server.answer("org/listAllTreeOrganizations", "{\"errorCode\":200,\"response\":{\"organizationId\":4,\"organizationName\":\"创新科技\","
                + "\"trees\":[{\"organizationId\":41,\"organizationName\":\"研发部\",\"path\":\"/4/41\"}]}}");
        server.answer("archives/addArchivesContact", "{\"errorCode\":200,\"response\":{\"contactName\":\"王小明\"}}");
        server.answer("pm/getRequestInfo", "{\"errorCode\":200,\"response\":{\"status\":5}}");
        // The request JSON is encoded so that its quotes and commas stay one query value.
        Activity request = server.open("zl://enterprise/member-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"contactName\":\"王小明\",\"phoneNo\":\"13800000000\",\"regionCode\":86,"
                + "\"enterpriseManageFlag\":1}"));
        server.assertShows(request, "王小明");
        request.findViewById(R.id.notice_apply_btn_agree).performClick();

        Activity screen = server.next(request);
        assertTrue(screen instanceof ContactEditActivity);
        server.assertShows(screen, "13800000000");
        server.assertShows(screen, "添加成员");

        screen.findViewById(R.id.tv_setting_department).performClick();
        Activity departments = server.next(screen);
        server.assertShows(departments, "研发部");
        Taps.tap(departments, "研发部");
        // The picker's result code and intent are passed to the form by hand, so the department is
        // set before the add.
        shadowOf(screen).receiveResult(departments.getIntent(), shadowOf(departments).getResultCode(), shadowOf(departments).getResultIntent());
        // The add runs from the options menu item, after the department is set.
        shadowOf(screen).clickMenuItem(R.id.menu_action_add);
        assertTrue(server.requested("/archives/addArchivesContact"));
        // Awaited rather than asserted at once, since the form finishes only after the add reply
        // arrives on the main looper.
        assertTrue(server.await(screen::isFinishing));
    }
}
