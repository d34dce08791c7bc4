/*
 * Collects the filters and paging inputs for a search over card recharge orders, scoped by owner,
 * app, and current PM and project ids. Paging is anchor-based, using pageAnchor and pageSize
 * instead of page numbers. Every field is a boxed type, so an unset filter stays null rather than
 * defaulting to zero. toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

public class SearchCardRechargeOrderCommand {
	public Long ownerId;
	
	public String ownerType;
	
	public Long appId;
	
	/**
	 * Left null when the caller gives no anchor; a zero would instead be an explicit value.
	 */
	public Long pageAnchor;
	
	public Integer pageSize;
	
	public String keyword;
	
	/**
	 * The recharge type filter is a String, while the status filter below is a byte code.
	 */
	public String rechargeType;
	
	public Byte rechargeStatus;
	
	/**
	 * startDate and endDate are carried as plain Long numbers rather than date types; either bound
	 * can stay null independently.
	 */
	public Long startDate;
	
	public Long endDate;

	/**
	 * These ids sit beside ownerId and ownerType as further optional scope values.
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

	public Byte getRechargeStatus() {
		return rechargeStatus;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public Long getStartDate() {
		return startDate;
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

	public void setRechargeStatus(Byte rechargeStatus) {
		this.rechargeStatus = rechargeStatus;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
