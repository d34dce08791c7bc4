/*
 * Carries a paged query for broadcasts that belong to one owner, identified by the pair ownerType
 * and ownerId. It can be built empty and filled by setters, or built all at once through the
 * four-argument constructor. None of its fields is constrained.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class ListBroadcastsCommand {

	public String ownerType;
	
	public Long ownerId;
	
	public Long pageAnchor;
	
	public Integer pageSize;
	
	public ListBroadcastsCommand() {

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

	/**
	 * Argument order is ownerType, ownerId, pageAnchor, pageSize; the two Long arguments can be
	 * swapped without a compile error.
	 */
	public ListBroadcastsCommand(String ownerType, Long ownerId, Long pageAnchor, Integer pageSize) {
		super();
		this.ownerType = ownerType;
		this.ownerId = ownerId;
		this.pageAnchor = pageAnchor;
		this.pageSize = pageSize;
	}
	
}
