/*
 * Collects the filters and paging inputs for searching card users, scoped by owner, app, and
 * current PM and project ids. It is the same shape as the other card search commands, but without
 * a date range or a type filter. toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

public class SearchCardUsersCommand {
	public Long ownerId;
	
	public String ownerType;
	
	public Long appId;
	
	/**
	 * Anchor-based paging: pageAnchor and pageSize are both boxed, so each stays null when
	 * omitted.
	 */
	public Long pageAnchor;
	
	public Integer pageSize;
	
	public String keyword;
	
	/**
	 * The status filter is a raw Byte, matching the codes that PaymentCardStatus.fromCode accepts:
	 * 0, 1 or 2.
	 */
	public Byte status;

	/**
	 * These are optional extra scope ids that are carried alongside ownerId and ownerType.
	 */
	public Long   currentPMId;
	public Long   currentProjectId;
	
	public Long getAppId() {
		return appId;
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
	
	public Byte getStatus() {
		return status;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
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

	public void setStatus(Byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
