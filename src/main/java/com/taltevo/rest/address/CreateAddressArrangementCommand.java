/*
 * Holds the input for creating an address arrangement: namespace, organization, community, the
 * source address, an operation type, a start value and a list of apartment entries. No field
 * carries a validation mark, so any of them may arrive null. The public fields and their getters
 * and setters share the same values.
 */
package com.taltevo.rest.address;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateAddressArrangementCommand {

    public Integer namespaceId;

    public Long organizationId;

    public Long communityId;

    public Byte operationType;

    public Long addressId;

    public Long dateBegin;

    @ItemType(ArrangementApartmentDTO.class)
    public List<ArrangementApartmentDTO> apartments;

    /**
     * With no other constructor declared, this one leaves every field null until setters or direct
     * field writes fill them.
     */
    public CreateAddressArrangementCommand() {
    	
    }

    public Long getAddressId() {
		return addressId;
	}

	public List<ArrangementApartmentDTO> getApartments() {
		return apartments;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Long getDateBegin() {
		return dateBegin;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Byte getOperationType() {
		return operationType;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through this
	 * field.
	 */
	public void setApartments(List<ArrangementApartmentDTO> apartments) {
		this.apartments = apartments;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setDateBegin(Long dateBegin) {
		this.dateBegin = dateBegin;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOperationType(Byte operationType) {
		this.operationType = operationType;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
