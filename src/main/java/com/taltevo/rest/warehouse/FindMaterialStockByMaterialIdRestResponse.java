/*
 * Places a WarehouseStockDTO in the response field of the shared RestResponseBase envelope, with
 * getter and setter. The field is null until assigned.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the stock of one material.
 */
public class FindMaterialStockByMaterialIdRestResponse extends RestResponseBase {

    public WarehouseStockDTO response;

    public WarehouseStockDTO getResponse() {
        return response;
    }

    public void setResponse(WarehouseStockDTO response) {
        this.response = response;
    }
}
