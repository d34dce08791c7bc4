/*
 * Extends RestResponseBase to carry a GetUserTreasureNewResponse account summary in its response
 * field, with a plain getter and setter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserTreasureNewRestResponse extends RestResponseBase {
    public GetUserTreasureNewResponse response;

    public GetUserTreasureNewResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserTreasureNewResponse response) {
        this.response = response;
    }
}
