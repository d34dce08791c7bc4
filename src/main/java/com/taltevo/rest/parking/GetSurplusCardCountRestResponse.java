/*
 * Wraps a SurplusCardCountDTO as the payload of a RestResponseBase response. It stays null until
 * it is assigned through the setter or the public field.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class GetSurplusCardCountRestResponse extends RestResponseBase {
    
    public SurplusCardCountDTO response;
    
    public SurplusCardCountDTO getResponse() {
        return response;
    }

    public void setResponse(SurplusCardCountDTO response) {
        this.response = response;
    }

    public GetSurplusCardCountRestResponse() {

    }

}
