/*
 * Binds the /flow/getFlowCaseTrack path and GetFlowCaseTrackRestResponse as the parse type. The
 * command is taken as Object and sent as the caller built it.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFlowCaseTrackRestResponse;

/**
 * Gets the track of one flow case; the reply is parsed as GetFlowCaseTrackRestResponse.
 */
public class GetFlowCaseTrackRequest extends RestRequestBase {

    public GetFlowCaseTrackRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/getFlowCaseTrack");
        setResponseClazz(GetFlowCaseTrackRestResponse.class);
    }
}
