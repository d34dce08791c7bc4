/*
 * Adds only the payload field and accessors to RestResponseBase; it defines no toString of its
 * own, unlike its payload.
 */
package com.taltevo.rest.service_agreement;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a GetProtocolUrlResponse.
 */
public class GetProtocolUrlRestResponse extends RestResponseBase {

    public GetProtocolUrlResponse response;

    public GetProtocolUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetProtocolUrlResponse response) {
        this.response = response;
    }
}
