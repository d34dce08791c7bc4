/*
 * Collects the filter and paging values for a keyword search over buildings. These are scope ids
 * for area, building, building type, community and organization, plus the keyword text, a
 * namespace id, and a page anchor and size. Each value has a public field and a matching getter
 * and setter, and toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

public class ListBuildingsByKeywordsCommand {

	/**
	 * All fields are boxed types, so any of them stays null when a caller leaves it unset.
	 */
	public Long areaId;
	public Long buildingId;
	public Long buildingTypeId;
	public Long communityId;
	public String keyWords;
	/**
	 * namespaceId and pageSize are Integer, while every other id and the anchor are Long.
	 */
	public Integer namespaceId;
	public Long organizationId;
	public Long pageAnchor;
	public Integer pageSize;
	
	public ListBuildingsByKeywordsCommand() {
		
	}

	public Long getAreaId() {
		return areaId;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public Long getBuildingTypeId() {
		return buildingTypeId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuildingTypeId(Long buildingTypeId) {
		this.buildingTypeId = buildingTypeId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
