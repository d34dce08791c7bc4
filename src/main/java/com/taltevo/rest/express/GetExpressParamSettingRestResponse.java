/*
 * Places a GetExpressParamSettingResponse inside the RestResponseBase envelope as its response
 * payload.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class GetExpressParamSettingRestResponse extends RestResponseBase {
    public GetExpressParamSettingResponse response;

    public GetExpressParamSettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetExpressParamSettingResponse response) {
        this.response = response;
    }
}
