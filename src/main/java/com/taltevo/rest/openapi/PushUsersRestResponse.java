/*
 * Wraps a PushUsersResponse from the asset package as the response payload of a RestResponseBase
 * subclass.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.PushUsersResponse;

public class PushUsersRestResponse extends RestResponseBase {

    public PushUsersResponse response;

    public PushUsersRestResponse() {
    }

    public PushUsersResponse getResponse() {
        return response;
    }

    public void setResponse(PushUsersResponse response) {
        this.response = response;
    }
}
