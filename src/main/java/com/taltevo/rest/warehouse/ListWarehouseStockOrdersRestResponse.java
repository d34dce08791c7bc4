/*
 * Wraps a ListWarehouseStockOrdersResponse as the payload of a REST reply built on
 * RestResponseBase, exposed as a public field and through its getter and setter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class ListWarehouseStockOrdersRestResponse extends RestResponseBase {

    public ListWarehouseStockOrdersResponse response;

    public ListWarehouseStockOrdersRestResponse() {

    }

    public ListWarehouseStockOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListWarehouseStockOrdersResponse response) {
        this.response = response;
    }
}
