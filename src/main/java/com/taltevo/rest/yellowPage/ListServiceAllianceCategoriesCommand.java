/*
 * Request parameters for listing service alliance categories, covering owner and namespace scope,
 * request source, paging and a parent filter. Every field is a public nullable wrapper with a
 * plain getter and setter and no validation, so the handler must cope with any field the client
 * leaves unset.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ListServiceAllianceCategoriesCommand {

	public String ownerType;
	public Long ownerId;
	public Integer namespaceId;
	
	//请求来源Type
	public Byte sourceRequestType;
	
	//请求来源Id 如果sourceRequestType为1则此处为包组ID
	public Long destination;

	/**
	 * Paging cursor and page size stay null unless the client sends them, because no default is
	 * set here.
	 */
	public Long pageAnchor;
	public Integer pageSize;

	/**
	 * A null parentId is stored as null; this class does not turn it into a top-level marker.
	 */
	public Long parentId;
	
	public ListServiceAllianceCategoriesCommand() {
		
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
	
	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Byte getSourceRequestType() {
		return sourceRequestType;
	}

	public void setSourceRequestType(Byte sourceRequestType) {
		this.sourceRequestType = sourceRequestType;
	}
	
	public Long getDestination() {
		return destination;
	}

	public void setDestination(Long destination) {
		this.destination = destination;
	}
	
	/**
	 * Hands the whole command to StringHelper.toJsonString, so set and null fields both go through
	 * that helper.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
