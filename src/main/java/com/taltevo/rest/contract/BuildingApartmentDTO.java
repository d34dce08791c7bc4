/*
 * Names one apartment by its building name and apartment name, through getters with no setters.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Building apartment as carried in REST payloads.
 */
public class BuildingApartmentDTO {

    /**
     * Both names are plain Strings and may be null.
     */
    public String buildingName;
    public String apartmentName;

    public String getBuildingName() {
        return buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
