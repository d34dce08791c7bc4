/*
 * Collects the filters and paging input for listing requisitions. These are scope ids (community,
 * namespace, owner id and owner type), a status byte, a type id, a theme string, and a page anchor
 * with a page size. All fields are boxed and default to null, so each filter can be left out.
 * toString emits the fields as JSON through StringHelper.
 */
package com.taltevo.rest.requisition;

import com.taltevo.util.StringHelper;

public class ListRequisitionsCommand {
 
	public Long communityId;
	public Integer namespaceId;
	public Long ownerId ;
	public String ownerType;
	public Byte requisitionStatus;
	public Long typeId ;
	public String theme;
	/**
	 * Anchor and size are stored separately and neither is checked here, so a null or non-positive
	 * page size reaches the consumer unchanged.
	 */
	public Long pageAnchor;
	public Integer pageSize;
	
	public ListRequisitionsCommand() {
    }
	
    public Long getCommunityId() {
		return communityId;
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

	public Byte getRequisitionStatus() {
		return requisitionStatus;
	}

	public Long getTypeId() {
		return typeId;
	}

	public String getTheme() {
		return theme;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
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

	public void setRequisitionStatus(Byte requisitionStatus) {
		this.requisitionStatus = requisitionStatus;
	}

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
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
