/*
 * Paging request for the recharge records of one community. The anchor and the page size select a
 * slice, and any of the three fields may be null.
 */
package com.taltevo.rest.techpark.park;

public class RechargeRecordListCommand {

	public Long communityId;
	/**
	 * Anchor and page size are boxed, and this class applies no default when either is null.
	 */
	public Long pageAnchor;
	public Integer pageSize;
	
	public Long getCommunityId() {
		return communityId;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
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
	
	
}
