/*
 * Holds one page of BuildingDTO results with the anchor for the next page. There is only a
 * two-argument constructor, so both values are set at construction, and either may be null.
 */
package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBuildingCommandResponse {

	public Long nextPageAnchor;
	/**
	 * The annotation names BuildingDTO, the same class as the list's element type; change both
	 * together.
	 */
	@ItemType(BuildingDTO.class)
	public List<BuildingDTO> buildings;
	
	public ListBuildingCommandResponse(Long nextPageAnchor, List<BuildingDTO> buildings) {

		this.nextPageAnchor = nextPageAnchor;
		this.buildings = buildings;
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
}
