/*
 * Wraps a CheckUserAuthsResponse as the payload of a REST reply, next to the common fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.rest.RestResponseBase;

public class CheckUserAuthsRestResponse extends RestResponseBase{

	public CheckUserAuthsResponse response;

    public CheckUserAuthsResponse getResponse() {
        return response;
    }

    public void setResponse(CheckUserAuthsResponse response) {
        this.response = response;
    }

}
