/*
 * Wraps a single WarehouseMaterialCategoryDTO, not a list, as the payload of a REST reply built on
 * RestResponseBase, exposed as a public field and through its accessors.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class ListWarehouseMaterialCategoryRestResponse extends RestResponseBase {

    public WarehouseMaterialCategoryDTO response;

    public ListWarehouseMaterialCategoryRestResponse() {

    }

    public WarehouseMaterialCategoryDTO getResponse() {
        return response;
    }

    public void setResponse(WarehouseMaterialCategoryDTO response) {
        this.response = response;
    }
}
