/*
 * Groups a user's addresses into three separate lists: family, organization and service. Each list
 * may be null or empty on its own, and toString passes this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.openapi;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UserAddressDTO {

	/**
	 * The ItemType names FamilyAddressDTO, so element type
	 * metadata and declared type agree.
	 */
	@ItemType(FamilyAddressDTO.class)
	public List<FamilyAddressDTO> familyAddresses;

	/**
	 * As with familyAddresses, the ItemType class matches the declared element type.
	 * OrganizationAddressDTO is the same-package type that carries its own AddressDTO list.
	 */
	@ItemType(OrganizationAddressDTO.class)
	public List<OrganizationAddressDTO> organizationAddresses;

	@ItemType(UserServiceAddressDTO.class)
	public List<UserServiceAddressDTO> serviceAddresses;
    
	public UserAddressDTO() {
	}

	public List<FamilyAddressDTO> getFamilyAddresses() {
		return familyAddresses;
	}

	public List<OrganizationAddressDTO> getOrganizationAddresses() {
		return organizationAddresses;
	}

	public List<UserServiceAddressDTO> getServiceAddresses() {
		return serviceAddresses;
	}

	public void setFamilyAddresses(List<FamilyAddressDTO> familyAddresses) {
		this.familyAddresses = familyAddresses;
	}

	public void setOrganizationAddresses(
			List<OrganizationAddressDTO> organizationAddresses) {
		this.organizationAddresses = organizationAddresses;
	}

	public void setServiceAddresses(List<UserServiceAddressDTO> serviceAddresses) {
		this.serviceAddresses = serviceAddresses;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
