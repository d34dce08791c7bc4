/*
 * Wraps a GetWelfareResponse in the shared RestResponseBase envelope; the response field is null
 * until set.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class GetWelfareRestResponse extends RestResponseBase {

    public GetWelfareResponse response;

    public GetWelfareResponse getResponse() {
        return response;
    }

    public void setResponse(GetWelfareResponse response) {
        this.response = response;
    }
}
