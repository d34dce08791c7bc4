/*
 * Builds the flow-node form editor from the intent its starter records, then checks that the
 * node's one form is fetched and laid out with its gap line drawn. The node's forms come from
 * getGeneralFormsAndValuesByFlowNode, answered before the screen is built.
 */
package com.taltevo.android.oa.approval;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.oa.approval.activity.OAApprovalEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Editing an approval's forms at a flow node. Nothing in the code starts it, so it is opened with
 * its own starter: the node's forms are fetched and laid out.
 */
@RunWith(RobolectricTestRunner.class)
public class OAApprovalEditActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void laysOutTheNodesForms() throws Exception {
        server.answer("general_form/getGeneralFormsAndValuesByFlowNode", "{\"errorCode\":200,\"response\":{\"forms\":"
                + "[{\"formName\":\"补充信息\",\"formOriginId\":4,\"formVersion\":1,\"formFields\":[{\"fieldName\":\"note\","
                + "\"fieldDisplayName\":\"补充说明\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldValue\":\"\"}]}]}}");

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are passed as they stand; the check only needs the intent the starter
        // makes.
        OAApprovalEditActivity.actionActivityForReuslt(1, launcher, 2L, "补充", 1L, 21L, 22L, 1L);
        // The starter starts for a result, so the intent is read from the shadow's record of
        // activities started for result, not from its plain starts.
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(OAApprovalEditActivity.class, intent).setup().get();

        assertTrue(server.requested("/general_form/getGeneralFormsAndValuesByFlowNode"));
        assertTrue(server.shows(screen, "补充说明"));
        // one form: its gap line shows, a 1px line
        ImageView gap = screen.findViewById(R.id.iv_gap_line);
        // The drawable is checked too, so a blank view 1px high does not pass.
        assertTrue(gap.isShown() && gap.getHeight() == 1 && gap.getDrawable() != null);
    }
}
