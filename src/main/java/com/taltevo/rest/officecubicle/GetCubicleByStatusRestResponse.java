/*
 * Wraps a GetCubicleByStatusResponse payload in the RestResponseBase envelope; the no-argument
 * constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.GetCubicleByStatusResponse;

public class GetCubicleByStatusRestResponse extends RestResponseBase {

    public GetCubicleByStatusResponse response;

    public GetCubicleByStatusRestResponse(){}

    public GetCubicleByStatusResponse getResponse() {
        return response;
    }

    public void setResponse(GetCubicleByStatusResponse response) {
        this.response = response;
    }
}
