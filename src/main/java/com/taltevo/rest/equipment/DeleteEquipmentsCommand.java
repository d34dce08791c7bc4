/*
 * Request payload for deleting equipment within a required owner scope; toString renders it as
 * JSON.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeleteEquipmentsCommand {
	
	@NotNull
	public String ownerType;
	@NotNull
	public Long   ownerId;

	public Long equipmentId;
	
	public Long getEquipmentId() {
		return equipmentId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setEquipmentId(Long equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}
