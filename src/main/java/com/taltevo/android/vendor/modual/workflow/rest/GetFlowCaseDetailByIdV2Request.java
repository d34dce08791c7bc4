/*
 * Binds the /flow/getFlowCaseDetailByIdV2 path and GetFlowCaseDetailByIdV2RestResponse as the
 * parse type. The command is any Object, so a callback casts the response it gets to that class.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2RestResponse;

/**
 * Gets the detail of one flow case; the reply is parsed as GetFlowCaseDetailByIdV2RestResponse.
 */
public class GetFlowCaseDetailByIdV2Request extends RestRequestBase {

    public GetFlowCaseDetailByIdV2Request(Context context, Object command) {
        super(context, command);
        setApi("/flow/getFlowCaseDetailByIdV2");
        setResponseClazz(GetFlowCaseDetailByIdV2RestResponse.class);
    }
}
