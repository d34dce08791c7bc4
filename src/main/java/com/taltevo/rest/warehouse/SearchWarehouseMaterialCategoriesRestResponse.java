/*
 * Wraps a SearchWarehouseMaterialCategoriesResponse as the payload of a REST reply built on
 * RestResponseBase, exposed as a public field and through its getter and setter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchWarehouseMaterialCategoriesRestResponse extends RestResponseBase {

    public SearchWarehouseMaterialCategoriesResponse response;

    public SearchWarehouseMaterialCategoriesRestResponse() {

    }

    public SearchWarehouseMaterialCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchWarehouseMaterialCategoriesResponse response) {
        this.response = response;
    }
}
