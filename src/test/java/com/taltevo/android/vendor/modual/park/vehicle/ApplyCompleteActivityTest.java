/*
 * Starts the completion page for id 21 from the launcher and checks that its confirm button starts
 * the workflow's flow-case detail activity. The started activity is compared by class name only,
 * so its extras are not checked.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The page after a vehicle's papers went in. Only UploadVehicleActivity starts it and nothing
 * starts that one, so the test starts it from the launcher with its own actionActivity; its
 * button opens the flow case.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyCompleteActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void opensTheFlowCase() throws Exception {
        Activity launcher = ParkStart.launcher();
        ApplyCompleteActivity.actionActivity(launcher, 21L);
        Activity screen = server.next(launcher);

        screen.findViewById(R.id.btn_confirm).performClick();
        // getNextStartedActivity takes the intent off the queue, whereas peekNextStartedActivity,
        // used elsewhere, leaves it there.
        assertEquals("com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
