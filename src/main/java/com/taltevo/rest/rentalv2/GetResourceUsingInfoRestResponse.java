/*
 * Extends RestResponseBase with one GetResourceUsingInfoResponse payload field, read and written
 * through plain accessors and null until set.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetResourceUsingInfoRestResponse extends RestResponseBase {

    public GetResourceUsingInfoResponse response;

    public GetResourceUsingInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetResourceUsingInfoResponse response) {
        this.response = response;
    }

}
