/*
 * Holds one page of community map search results, split into separate lists of shops,
 * organizations and buildings, plus an anchor for requesting the next page. Each list carries an
 * ItemType annotation that names its element class alongside the generic type.
 */
package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchCommunityMapContentsResponse {

	/**
	 * Each list may stay null, because no initializer or constructor assigns it.
	 */
	@ItemType(CommunityMapShopDTO.class)
	public List<CommunityMapShopDTO> shops;

	@ItemType(CommunityMapOrganizationDTO.class)
	public List<CommunityMapOrganizationDTO> organizations;

	@ItemType(CommunityMapBuildingDTO.class)
	public List<CommunityMapBuildingDTO> buildings;

	/**
	 * One anchor is shared by all three lists; the response carries no anchor per list.
	 */
	public Long nextPageAnchor;

	public SearchCommunityMapContentsResponse() {
	}
	
	public List<CommunityMapBuildingDTO> getBuildings() {
		return buildings;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<CommunityMapOrganizationDTO> getOrganizations() {
		return organizations;
	}

	public List<CommunityMapShopDTO> getShops() {
		return shops;
	}

	public void setBuildings(List<CommunityMapBuildingDTO> buildings) {
		this.buildings = buildings;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setOrganizations(List<CommunityMapOrganizationDTO> organizations) {
		this.organizations = organizations;
	}

	public void setShops(List<CommunityMapShopDTO> shops) {
		this.shops = shops;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
