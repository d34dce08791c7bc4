/*
 * Wraps a single RelocationRequestDTO as the payload, on top of the shared fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.relocation;

import com.taltevo.rest.RestResponseBase;

public class RequestRelocationRestResponse extends RestResponseBase {
    
    public RelocationRequestDTO response;

    public RelocationRequestDTO getResponse() {
        return response;
    }

    public void setResponse(RelocationRequestDTO response) {
        this.response = response;
    }
    
}
