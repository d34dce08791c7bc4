/*
 * Base for per-module button handling. The default onWorkflowButtonClick ignores its arguments and
 * returns 0, so a subclass that does not override it leaves the step to the detail screen.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.Activity;

import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;

/**
 * A module's own handling of a flow button. The result tells the detail screen what to do:
 * -1 nothing; 0 and 2 run the step itself (2 without confirmation); 1 and 3 only reload the
 * detail (1 after a confirmation).
 */
public abstract class BaseOnWorkflowButtonListener {

    public int onWorkflowButtonClick(Activity activity, FlowButtonDTO button, FlowCaseBriefDTO flowCase) {
        return 0;
    }
}
