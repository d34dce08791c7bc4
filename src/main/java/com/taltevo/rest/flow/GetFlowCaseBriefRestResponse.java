/*
 * Response envelope in which RestResponseBase supplies the shared fields and response carries the
 * FlowCaseBriefDTO, which stays null until the setter or a direct write fills it.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the summary of one flow case.
 */
public class GetFlowCaseBriefRestResponse extends RestResponseBase {

    public FlowCaseBriefDTO response;

    public FlowCaseBriefDTO getResponse() {
        return response;
    }

    public void setResponse(FlowCaseBriefDTO response) {
        this.response = response;
    }
}
