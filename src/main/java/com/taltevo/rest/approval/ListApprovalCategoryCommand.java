/*
 * Holds the query parameters for listing approval categories, filtered by owner, app, namespace,
 * approval type and a list of category statuses. Every field is a nullable wrapper with no
 * validation annotation, so how an absent filter is treated is left to whatever reads the command.
 * toString serializes it to JSON.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListApprovalCategoryCommand{
	
	public Long ownerId;

	public String ownerType;
	
	/**
	 * 应用
	 */
	public Long appId;
	
	public Integer namespaceId;
	
	public Byte approvalType;
	
	/**
	 * <p>分类包含的状态</p>
	 */
	public List<Byte> statusList;
	
	public ListApprovalCategoryCommand() {	
	}

	public Long getAppId() {
		return appId;
	}

	public Byte getApprovalType() {
		return approvalType;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	/**
	 * Returns the stored list itself, so changes made through the returned reference also change
	 * this command.
	 */
	public List<Byte> getStatusList() {
		return statusList;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setApprovalType(Byte approvalType) {
		this.approvalType = approvalType;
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

	/**
	 * Stores the caller's list reference without copying it; a null list is accepted.
	 */
	public void setStatusList(List<Byte> statusList) {
		this.statusList = statusList;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
	
}
