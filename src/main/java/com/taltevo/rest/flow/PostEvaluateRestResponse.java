/*
 * Subclasses RestResponseBase so that a FlowEvaluateDTO travels as its payload, set and read
 * through the accessors.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class PostEvaluateRestResponse extends RestResponseBase {

    public FlowEvaluateDTO response;

    public FlowEvaluateDTO getResponse() {
        return response;
    }

    public void setResponse(FlowEvaluateDTO response) {
        this.response = response;
    }
}
