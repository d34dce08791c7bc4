/*
 * Request payload for removing one link between a piece of equipment and a standard within an
 * owner scope. Every field except targetId is marked @NotNull.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeleteEquipmentStandardRelationsCommand {
	/**
	 * The link's own id is required alongside standardId and equipmentId, so the request names
	 * both the record and both of its ends.
	 */
	@NotNull
	public Long id;
	
	@NotNull
	public String ownerType;
	@NotNull
	public Long   ownerId;
	
	/**
	 * Unlike the delete-standard command, there is no targetType here, only an optional targetId.
	 */
	public Long   targetId;
	
	@NotNull
	public Long standardId;
	
	@NotNull
	public Long  equipmentId;
	
	public Long getEquipmentId() {
		return equipmentId;
	}

	public Long getId() {
		return id;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getStandardId() {
		return standardId;
	}

	public Long getTargetId() {
		return targetId;
	}

	public void setEquipmentId(Long equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setStandardId(Long standardId) {
		this.standardId = standardId;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}
