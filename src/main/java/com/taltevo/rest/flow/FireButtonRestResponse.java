/*
 * Envelope that pairs the RestResponseBase fields with the FlowButtonDTO that was fired; it has a
 * setter for the payload but no toString of its own.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of firing a flow button: the button as fired, with its step type.
 */
public class FireButtonRestResponse extends RestResponseBase {

    public FlowButtonDTO response;

    public FlowButtonDTO getResponse() {
        return response;
    }

    public void setResponse(FlowButtonDTO response) {
        this.response = response;
    }
}
