/*
 * Request payload for deleting an equipment standard within an owner scope, with an optional
 * target scope. toString gives a JSON form.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeleteEquipmentStandardCommand {
	
	@NotNull
	public String ownerType;
	@NotNull
	public Long   ownerId;

	public String targetType;
	public Long   targetId;
	
	/**
	 * No constraint marks standardId, so a payload without it still passes validation.
	 */
	public Long standardId;
	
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

	public String getTargetType() {
		return targetType;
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

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}
