/*
 * Three tests open a flow case brief by its route with stubbed getFlowCaseBrief answers. Two of
 * them fire a single reminder button: once with the user type and both need flags given, and once
 * with none of them, so a missing user type or missing flags must not stop the click. The third
 * gives five buttons, one more than fit, and in native graphics mode checks that the 更多 popup, and
 * the node chooser opened from its 去处理 entry, both draw opaque.
 */
package com.taltevo.android.vendor.modual.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A flow case's brief as the route "workflow/detail" opens it: it shows the case's lane and
 * buttons, and a button that needs no input fires at once; past four buttons the rest stand in the
 * 更多 popup, and one going to several cases opens the node chooser, both opaque over the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowCaseSimpleDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsCaseAndFiresButton() throws Exception {
        server.answer("flow/getFlowCaseBrief", "{\"errorCode\":200,\"response\":{\"id\":5,\"title\":\"采购申请\",\"caseType\":\"GENERAL\",\"status\":1,"
                + "\"currentLane\":{\"laneName\":\"部门审批\"},\"allButtons\":[{\"id\":9,\"buttonName\":\"催办\",\"flowStepType\":\"REMINDER_STEP\","
                + "\"needProcessor\":0,\"needSubject\":0}]}}");
        server.answer("flow/fireButton", "{\"errorCode\":200,\"response\":{\"flowStepType\":\"REMINDER_STEP\"}}");
        Activity screen = server.open("zl://workflow/detail?flowCaseId=5&moduleId=1&flowUserType=APPLIER");

        assertTrue(server.requested("/flow/getFlowCaseBrief"));
        assertTrue(server.shows(screen, "部门审批"));
        assertTrue(server.shows(screen, "催办"));
        View button = ((ViewGroup) screen.findViewById(R.id.button_container)).getChildAt(0);
        button.performClick();
        assertTrue(server.requested("/flow/fireButton"));
    }

    @Test
    public void opensWithoutUserTypeAndFiresAButtonWithoutFlags() throws Exception {
        // No currentLane and no needProcessor or needSubject fields; the screen must still show
        // the button and fire it.
        server.answer("flow/getFlowCaseBrief", "{\"errorCode\":200,\"response\":{\"id\":5,\"title\":\"采购申请\",\"caseType\":\"GENERAL\",\"status\":1,"
                + "\"allButtons\":[{\"id\":9,\"buttonName\":\"催办\",\"flowStepType\":\"REMINDER_STEP\"}]}}");
        server.answer("flow/fireButton", "{\"errorCode\":200,\"response\":{\"flowStepType\":\"REMINDER_STEP\"}}");
        Activity screen = server.open("zl://workflow/detail?flowCaseId=5&moduleId=1");

        assertTrue(server.shows(screen, "催办"));
        Taps.tap(((ViewGroup) screen.findViewById(R.id.button_container)).getChildAt(0));
        assertTrue(server.requested("/flow/fireButton"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void morePopupAndNodeChooserAreOpaque() throws Exception {
        // Five buttons, the last of which (去处理) carries two cases to go to; with more than four
        // buttons, the rest go into 更多.
        server.answer("flow/getFlowCaseBrief", "{\"errorCode\":200,\"response\":{\"id\":5,\"title\":\"采购申请\",\"caseType\":\"GENERAL\",\"status\":1,\"allButtons\":["
                + "{\"id\":1,\"buttonName\":\"同意\",\"flowStepType\":\"APPROVE_STEP\"},{\"id\":2,\"buttonName\":\"驳回\",\"flowStepType\":\"REJECT_STEP\"},"
                + "{\"id\":3,\"buttonName\":\"转交\",\"flowStepType\":\"TRANSFER_STEP\"},{\"id\":4,\"buttonName\":\"催办\",\"flowStepType\":\"REMINDER_STEP\"},"
                + "{\"id\":6,\"buttonName\":\"去处理\",\"flowStepType\":\"GO_TO_PROCESS\",\"goToProcessFlowCase\":"
                + "[{\"id\":7,\"flowNodeName\":\"部门审批\"},{\"id\":8,\"flowNodeName\":\"财务审批\"}]}]}}");
        FlowCaseSimpleDetailActivity screen = (FlowCaseSimpleDetailActivity) server.open("zl://workflow/detail?flowCaseId=5&moduleId=1&flowUserType=PROCESSOR");
        assertTrue(server.shows(screen, "更多"));
        // Tapping the container's first child opens the popup, so the 更多 button stands first here.
        Taps.tap(((ViewGroup) screen.findViewById(R.id.button_container)).getChildAt(0));
        ViewGroup more = screen.mPopupWindow.getContentView().findViewById(R.id.list_pop);
        server.assertShows(more, "去处理");
        assertEquals(0, Taps.seeThrough(more));

        // The popup's second row is expected to reach 去处理, whose two target cases open the node
        // chooser instead of firing.
        Taps.tap(more.getChildAt(1));
        // The chooser may be created after queued work following the tap, so the test waits until
        // the field is set.
        assertTrue(server.await(() -> screen.mChooseNodeDialog != null));
        View chooser = screen.mChooseNodeDialog.getWindow().getDecorView();
        server.assertShows(chooser, "财务审批");
        assertEquals(0, Taps.seeThrough(chooser));
    }
}
