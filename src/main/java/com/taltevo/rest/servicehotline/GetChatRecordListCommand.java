/*
 * Collects the inputs for listing chat records for a customer id and a servicer id within an owner
 * scope, along with app, currentPMId and current project context and optional paging. Seven fields
 * carry javax.validation @NotNull, which takes effect only when a Bean Validation validator checks
 * the object. namespaceId, extraParam, pageAnchor and pageSize may stay null.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetChatRecordListCommand {

	@NotNull
	public Long customerId;

	/**
	 * A free-form String with no constraint, and nothing in this class reads it.
	 */
	public String extraParam;

	public Integer namespaceId;

	@NotNull
	public Long ownerId;

	@NotNull
	public String ownerType;

	/**
	 * A null pageAnchor and a null pageSize both pass validation. GetChatRecordListResponse
	 * returns a nextPageAnchor of the same Long type.
	 */
	public Long pageAnchor;

	public Integer pageSize;

	@NotNull
	public Long servicerId;

	@NotNull
	public Long appId;

	@NotNull
	public Long currentPMId;

	@NotNull
	public Long currentProjectId;

	public Long getAppId() {
		return appId;
	}

	public Long getCurrentPMId() {
		return currentPMId;
	}

	public Long getCurrentProjectId() {
		return currentProjectId;
	}

	public Long getCustomerId() {
		return this.customerId;
	}

	public String getExtraParam() {
		return this.extraParam;
	}

	public Integer getNamespaceId() {
		return this.namespaceId;
	}

	public Long getOwnerId() {
		return this.ownerId;
	}

	public String getOwnerType() {
		return this.ownerType;
	}

	public Long getPageAnchor() {
		return this.pageAnchor;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}

	public Long getServicerId() {
		return this.servicerId;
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

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setExtraParam(String extraParam) {
		this.extraParam = extraParam;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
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

	public void setServicerId(Long servicerId) {
		this.servicerId = servicerId;
	}

	@Override
	public String toString() {
		// Delegates the text form to StringHelper.toJsonString on this object.
		return StringHelper.toJsonString(this);
	}
}
