/*
 * Response envelope carrying one ListSuppliersResponse, set and read directly or through the
 * accessor pair, over RestResponseBase.
 */
package com.taltevo.rest.supplier;

import com.taltevo.rest.RestResponseBase;

public class ListSuppliersRestResponse extends RestResponseBase {
    public ListSuppliersResponse response;

    public ListSuppliersResponse getResponse() {
        return response;
    }

    public void setResponse(ListSuppliersResponse response) {
        this.response = response;
    }
}
