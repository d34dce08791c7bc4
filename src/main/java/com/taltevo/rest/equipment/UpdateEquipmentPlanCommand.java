/*
 * Holds the fields of a request that updates an equipment plan: its id, name, number, owner,
 * target, type, status, remarks, repeat settings, and the lists of standard relations and standard
 * groups. Each field is public and also reachable through plain getters and setters, with no
 * validation or defaults, so any field may be null. toString renders the whole object, nested
 * repeat settings and both lists included, through StringHelper.toJsonString.
 */
package com.taltevo.rest.equipment;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.repeat.RepeatSettingsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateEquipmentPlanCommand {

    @ItemType(EquipmentStandardRelationDTO.class)
    public List<EquipmentStandardRelationDTO> equipmentStandardRelations;

    public Long id;
    public Long inspectionCategoryId;

    public String name;

    public Integer namespaceId;

    public Long ownerId;
	public String ownerType;

	public Byte planType;

	public RepeatSettingsDTO repeatSettings;
	public Byte status;

	/**
	 * targetId and targetType are separate fields; nothing here checks that they are set together.
	 */
	public Long targetId;
	public String targetType;

	@ItemType(StandardGroupDTO.class)
	public List<StandardGroupDTO> groupList;

	public String planNumber;

	public String remarks;

	/**
	 * Returns the stored list reference itself, so a caller that changes the list changes this
	 * command's contents.
	 */
	public List<EquipmentStandardRelationDTO> getEquipmentStandardRelations() {
		return equipmentStandardRelations;
	}

	public List<StandardGroupDTO> getGroupList() {
		return groupList;
	}

	public Long getId() {
		return id;
	}

	public Long getInspectionCategoryId() {
		return inspectionCategoryId;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getPlanNumber() {
		return planNumber;
	}

	public Byte getPlanType() {
		return planType;
	}

	public String getRemarks() {
		return remarks;
	}

	public RepeatSettingsDTO getRepeatSettings() {
		return repeatSettings;
	}

	public Byte getStatus() {
		return status;
	}

	public Long getTargetId() {
		return targetId;
	}

	public String getTargetType() {
		return targetType;
	}

	/**
	 * Stores the given list reference without copying; passing null leaves the field null.
	 */
	public void setEquipmentStandardRelations(List<EquipmentStandardRelationDTO> equipmentStandardRelations) {
		this.equipmentStandardRelations = equipmentStandardRelations;
	}

	public void setGroupList(List<StandardGroupDTO> groupList) {
		this.groupList = groupList;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInspectionCategoryId(Long inspectionCategoryId) {
		this.inspectionCategoryId = inspectionCategoryId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPlanNumber(String planNumber) {
		this.planNumber = planNumber;
	}

	public void setPlanType(Byte planType) {
		this.planType = planType;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRepeatSettings(RepeatSettingsDTO repeatSettings) {
		this.repeatSettings = repeatSettings;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
