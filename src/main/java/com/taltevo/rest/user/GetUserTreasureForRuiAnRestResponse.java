/*
 * Extends RestResponseBase to carry a GetUserTreasureForRuiAnResponse in its response field,
 * exposed through a plain getter and setter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserTreasureForRuiAnRestResponse extends RestResponseBase {
    public GetUserTreasureForRuiAnResponse response;

    public GetUserTreasureForRuiAnResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserTreasureForRuiAnResponse response) {
        this.response = response;
    }
}
