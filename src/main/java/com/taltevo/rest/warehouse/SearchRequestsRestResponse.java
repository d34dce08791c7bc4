/*
 * Wraps a SearchRequestsResponse as the payload of a REST reply built on RestResponseBase, through
 * a public field and accessors.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchRequestsRestResponse extends RestResponseBase {

    public SearchRequestsResponse response;

    public SearchRequestsRestResponse() {

    }

    public SearchRequestsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchRequestsResponse response) {
        this.response = response;
    }
}
