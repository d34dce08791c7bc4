/*
 * Wraps a SearchRequestsResponse as the payload of a REST reply built on RestResponseBase. It uses
 * the same payload type as SearchRequestsRestResponse.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchOneselfRequestsRestResponse extends RestResponseBase {

    public SearchRequestsResponse response;

    public SearchOneselfRequestsRestResponse() {

    }

    public SearchRequestsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchRequestsResponse response) {
        this.response = response;
    }
}
