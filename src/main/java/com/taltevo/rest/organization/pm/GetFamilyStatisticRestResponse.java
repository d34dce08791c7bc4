/*
 * Extends RestResponseBase with a response field holding the GetFamilyStatisticCommandResponse
 * totals; the field is null until setResponse is called.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class GetFamilyStatisticRestResponse extends RestResponseBase {
    public GetFamilyStatisticCommandResponse response;
    
    public GetFamilyStatisticCommandResponse getResponse() {
        return response;
    }

    public void setResponse(GetFamilyStatisticCommandResponse response) {
        this.response = response;
    }
}
