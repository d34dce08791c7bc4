package com.taltevo.android.oa.approval;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting an approval, as the route "approval/create" opens it: the form's fields are fetched and laid out. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void laysOutTheFormTheServerGives() throws Exception {
        server.answer("general_form/getTemplateBySourceId", "{\"errorCode\":200,\"response\":{\"formName\":\"采购申请\","
                + "\"formOriginId\":4,\"formVersion\":1,\"formFields\":[{\"fieldName\":\"reason\",\"fieldDisplayName\":\"采购事由\","
                + "\"fieldType\":\"SINGLE_LINE_TEXT\",\"requiredFlag\":1}]}}");
        server.answer("general_form/getGeneralFormReminder", "{\"errorCode\":200,\"response\":{}}");

        Activity screen = server.open("zl://approval/create?approvalId=8&sourceId=0");

        assertTrue(server.requested("/general_form/getTemplateBySourceId"));
        assertTrue(server.shows(screen, "采购事由"));
    }
}
