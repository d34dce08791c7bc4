/*
 * Wraps a SearchWarehouseMaterialsResponse as the payload of a REST reply built on
 * RestResponseBase, exposed as a public field and through its getter and setter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchWarehouseMaterialsRestResponse extends RestResponseBase {

    public SearchWarehouseMaterialsResponse response;

    public SearchWarehouseMaterialsRestResponse() {

    }

    public SearchWarehouseMaterialsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchWarehouseMaterialsResponse response) {
        this.response = response;
    }
}
