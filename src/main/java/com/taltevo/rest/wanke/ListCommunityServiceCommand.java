/*
 * Carries the parameters for listing community services page by page: the owner, a scope given as
 * a code byte and an id, and the paging anchor and size. Every field is boxed, so an unset value
 * stays null, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.wanke;

import com.taltevo.util.StringHelper;

public class ListCommunityServiceCommand {
	public Long ownerId;
	public String ownerType;
	/**
	 * A Long anchor is used for paging rather than a page number. ListCommunityServiceResponse
	 * carries a nextPageAnchor of the same type.
	 */
	public Long pageAnchor;
	public Integer pageSize;
    /**
     * The scope code is a raw Byte. This class does not map it to an enum or check its range.
     */
    public Byte scopeCode;
    public Long scopeId;
    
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
	public Byte getScopeCode() {
		return scopeCode;
	}
	public Long getScopeId() {
		return scopeId;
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
	public void setScopeCode(Byte scopeCode) {
		this.scopeCode = scopeCode;
	}
	public void setScopeId(Long scopeId) {
		this.scopeId = scopeId;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
