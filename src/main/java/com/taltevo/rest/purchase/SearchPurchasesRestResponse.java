/*
 * Wraps a SearchPurchasesResponse as the payload of a RestResponseBase reply.
 */
package com.taltevo.rest.purchase;

import com.taltevo.rest.RestResponseBase;

public class SearchPurchasesRestResponse extends RestResponseBase {
    public SearchPurchasesResponse response;

    public SearchPurchasesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchPurchasesResponse response) {
        this.response = response;
    }
}
