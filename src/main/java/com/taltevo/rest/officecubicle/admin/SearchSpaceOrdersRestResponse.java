/*
 * Response envelope that extends RestResponseBase and wraps the SearchSpaceOrdersResponse page
 * answering SearchSpaceOrdersCommand.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.rest.RestResponseBase;

public class SearchSpaceOrdersRestResponse extends RestResponseBase {
    public SearchSpaceOrdersResponse response;

    public SearchSpaceOrdersRestResponse() {
    }

    public SearchSpaceOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(SearchSpaceOrdersResponse response) {
        this.response = response;
    }
}
