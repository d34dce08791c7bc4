/*
 * Requests a page of per-resource account settings, filtered by community and resource type.
 * pageAnchor and pageSize are the paging inputs, and GetResourceAccountSettingResponse returns a
 * nextPageAnchor of the same Long type for the next request. All four fields are nullable wrappers
 * that stay null when unset.
 */
package com.taltevo.rest.rentalv2.admin;

public class GetResourceAccountSettingCommand {
	
    public Long communityId;

    public Long resourceTypeId;
    
    public Integer pageSize;
        
    public Long pageAnchor;

	public Long getCommunityId() {
		return communityId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getResourceTypeId() {
		return resourceTypeId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setResourceTypeId(Long resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}
}
