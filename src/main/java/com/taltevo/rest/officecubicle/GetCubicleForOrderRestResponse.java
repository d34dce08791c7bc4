/*
 * Wraps a GetCubicleForOrderResponse payload in the RestResponseBase envelope; the no-argument
 * constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.GetCubicleForOrderResponse;

public class GetCubicleForOrderRestResponse extends RestResponseBase {

    public GetCubicleForOrderResponse response;

    public GetCubicleForOrderRestResponse(){}

    public GetCubicleForOrderResponse getResponse() {
        return response;
    }

    public void setResponse(GetCubicleForOrderResponse response) {
        this.response = response;
    }
}
