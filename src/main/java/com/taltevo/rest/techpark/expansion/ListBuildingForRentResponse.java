/*
 * Carries one page of buildings for rent together with the anchor for the following page.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListBuildingForRentResponse {
    /**
     * Names the element class explicitly, since generics erase the List's element type at runtime.
     */
    @ItemType(BuildingForRentDTO.class)
    public List<BuildingForRentDTO> dtos;

    public Long nextPageAnchor;

    public List<BuildingForRentDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDtos(List<BuildingForRentDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
