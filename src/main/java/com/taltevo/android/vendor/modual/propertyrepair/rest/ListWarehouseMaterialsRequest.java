/*
 * Sent by WarehouseAddFragment. Fixing the response class here is what lets that fragment's
 * onRestComplete cast the reply to ListWarehouseMaterialsRestResponse and read a list of
 * WarehouseType.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.vendor.modual.propertyrepair.rest.ListWarehouseMaterialsRestResponse;

/**
 * Lists the materials in stock in the warehouses of an owner; the reply is parsed as ListWarehouseMaterialsRestResponse.
 */
public class ListWarehouseMaterialsRequest extends RestRequestBase {

    public ListWarehouseMaterialsRequest(Context context, Object command) {
        super(context, command);
        setApi("/warehouse/listMaterials");
        setResponseClazz(ListWarehouseMaterialsRestResponse.class);
    }
}
