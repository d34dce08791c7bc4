/*
 * Request payload for recording a repair against a piece of equipment. It carries the equipment, a
 * task category and a category, an address, a maintenance type and an organization, plus owner and
 * target scopes. It also holds free-text content, a standard reference, attachments and an
 * associated task id. No field has a validation constraint, so any of them may arrive null and the
 * handler must check whatever it needs. toString serialises the whole object, attachments
 * included, as JSON through StringHelper.
 */
package com.taltevo.rest.equipment;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.pmtask.AttachmentDescriptor;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateEquipmentRepairCommand {
	public Integer namespaceId;
	public Long equipmentId;
	/**
	 * taskCategoryId and categoryId are held separately; nothing here ties one to the other or
	 * checks that they agree.
	 */
	public Long taskCategoryId;
	public Long categoryId;
	public String address;
	public String maintanceType;
	public Long    organizationId;

	/**
	 * Target scope, given as a type string plus an id; the two are meant to be read together.
	 */
	public String targetType;
	public Long   targetId;

	/**
	 * Owner scope, again a type string plus an id, kept apart from the target scope above.
	 */
	public String ownerType;
	public Long   ownerId;

	public String content;
	public Long   standardId;
	/**
	 * Records AttachmentDescriptor as the list's element class, because generic erasure leaves
	 * that type unavailable at runtime.
	 */
	@ItemType(AttachmentDescriptor.class)
	public List<AttachmentDescriptor> attachments;

	//一条工单对应的设备
	public Long   taskId;

	public String getAddress() {
		return address;
	}

	public List<AttachmentDescriptor> getAttachments() {
		return attachments;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public String getContent() {
		return content;
	}

	public Long getEquipmentId() {
		return equipmentId;
	}

	public String getMaintanceType() {
		return maintanceType;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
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

	public String getTargetType() {
		return targetType;
	}

	public Long getTaskCategoryId() {
		return taskCategoryId;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAttachments(List<AttachmentDescriptor> attachments) {
		this.attachments = attachments;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEquipmentId(Long equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setMaintanceType(String maintanceType) {
		this.maintanceType = maintanceType;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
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

	public void setTaskCategoryId(Long taskCategoryId) {
		this.taskCategoryId = taskCategoryId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	/**
	 * Serialises every public field, nested attachments included, so the output grows with the
	 * size of the attachment list.
	 */
	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}
