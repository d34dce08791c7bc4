/*
 * Wraps a ListMaterialLogsBySupplierResponse as the payload of a REST reply built on
 * RestResponseBase, exposed as a public field and through its getter and setter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class ListMaterialLogsBySupplierRestResponse extends RestResponseBase {

    public ListMaterialLogsBySupplierResponse response;

    public ListMaterialLogsBySupplierRestResponse() {

    }

    public ListMaterialLogsBySupplierResponse getResponse() {
        return response;
    }

    public void setResponse(ListMaterialLogsBySupplierResponse response) {
        this.response = response;
    }
}
