/*
 * Envelope whose response field holds a GetFlowCaseCountResponse. No setter exists, so the payload
 * is attached by writing the public field, and toString renders the whole envelope as JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class GetFlowCaseCountRestResponse extends RestResponseBase {
    public GetFlowCaseCountResponse response;

    public GetFlowCaseCountResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
