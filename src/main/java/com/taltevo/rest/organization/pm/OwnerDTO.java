/*
 * Groups an owner's identifier token and name with the list of that owner's addresses. toString
 * prints the whole nested structure as JSON through StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OwnerAddressDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class OwnerDTO {

	public String identifierToken;
	
	public String ownerName;
	
	@ItemType(OwnerAddressDTO.class)
	public List<OwnerAddressDTO> ownerAddresses;

	public String getIdentifierToken() {
		return identifierToken;
	}

	public List<OwnerAddressDTO> getOwnerAddresses() {
		return ownerAddresses;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setOwnerAddresses(List<OwnerAddressDTO> ownerAddresses) {
		this.ownerAddresses = ownerAddresses;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	@Override
    public String toString() {
		return StringHelper.toJsonString(this);
	}
}
