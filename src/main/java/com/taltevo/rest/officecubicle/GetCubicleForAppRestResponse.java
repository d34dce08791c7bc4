/*
 * Wraps a GetCubicleForAppResponse payload in the RestResponseBase envelope; the no-argument
 * constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.GetCubicleForAppResponse;

public class GetCubicleForAppRestResponse extends RestResponseBase {

    public GetCubicleForAppResponse response;

    public GetCubicleForAppRestResponse(){}

    public GetCubicleForAppResponse getResponse() {
        return response;
    }

    public void setResponse(GetCubicleForAppResponse response) {
        this.response = response;
    }
}
