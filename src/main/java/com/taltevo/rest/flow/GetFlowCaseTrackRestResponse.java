/*
 * Envelope returning a FlowCaseTrackDTO under response, on top of RestResponseBase; response is
 * null until the setter or a field write fills it.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the track of one flow case.
 */
public class GetFlowCaseTrackRestResponse extends RestResponseBase {

    public FlowCaseTrackDTO response;

    public FlowCaseTrackDTO getResponse() {
        return response;
    }

    public void setResponse(FlowCaseTrackDTO response) {
        this.response = response;
    }
}
