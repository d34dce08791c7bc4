/*
 * Carries the input for creating a warehouse request. It holds the namespace, the owner and
 * community scope, the requesting organization, the request type and flow flag bytes, an optional
 * requisition id and remark, a requestId, and the material stock lines. Every field is boxed or a
 * reference and stays null until set. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateRequestCommand {
	
	public Integer namespaceId;
	public String ownerType;
	public Long ownerId;
	public Long communityId;
	/**
	 * requestType and startFlow are raw bytes. This class does no mapping or range check on them.
	 */
	public Byte requestType;
	public Long requestOrganizationId;
	public Byte startFlow;
	public Long requisitionId;
	public String remark;
	
	/**
	 * Declared apart from the other fields. Like them, it stays null unless the caller sets it.
	 */
	public Long requestId;
	
	/**
	 * ItemType repeats the element class that erasure drops from List<WarehouseMaterialStock> at
	 * runtime. It is written fully qualified, though the class is in the same package.
	 */
	@ItemType(com.taltevo.rest.warehouse.WarehouseMaterialStock.class)
	public List<WarehouseMaterialStock> stocks;
	
	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public Byte getRequestType() {
		return requestType;
	}

	public void setRequestType(Byte requestType) {
		this.requestType = requestType;
	}

	public Long getRequestOrganizationId() {
		return requestOrganizationId;
	}

	public void setRequestOrganizationId(Long requestOrganizationId) {
		this.requestOrganizationId = requestOrganizationId;
	}

	public Byte getStartFlow() {
		return startFlow;
	}

	public void setStartFlow(Byte startFlow) {
		this.startFlow = startFlow;
	}

	public List<WarehouseMaterialStock> getStocks() {
		return stocks;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getStocks and in
	 * toString.
	 */
	public void setStocks(List<WarehouseMaterialStock> stocks) {
		this.stocks = stocks;
	}

	public Long getRequisitionId() {
		return requisitionId;
	}

	public void setRequisitionId(Long requisitionId) {
		this.requisitionId = requisitionId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
