/*
 * Posts a command to /flow/fireButton and carries the FlowStepType the caller sets beside it. That
 * type is kept only on the request object, and the callback reads it back through getFlowStepType.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowStepType;

/**
 * Fires a flow button on a case; keeps the step type the button takes, so the reply or an error
 * can be told apart by step. The reply is parsed as FireButtonRestResponse.
 */
public class FireButtonRequest extends RestRequestBase {

    /**
     * Null until setFlowStepType is called.
     */
    public FlowStepType mFlowStepType;

    public FireButtonRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/fireButton");
        setResponseClazz(FireButtonRestResponse.class);
    }

    public FlowStepType getFlowStepType() {
        return mFlowStepType;
    }

    public void setFlowStepType(FlowStepType flowStepType) {
        mFlowStepType = flowStepType;
    }
}
