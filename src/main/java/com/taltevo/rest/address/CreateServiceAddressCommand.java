/*
 * Carries a new service address: a required region id and address text, plus an optional community
 * id and optional contact details. Public fields and matching getters and setters share one set of
 * values, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateServiceAddressCommand {
	
	@NotNull
	public Long regionId;
	
	public Long communityId;
	
	@NotNull
	public String address;
	
	public String contactName;
	
	public String contactToken;
	
	public Byte contactType;

	public String getAddress() {
		return address;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactToken() {
		return contactToken;
	}

	public Byte getContactType() {
		return contactType;
	}

	public Long getRegionId() {
		return regionId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactToken(String contactToken) {
		this.contactToken = contactToken;
	}

	public void setContactType(Byte contactType) {
		this.contactType = contactType;
	}

	public void setRegionId(Long regionId) {
		this.regionId = regionId;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
