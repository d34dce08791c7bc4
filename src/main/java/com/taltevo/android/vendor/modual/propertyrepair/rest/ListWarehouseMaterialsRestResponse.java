/*
 * Its response list is filled by parsing and may be null, which the pick screen treats as no
 * materials.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply of /warehouse/listMaterials: the materials in stock, one a warehouse.
 */
public class ListWarehouseMaterialsRestResponse extends RestResponseBase {

    public List<WarehouseType> response;

    public List<WarehouseType> getResponse() {
        return response;
    }
}
