/*
 * Groups a page type, a pay mode and a resource type id. The first two are nullable Bytes and the
 * third a nullable Long, with plain accessors and no validation.
 */
package com.taltevo.rest.rentalv2;

public class RentalActionType {

	public Byte pageType;
	public Byte payMode;
	public Long resourceTypeId;
	
	public Byte getPageType() {
		return pageType;
	}
	public Byte getPayMode() {
		return payMode;
	}
	public Long getResourceTypeId() {
		return resourceTypeId;
	}
	public void setPageType(Byte pageType) {
		this.pageType = pageType;
	}
	public void setPayMode(Byte payMode) {
		this.payMode = payMode;
	}
	public void setResourceTypeId(Long resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}
	
	
	

}
