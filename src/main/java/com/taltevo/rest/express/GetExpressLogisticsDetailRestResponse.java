/*
 * Wraps a GetExpressLogisticsDetailResponse payload in the RestResponseBase envelope through a
 * public field and accessors.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class GetExpressLogisticsDetailRestResponse extends RestResponseBase {

    public GetExpressLogisticsDetailResponse response;

    public GetExpressLogisticsDetailResponse getResponse() {
        return response;
    }

    public void setResponse(final GetExpressLogisticsDetailResponse response) {
        this.response = response;
    }
}
