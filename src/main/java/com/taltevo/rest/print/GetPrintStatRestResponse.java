/*
 * Carries a single GetPrintStatResponse as the payload of a REST reply, on top of the fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.print;

import com.taltevo.rest.RestResponseBase;

public class GetPrintStatRestResponse extends RestResponseBase {

    public GetPrintStatResponse response;

    public GetPrintStatRestResponse() {
    }

    public GetPrintStatResponse getResponse() {
        return this.response;
    }

    public void setResponse(GetPrintStatResponse response) {
        this.response = response;
    }
}
