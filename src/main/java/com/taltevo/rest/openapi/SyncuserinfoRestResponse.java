/*
 * Wraps a SyncUserResponse as the response payload of a RestResponseBase subclass. It starts null
 * until it is set.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

public class SyncuserinfoRestResponse extends RestResponseBase {
    public SyncUserResponse response;

    public SyncuserinfoRestResponse() {

    }

    public SyncUserResponse getResponse() {
        return response;
    }

    public void setResponse(SyncUserResponse response) {
        this.response = response;
    }

}
