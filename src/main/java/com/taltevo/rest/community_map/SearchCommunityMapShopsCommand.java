/*
 * Carries a paged keyword search for community map shops. A search can be narrowed by building, by
 * the current PM, project and app ids, and by an owner given as a type plus an id, while
 * pageAnchor and pageSize control paging.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

public class SearchCommunityMapShopsCommand {

	/*
	 * 按关键字选择商家的对象
	 */
	public Long buildingId;
	/**
	 * These context ids sit alongside buildingId, and all are boxed Longs that default to null.
	 */
	public Long currentPMId;
	public Long currentProjectId;
	public Long appId;
	public String ownerType;
	public Long ownerId;
	
	/**
	 * The keyword stays null unless set, and the command itself does no trimming or validation.
	 */
	public String keyword;

	/**
	 * Both are boxed, so each is null when omitted; SearchCommunityMapShopsResponse carries a Long
	 * nextPageAnchor of the matching type.
	 */
	public Long pageAnchor;
	public Integer pageSize;

	public SearchCommunityMapShopsCommand() {
	}

	public Long getAppId() {
		return appId;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public Long getCurrentPMId() {
		return currentPMId;
	}

	public Long getCurrentProjectId() {
		return currentProjectId;
	}

	public String getKeyword() {
		return keyword;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setCurrentPMId(Long currentPMId) {
		this.currentPMId = currentPMId;
	}

	public void setCurrentProjectId(Long currentProjectId) {
		this.currentProjectId = currentProjectId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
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
