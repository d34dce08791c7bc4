/*
 * Names a material to delete together with its owner type, owner id and community. All four fields
 * stay null until set, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class DeleteWarehouseMaterialCommand {
	/**
	 * This class does not check that the id is present or that it belongs to the given owner and
	 * community.
	 */
	public Long materialId;
	public String ownerType;
	public Long ownerId;
	public Long communityId;
	
	public Long getMaterialId() {
		return materialId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public Long getCommunityId() {
		return communityId;
	}
	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
