/*
 * Drives the department picker end to end. An organization tree is stubbed, a join request is
 * opened by route, and agree leads to the new member's form, whose department row starts the
 * picker. The picker must request the tree and list its department. Tapping that department
 * finishes the picker, and its result is passed back to the form by hand so the form can show the
 * choice.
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
 * Choosing a department, from the department row of the new member's form (a manager's "agree"
 * on a request to join): the department chosen shows on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentChooseActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheDepartments() throws Exception {
        // The tree answer is set before any screen opens, so it is already there when the picker
        // requests it.
        server.answer("org/listAllTreeOrganizations", "{\"errorCode\":200,\"response\":{\"organizationId\":4,\"organizationName\":\"创新科技\","
                + "\"trees\":[{\"organizationId\":41,\"organizationName\":\"研发部\",\"path\":\"/4/41\"}]}}");
        // Unlike the plain approval test, this request carries enterpriseManageFlag 1 and a
        // contactName, and the metaObject JSON is encoded into the route's query.
        Activity request = server.open("zl://enterprise/member-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"contactName\":\"王小明\",\"phoneNo\":\"13800000000\",\"enterpriseManageFlag\":1}"));
        request.findViewById(R.id.notice_apply_btn_agree).performClick();
        // Agree here starts another screen, the member form, rather than only sending an approval.
        Activity form = server.next(request);
        form.findViewById(R.id.tv_setting_department).performClick();

        Activity screen = server.next(form);
        assertTrue(screen instanceof DepartmentChooseActivity);
        assertTrue(server.requested("/org/listAllTreeOrganizations"));
        server.assertShows(screen, "研发部");
        Taps.tap(screen, "研发部");
        assertTrue(screen.isFinishing());
        // The picker's own intent, result code and result data are handed to the form, replaying
        // what the picker's finish would deliver.
        shadowOf(form).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        server.assertShows(form, "研发部");
    }
}
