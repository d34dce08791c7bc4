/*
 * Holds the result of a keyword building search: a list of BuildingInfoDTO, the anchor for the
 * next page and a total count. Each has a getter and setter, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBuildingsByKeywordsResponse {

	/**
	 * The annotation names BuildingInfoDTO, matching the list's element type; change both
	 * together.
	 */
	@ItemType(BuildingInfoDTO.class)
	public List<BuildingInfoDTO> buildings;
	public Long nextPageAnchor;
	public Integer totalNum;
	
	public ListBuildingsByKeywordsResponse() {
		
	}

	public List<BuildingInfoDTO> getBuildings() {
		return buildings;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setBuildings(List<BuildingInfoDTO> buildings) {
		this.buildings = buildings;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
