/*
 * Binds the /flow/listFlowServiceTypes path and ListFlowServiceTypesRestResponse as the parse
 * type. The command is any Object and is sent as the caller built it.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListFlowServiceTypesRestResponse;

/**
 * Lists the service types flow cases can be filtered by; the reply is parsed as ListFlowServiceTypesRestResponse.
 */
public class ListFlowServiceTypesRequest extends RestRequestBase {

    public ListFlowServiceTypesRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/listFlowServiceTypes");
        setResponseClazz(ListFlowServiceTypesRestResponse.class);
    }
}
