/*
 * Envelope adding a GroupParametersResponse payload to RestResponseBase; the payload field is
 * public and can also be reached through the getter and setter.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class GetGroupParametersRestResponse extends RestResponseBase {

    public GroupParametersResponse response;

    public GroupParametersResponse getResponse() {
        return response;
    }

    public void setResponse(GroupParametersResponse response) {
        this.response = response;
    }
}
