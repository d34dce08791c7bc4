/*
 * Response that pairs a page of BuildingDTO values with a Long anchor. It can be built empty and
 * filled by setters, or built in one step with both values.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListLeaseIssuerBuildingsResponse {

    public Long nextPageAnchor;

    /**
     * The element type is given for the list because generics are erased at run time.
     */
    @ItemType(BuildingDTO.class)
    public List<BuildingDTO> buildings;

    /**
     * Leaves both fields null, so a caller has to set them before reading them.
     */
    public ListLeaseIssuerBuildingsResponse() {
    }

    public List<BuildingDTO> getBuildings() {
        return buildings;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setBuildings(List<BuildingDTO> buildings) {
        this.buildings = buildings;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Stores the list reference as passed, without copying, so later changes to the caller's list
     * are seen here.
     */
    public ListLeaseIssuerBuildingsResponse(Long nextPageAnchor, List<BuildingDTO> buildings) {
        this.nextPageAnchor = nextPageAnchor;
        this.buildings = buildings;
    }

}
