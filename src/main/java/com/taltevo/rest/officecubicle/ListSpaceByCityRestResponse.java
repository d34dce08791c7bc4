/*
 * Wraps a ListSpaceByCityResponse payload in the RestResponseBase envelope; the no-argument
 * constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.officecubicle.admin.ListSpaceByCityResponse;

public class ListSpaceByCityRestResponse extends RestResponseBase {
    
    public ListSpaceByCityResponse response;
    
    public ListSpaceByCityRestResponse(){}

    public ListSpaceByCityResponse getResponse() {
        return response;
    }

    public void setResponse(ListSpaceByCityResponse response) {
        this.response = response;
    }
}
