/*
 * Pairs a list of LeaseBuildingDTO entries with the anchor for the following page; the accessors
 * store and return the values as given.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of the buildings offered for lease in a community.
 */
public class ListLeaseBuildingsResponse {
    public Long nextPageAnchor;
    /**
     * setBuildings keeps the caller's list reference, so later changes to that list show up here
     * too.
     */
    public List<LeaseBuildingDTO> buildings;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<LeaseBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<LeaseBuildingDTO> buildings) {
        this.buildings = buildings;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
