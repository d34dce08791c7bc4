/*
 * Carries one accessory linked to a piece of equipment: the link id, the equipment id, the
 * quantity, a community name and the nested accessory details. toString renders the whole object
 * as JSON.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

public class EquipmentAccessoryMapDTO {
	
	public Long    id;
	public Long   equipmentId;
	/**
	 * A boxed Integer, so it may be null; nothing here enforces a positive count.
	 */
	public Integer quantity;
	public String communityName;
	/**
	 * The nested accessory is serialised inline by toString, so its own fields appear in the JSON
	 * output.
	 */
	public EquipmentAccessoriesDTO eqAccessories;
	
	public String getCommunityName() {
		return communityName;
	}
	
	public EquipmentAccessoriesDTO getEqAccessories() {
		return eqAccessories;
	}

	public Long getEquipmentId() {
		return equipmentId;
	}
	
	public Long getId() {
		return id;
	}
	
	public Integer getQuantity() {
		return quantity;
	}
	
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}
	
	public void setEqAccessories(EquipmentAccessoriesDTO eqAccessories) {
		this.eqAccessories = eqAccessories;
	}
	
	public void setEquipmentId(Long equipmentId) {
		this.equipmentId = equipmentId;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
