/*
 * Wraps a SearchWarehouseStockLogsResponse as the payload of a REST reply built on
 * RestResponseBase, exposed as a public field and through its getter and setter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchWarehouseStockLogsByOrderRestResponse extends RestResponseBase {

    public SearchWarehouseStockLogsResponse response;

    public SearchWarehouseStockLogsByOrderRestResponse() {

    }

    public SearchWarehouseStockLogsResponse getResponse() {
        return response;
    }

    public void setResponse(SearchWarehouseStockLogsResponse response) {
        this.response = response;
    }
}
