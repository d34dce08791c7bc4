/*
 * Opens a flow case for dealing by its route as processor, with a stubbed detail holding one
 * current lane and one reminder button. It checks that both are shown, then clicks the button and
 * checks that fireButton is requested.
 */
package com.taltevo.android.vendor.modual.workflow;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A flow case to deal with as the route "workflow/toDealDetail" opens it: it shows the case's
 * lanes and buttons, and a button that needs no input fires at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowCaseDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsCaseAndFiresButton() throws Exception {
        // needProcessor and needSubject are 0, so the button asks for no input and a click fires
        // it straight away.
        server.answer("flow/getFlowCaseDetailByIdV2", "{\"errorCode\":200,\"response\":{\"id\":5,\"title\":\"采购申请\",\"caseType\":\"GENERAL\",\"status\":1,"
                + "\"lanes\":[{\"laneName\":\"部门审批\",\"laneLevel\":1,\"isCurrentLane\":1}],\"allButtons\":[{\"id\":9,\"buttonName\":\"催办\",\"flowStepType\":\"REMINDER_STEP\","
                + "\"needProcessor\":0,\"needSubject\":0}]}}");
        server.answer("flow/fireButton", "{\"errorCode\":200,\"response\":{\"flowStepType\":\"REMINDER_STEP\"}}");
        Activity screen = server.open("zl://workflow/toDealDetail?flowCaseId=5&moduleId=1&flowUserType=PROCESSOR");

        assertTrue(server.requested("/flow/getFlowCaseDetailByIdV2"));
        assertTrue(server.shows(screen, "部门审批"));
        assertTrue(server.shows(screen, "催办"));
        // The button is the first child of the button container, which holds the views built from
        // allButtons.
        View button = ((ViewGroup) screen.findViewById(R.id.button_container)).getChildAt(0);
        button.performClick();
        assertTrue(server.requested("/flow/fireButton"));
    }
}
