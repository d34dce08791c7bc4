/*
 * Read-only holder of a building's id and two name fields, buildingName and name. These are
 * separate strings, and nothing in the class ties one to the other.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Building as carried in REST payloads.
 */
public class BuildingDTO {

    public Long id;
    public String buildingName;
    public String name;

    public Long getId() {
        return id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
