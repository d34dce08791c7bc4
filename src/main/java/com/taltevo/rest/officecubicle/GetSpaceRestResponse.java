/*
 * Wraps a GetSpaceResponse payload in the RestResponseBase envelope; the no-argument constructor
 * leaves response null until setResponse assigns it.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.GetSpaceResponse;

public class GetSpaceRestResponse extends RestResponseBase {
    
    public GetSpaceResponse response;
    
    public GetSpaceRestResponse(){}

    public GetSpaceResponse getResponse() {
        return response;
    }

    public void setResponse(GetSpaceResponse response) {
        this.response = response;
    }
}
