/*
 * Reuses FireButtonActivity unchanged. Its static launcher hides the parent's one with the same
 * signature and passes this class, so the same extras and request code start this screen instead.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;

import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.rest.flow.FlowStepType;

/**
 * Fires a flow button whose step needs a processor chosen by job classification; the processor is
 * assigned by the server from the classification of the case, so the user gives the comment only.
 */
public class JobClassificationActivity extends FireButtonActivity {

    public static void actionActivityForResult(Activity activity, String title, FlowStepType flowStepType, FlowCaseFireBean bean) {
        actionActivityForResult(activity, JobClassificationActivity.class, title, flowStepType, bean);
    }
}
