/*
 * Places a service goods payload in the response field on top of RestResponseBase; the field stays
 * null until setResponse is called.
 */
package com.taltevo.rest.goods;

import com.taltevo.rest.RestResponseBase;

public class GetServiceGoodsRestResponse extends RestResponseBase {

    public GetServiceGoodResponse response;

    public GetServiceGoodsRestResponse() {
    }

    public GetServiceGoodResponse getResponse() {
        return response;
    }

    public void setResponse(GetServiceGoodResponse response) {
        this.response = response;
    }
}
