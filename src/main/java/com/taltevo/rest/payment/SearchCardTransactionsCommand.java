/*
 * Collects the filters and paging inputs for a search over card transactions, scoped by owner,
 * app, and current PM and project ids. It mirrors the recharge order search, but filters on
 * consumeType and a status byte instead. All fields are boxed, so unset ones stay null. toString
 * renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

public class SearchCardTransactionsCommand {
	public Long ownerId;
	
	public String ownerType;
	
	public Long appId;
	
	/**
	 * pageAnchor and pageSize drive anchor-based paging; either may be null when the caller omits
	 * it.
	 */
	public Long pageAnchor;
	
	public Integer pageSize;
	
	public String keyword;
	
	/**
	 * consumeType is a free String filter and is not tied to any enum in this package.
	 */
	public String consumeType;
	
	/**
	 * status is a raw Byte code here, not one of the status enums, so callers must supply the
	 * numeric code.
	 */
	public Byte status;
	
	/**
	 * The start and end bounds are plain Long numbers rather than date types, and each may be null
	 * on its own.
	 */
	public Long startDate;
	
	public Long endDate;

	public Long   currentPMId;
	public Long   currentProjectId;
	public Long getAppId() {
		return appId;
	}

	public String getConsumeType() {
		return consumeType;
	}

	public Long getCurrentPMId() {
		return currentPMId;
	}

	public Long getCurrentProjectId() {
		return currentProjectId;
	}
	
	public Long getEndDate() {
		return endDate;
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

	public Long getStartDate() {
		return startDate;
	}

	public Byte getStatus() {
		return status;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setConsumeType(String consumeType) {
		this.consumeType = consumeType;
	}

	public void setCurrentPMId(Long currentPMId) {
		this.currentPMId = currentPMId;
	}

	public void setCurrentProjectId(Long currentProjectId) {
		this.currentProjectId = currentProjectId;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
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

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
