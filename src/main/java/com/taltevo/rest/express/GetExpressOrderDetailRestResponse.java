/*
 * Places a GetExpressOrderDetailResponse inside the RestResponseBase envelope as its response
 * payload.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class GetExpressOrderDetailRestResponse extends RestResponseBase {

    public GetExpressOrderDetailResponse response;

    public GetExpressOrderDetailResponse getResponse() {
        return response;
    }

    public void setResponse(GetExpressOrderDetailResponse response) {
        this.response = response;
    }
}
