/*
 * Pairs an organization's id and name with a list of AddressDTO entries. UserAddressDTO holds a
 * list of these objects as its organizationAddresses.
 */
package com.taltevo.rest.openapi;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class OrganizationAddressDTO {

	/**
	 * 参见{@link com.taltevo.rest.address.AddressDTO}
	 */
	@ItemType(AddressDTO.class)
	public List<AddressDTO> adddresses;

	public Long organizastionId;
	
	public String organizationName;

	public OrganizationAddressDTO() {
	}

	/**
	 * The getters and setters keep the field spellings adddresses and organizastionId, so
	 * bean-style property names match the fields. Renaming only one of the field, getter or setter
	 * would split that pairing.
	 */
	public List<AddressDTO> getAdddresses() {
		return adddresses;
	}

	public Long getOrganizastionId() {
		return organizastionId;
	}
	
	public String getOrganizationName() {
		return organizationName;
	}

	public void setAdddresses(List<AddressDTO> adddresses) {
		this.adddresses = adddresses;
	}

	public void setOrganizastionId(Long organizastionId) {
		this.organizastionId = organizastionId;
	}

	

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
