/*
 * Adds a goods list payload, held in the response field, to whatever RestResponseBase carries; the
 * field stays null until it is set.
 */
package com.taltevo.rest.goods;

import com.taltevo.rest.RestResponseBase;

public class GetGoodListRestResponse extends RestResponseBase {
    public GetGoodListResponse response;

    public GetGoodListRestResponse() {
    }

    public GetGoodListResponse getResponse() {
        return response;
    }

    public void setResponse(GetGoodListResponse response) {
        this.response = response;
    }
}
