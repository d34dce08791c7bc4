/*
 * Extends RestResponseBase with one response field of type GetRequestInfoResponse, null until
 * setResponse is called.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class GetRequestInfoRestResponse extends RestResponseBase {

    public GetRequestInfoResponse response;

    public GetRequestInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetRequestInfoResponse response) {
        this.response = response;
    }
}
