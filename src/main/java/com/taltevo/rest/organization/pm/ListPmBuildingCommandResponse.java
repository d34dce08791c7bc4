/*
 * Carries one page of PmBuildingDTO results and the offset a caller passes back to fetch the next
 * page. It has plain public fields with getters and setters and no logic.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * <ul>
 * <li>nextPageOffset: 下一页的页码</li>
 * </ul>
 */
public class ListPmBuildingCommandResponse {

	public Long nextPageOffset;

	@ItemType(PmBuildingDTO.class)
	public List<PmBuildingDTO> pmBuildings;

	public Long getNextPageOffset() {
		return nextPageOffset;
	}

	public List<PmBuildingDTO> getPmBuildings() {
		return pmBuildings;
	}

	public void setNextPageOffset(Long nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setPmBuildings(List<PmBuildingDTO> pmBuildings) {
		this.pmBuildings = pmBuildings;
	}

}
