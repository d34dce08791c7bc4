/*
 * Sends the command to /flow/getFlowEventLogForm and parses the reply as
 * GetFlowEventLogFormRestResponse. This is why WorkflowNodeFormViewerActivity can cast the
 * response it receives to that type.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.vendor.modual.workflow.rest.GetFlowEventLogFormRestResponse;

/**
 * Gets the form filled in at one flow event; the reply is parsed as GetFlowEventLogFormRestResponse.
 */
public class GetFlowEventLogFormRequest extends RestRequestBase {

    public GetFlowEventLogFormRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/getFlowEventLogForm");
        setResponseClazz(GetFlowEventLogFormRestResponse.class);
    }
}
