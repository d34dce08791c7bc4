/*
 * Covers the two ways into the company form. From the sign-up success screen, the confirm button
 * opens a chooser that first starts a park picker. Answering it with community 5 makes the chooser
 * search enterprises, and clicking the result opens AuthCompanyActivity. That form must load the
 * email authentication organization, show the company, label its button and give every field a
 * hint before applying. From the join-organization route, the brief of organization 11 is loaded,
 * and the application must carry that id.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Joining a property company: after signing up, "join a company" picks a park and searches its
 * enterprises; a property company (PM) opens this form, which shows the company, its fields'
 * hints and submit label, and applies. An organization's join route ("address/join-organization")
 * opens the form for that organization.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthCompanyActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheCompanyAndApplies() throws Exception {
        // communityId 5 matches the park that is returned to the chooser below.
        server.answer("enterprise/searchEnterprises", "{\"errorCode\":200,\"response\":[{\"id\":4,\"name\":\"星河物业\",\"communityId\":5,\"organizationType\":\"PM\"}]}");
        // The reply is an empty object; only the fact that the request was made is checked.
        server.answer("organization/getUserEmailAuthenticationOrganization", "{\"errorCode\":200,\"response\":{}}");
        server.answer("org/applyForEnterpriseContactNew", "{\"errorCode\":200}");
        Activity success = server.open("zl://user/sign-up-success");
        success.findViewById(R.id.btn_confirm).performClick();
        Activity choose = server.next(success);
        // The chooser starts the park picker as it opens, so that intent is taken before any
        // result is fed back.
        Intent park = shadowOf(choose).getNextStartedActivity();
        shadowOf(choose).receiveResult(park, Activity.RESULT_OK, new Intent().putExtra("key_community_id", 5L));
        assertTrue(server.shows(choose, "星河物业"));
        ListView list = choose.findViewById(R.id.list);
        // The single enterprise sits at child 0 of the list, and clicking it is what starts the
        // form.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity company = server.next(choose);

        assertTrue(company instanceof AuthCompanyActivity);
        assertTrue(server.requested("/organization/getUserEmailAuthenticationOrganization"));
        assertTrue(server.shows(company, "星河物业"));
        // The label is compared to literal text rather than to a string resource.
        assertEquals("提交", ((TextView) company.findViewById(R.id.btn_submit)).getText().toString());
        // Name, department and email must each carry a non-empty hint. TextUtils.isEmpty treats a
        // null hint the same as an empty one.
        for (int field : new int[]{R.id.name_edit_text, R.id.department_edit_text, R.id.email_edit_text}) {
            assertFalse(TextUtils.isEmpty(((EditText) company.findViewById(field)).getHint()));
        }
        ((EditText) company.findViewById(R.id.name_edit_text)).setText("小明");
        company.findViewById(R.id.btn_submit).performClick();
        assertTrue(server.requested("/org/applyForEnterpriseContactNew"));
    }

    @Test
    public void joinsTheOrganizationOfARoute() throws Exception {
        server.answer("org/getOrganizationBriefById", "{\"errorCode\":200,\"response\":{\"id\":11,\"name\":\"星河科技\"}}");
        server.answer("org/applyForEnterpriseContactNew", "{\"errorCode\":200}");
        Activity join = server.open("zl://address/join-organization?organizationId=11");
        // The join route does not show the form itself; it starts the form as its next activity.
        Activity company = server.next(join);

        assertTrue(company instanceof AuthCompanyActivity);
        assertTrue(server.shows(company, "星河科技"));
        ((EditText) company.findViewById(R.id.name_edit_text)).setText("小明");
        company.findViewById(R.id.btn_submit).performClick();
        assertTrue(server.requested("/org/applyForEnterpriseContactNew"));
        // The last apply request's text must contain organizationId=11, the id from the route, not
        // just any apply request.
        assertTrue(server.server.lastRequest("/org/applyForEnterpriseContactNew").toString().contains("organizationId=11"));
    }
}
