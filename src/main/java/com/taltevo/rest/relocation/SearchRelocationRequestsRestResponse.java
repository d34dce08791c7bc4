/*
 * Wraps a SearchRelocationRequestsResponse page as the payload, on top of the shared fields that
 * RestResponseBase supplies.
 */
package com.taltevo.rest.relocation;

import com.taltevo.rest.RestResponseBase;

public class SearchRelocationRequestsRestResponse extends RestResponseBase {
    
    public SearchRelocationRequestsResponse response;

    public SearchRelocationRequestsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchRelocationRequestsResponse response) {
        this.response = response;
    }
    
}
