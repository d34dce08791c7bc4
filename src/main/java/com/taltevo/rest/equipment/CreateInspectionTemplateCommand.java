/*
 * Request payload for creating an inspection template: a name, an owner scope that must be
 * present, an optional target scope, a list of community ids and the template's inspection items.
 * Both lists carry their element class for runtime readers, and toString emits the payload as
 * JSON.
 */
package com.taltevo.rest.equipment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateInspectionTemplateCommand {
	public String name;
	@NotNull
	public String ownerType;
	@NotNull
	public Long   ownerId;

	public String targetType;
	public Long   targetId;

	/**
	 * Element class declared explicitly because a List<Long> loses its type parameter at runtime.
	 */
	@ItemType(Long.class)
	public List<Long> communities;
	
	/**
	 * Each entry describes one inspection item of the template; a null or empty list is not
	 * rejected here.
	 */
	@ItemType(InspectionItemDTO.class)
	public List<InspectionItemDTO> items;

	public List<Long> getCommunities() {
		return communities;
	}

	public List<InspectionItemDTO> getItems() {
		return items;
	}

	public String getName() {
		return name;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getTargetId() {
		return targetId;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setCommunities(List<Long> communities) {
		this.communities = communities;
	}

	public void setItems(List<InspectionItemDTO> items) {
		this.items = items;
	}


	public void setName(String name) {
		this.name = name;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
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
