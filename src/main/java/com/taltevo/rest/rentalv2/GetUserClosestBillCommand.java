/*
 * Carries a single resource type id, which stays null when not set.
 */
package com.taltevo.rest.rentalv2;

public class GetUserClosestBillCommand {
	public Long resourceTypeId;
	
	public Long getResourceTypeId() {
		return resourceTypeId;
	}

	public void setResourceTypeId(Long resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}
}
