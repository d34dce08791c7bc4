/*
 * Opens a flow case brief, taps its last-step row and checks that the track screen lists the lanes
 * from getFlowCaseTrack. The static ShowFlowCaseTrackActivity.mActivity is shared between the two
 * screens. The first test clears it and rebuilds the track screen from its intent and a saved
 * state bundle, which must still show the lanes. The second checks that destroying the brief
 * leaves that static null.
 */
package com.taltevo.android.vendor.modual.workflow;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A flow case's track, as the last-step row of the case brief ("workflow/detail") opens it: it
 * shows the lanes the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowFlowCaseTrackActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheLanes() throws Exception {
        // The brief's current lane is 部门审批, while the track's current lane is 财务审核, so each
        // screen's text tells which answer it shows.
        server.answer("flow/getFlowCaseBrief", "{\"errorCode\":200,\"response\":{\"id\":5,\"title\":\"采购申请\",\"caseType\":\"GENERAL\",\"status\":1,"
                + "\"currentLane\":{\"laneName\":\"部门审批\"}}}");
        server.answer("flow/getFlowCaseTrack", "{\"errorCode\":200,\"response\":{\"lanes\":[{\"laneName\":\"提交申请\",\"laneLevel\":1,\"isCurrentLane\":0},"
                + "{\"laneName\":\"财务审核\",\"laneLevel\":2,\"isCurrentLane\":1}]}}");
        Activity brief = server.open("zl://workflow/detail?flowCaseId=5&moduleId=1&flowUserType=APPLIER");
        assertTrue(server.shows(brief, "部门审批"));

        brief.findViewById(R.id.layout_last_track).performClick();
        Activity screen = server.next(brief);
        assertTrue(server.requested("/flow/getFlowCaseTrack"));
        assertTrue(server.shows(screen, "财务审核"));

        // Restored in a new process, where the launching activity was never kept.
        ShowFlowCaseTrackActivity.mActivity = null;
        // Builds a fresh track activity from the same intent with an empty saved state bundle, so
        // what it shows cannot come from the cleared static.
        Activity restored = Robolectric.buildActivity(ShowFlowCaseTrackActivity.class, screen.getIntent()).setup(new Bundle()).get();
        assertTrue(server.shows(restored, "财务审核"));
    }

    @Test
    public void finishingTheBriefLetsGoOfIt() throws Exception {
        server.answer("flow/getFlowCaseBrief", "{\"errorCode\":200,\"response\":{\"id\":5,\"title\":\"采购申请\",\"caseType\":\"GENERAL\",\"status\":1,"
                + "\"currentLane\":{\"laneName\":\"部门审批\"}}}");
        server.answer("flow/getFlowCaseTrack", "{\"errorCode\":200,\"response\":{\"lanes\":[{\"laneName\":\"财务审核\",\"laneLevel\":1,\"isCurrentLane\":1}]}}");
        // The brief is built directly from getFlowCaseDetailBundle for case 5 with role APPLIER,
        // keeping the controller so the test can drive its lifecycle.
        ActivityController<FlowCaseSimpleDetailActivity> brief = Robolectric.buildActivity(FlowCaseSimpleDetailActivity.class, new Intent()
                .putExtras(FlowCaseSimpleDetailActivity.getFlowCaseDetailBundle(5L, "APPLIER", 1L, (byte) 1, (byte) 0))).setup();
        assertTrue(server.shows(brief.get(), "部门审批"));
        brief.get().findViewById(R.id.layout_last_track).performClick();
        assertTrue(server.shows(server.next(brief.get()), "财务审核"));

        brief.get().finish();
        // Runs pause, stop and destroy through the controller after finish; once the brief is
        // destroyed, the static must be null.
        brief.pause().stop().destroy();
        assertNull(ShowFlowCaseTrackActivity.mActivity);
    }
}
