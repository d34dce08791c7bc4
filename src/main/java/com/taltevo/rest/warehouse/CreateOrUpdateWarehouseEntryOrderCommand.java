/*
 * Carries a create-or-update request for a warehouse entry order. It holds an id, the namespace,
 * the owner type and id, the community, a service type byte and a list of line items, and each
 * line item names a warehouse, a material and a quantity. Every field is a reference, so unset
 * values stay null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateWarehouseEntryOrderCommand {

	public Long id;
	public Integer namespaceId;
	/**
     * 所属类型
     */
    public String ownerType;
    /**
     * 所属ID
     */
    public Long ownerId;
    
    public Long communityId;
    
    /**
     * A raw byte code. Nothing in this class maps it to an enum or checks its range.
     */
    public Byte serviceType;
    
    /**
     * The line items of the order. setDtos stores the caller's list itself, without a copy or a
     * null check.
     */
    public List<CreateWarehouseEntryOrderDTO> dtos;
    
    
	public CreateOrUpdateWarehouseEntryOrderCommand() {
	}


	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public Integer getNamespaceId() {
		return namespaceId;
	}


	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}


	public String getOwnerType() {
		return ownerType;
	}


	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}


	public Long getOwnerId() {
		return ownerId;
	}


	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}


	public Long getCommunityId() {
		return communityId;
	}


	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}


	public Byte getServiceType() {
		return serviceType;
	}


	public void setServiceType(Byte serviceType) {
		this.serviceType = serviceType;
	}


	public List<CreateWarehouseEntryOrderDTO> getDtos() {
		return dtos;
	}


	public void setDtos(List<CreateWarehouseEntryOrderDTO> dtos) {
		this.dtos = dtos;
	}


	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
    
}
