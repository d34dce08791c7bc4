/*
 * Wraps a caller-built command in a RestRequestBase for the supervisor update path; only the base
 * response fields are read from the reply.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Sets the supervisors of a flow case; the reply is parsed as RestResponseBase.
 */
public class UpdateFlowCaseSupervisorRequest extends RestRequestBase {

    /**
     * The command is passed on untyped.
     */
    public UpdateFlowCaseSupervisorRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/updateFlowCaseSupervisor");
        setResponseClazz(RestResponseBase.class);
    }
}
