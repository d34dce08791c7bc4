/*
 * Sends a stock lookup for one material and keeps, on the request itself, the WarehouseType that
 * prompted it. The callback receives the request back, so it can tell which choice the answer
 * belongs to.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.FindMaterialStockByMaterialIdRestResponse;

/**
 * Gets the stock of one material; carries the warehouse choice it was asked for, so the answer
 * updates that choice. The reply is parsed as FindMaterialStockByMaterialIdRestResponse.
 */
public class FindMaterialStockByMaterialIdRequest extends RestRequestBase {

    /**
     * Held by reference, so whoever handles the reply updates this same object.
     */
    public WarehouseType mType;

    public FindMaterialStockByMaterialIdRequest(Context context, Object command, WarehouseType type) {
        super(context, command);
        mType = type;
        setApi("/warehouse/findMaterialStockByMaterialId");
        setResponseClazz(FindMaterialStockByMaterialIdRestResponse.class);
    }
}
