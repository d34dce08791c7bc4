/*
 * Extends RestResponseBase with a GetUserTreasureResponse in its response field, read and assigned
 * through plain accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserTreasureRestResponse extends RestResponseBase {
    public GetUserTreasureResponse response;

    public GetUserTreasureResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserTreasureResponse response) {
        this.response = response;
    }
}
