/*
 * Holds a building's name and alias as two independent strings with plain getters and setters. No
 * method here chooses between the two, so whoever reads the object decides which one to show.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * A building of a community: its name and the alias shown in its place when set.
 */
public class BuildingDTO {

    public String buildingName;
    /**
     * May be null or empty. This class checks neither case.
     */
    public String buildingAliasName;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingAliasName() {
        return buildingAliasName;
    }

    public void setBuildingAliasName(String buildingAliasName) {
        this.buildingAliasName = buildingAliasName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
