/*
 * Request object carrying an address id plus an optional check-in date, living status and
 * namespace id. Each value sits in a public field with matching accessors, and toString renders
 * the object as JSON through StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class OrganizationOwnerAddressCommand {

	/**
	 * Validation rejects the command when addressId is null, while the other three fields may stay
	 * null.
	 */
	@NotNull
	public Long addressId;	
	
	public Long checkInDate;
	
	public Byte livingStatus;
	
	public Integer namespaceId;

	public Long getAddressId() {
		return addressId;
	}

	public Long getCheckInDate() {
		return checkInDate;
	}

	public Byte getLivingStatus() {
		return livingStatus;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public void setCheckInDate(Long checkInDate) {
		this.checkInDate = checkInDate;
	}

	public void setLivingStatus(Byte livingStatus) {
		this.livingStatus = livingStatus;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	@Override
    public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
