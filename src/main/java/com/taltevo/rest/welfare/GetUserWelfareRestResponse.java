/*
 * Wraps a GetUserWelfareResponse in the shared RestResponseBase envelope; the public response
 * field is null until set.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class GetUserWelfareRestResponse extends RestResponseBase {

    public GetUserWelfareResponse response;

    public GetUserWelfareResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserWelfareResponse response) {
        this.response = response;
    }
}
