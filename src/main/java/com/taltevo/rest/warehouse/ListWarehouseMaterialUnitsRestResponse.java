/*
 * Wraps a list of WarehouseMaterialUnitDTO as the payload of a REST reply built on
 * RestResponseBase. The setter stores the given list reference, so later changes to that list show
 * through the getter.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListWarehouseMaterialUnitsRestResponse extends RestResponseBase {

    public List<WarehouseMaterialUnitDTO> response;

    public ListWarehouseMaterialUnitsRestResponse() {

    }

    public List<WarehouseMaterialUnitDTO> getResponse() {
        return response;
    }

    public void setResponse(List<WarehouseMaterialUnitDTO> response) {
        this.response = response;
    }
}
