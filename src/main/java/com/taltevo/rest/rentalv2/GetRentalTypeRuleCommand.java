/*
 * Carries an owner id, owner type and site type as a plain request object with public fields and
 * accessors, and toString renders it as JSON.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class GetRentalTypeRuleCommand {

	public Long ownerId;
	public String ownerType;
	public String siteType;

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getSiteType() {
		return siteType;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setSiteType(String siteType) {
		this.siteType = siteType;
	}

	@Override
	public String toString() {
		// Serialises this object through the shared JSON helper.
		return StringHelper.toJsonString(this);
	}

}
