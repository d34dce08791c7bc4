/*
 * Binds the /flow/getFlowCaseBrief path and GetFlowCaseBriefRestResponse as the parse type. The
 * command is taken as Object, so the caller decides which fields are sent.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseBriefRestResponse;

/**
 * Gets the summary of one flow case; the reply is parsed as GetFlowCaseBriefRestResponse.
 */
public class GetFlowCaseBriefRequest extends RestRequestBase {

    public GetFlowCaseBriefRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/getFlowCaseBrief");
        setResponseClazz(GetFlowCaseBriefRestResponse.class);
    }
}
