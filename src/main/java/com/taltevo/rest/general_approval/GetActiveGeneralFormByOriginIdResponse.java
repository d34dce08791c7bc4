/*
 * Response describing one version of a form, identified by its origin id and version number. It
 * also carries the form's scope (namespace, owner, organization and module), a status byte, and
 * create and update timestamps. formFields holds the field definitions and values holds a list of
 * PostApprovalFormItem, so both arrive in one payload. Every member is public and also has a
 * getter and setter, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class GetActiveGeneralFormByOriginIdResponse {
	public Integer namespaceId;

	public String ownerType;

	public Long ownerId;

	public Long organizationId;

	public Long formOriginId;

	public Long formVersion;

	public String moduleType;

	public Long moduleId;

	/**
	 * status is a Byte that may be null, and this class does not map it to any enum.
	 */
	public Byte status;

	/**
	 * java.sql.Timestamp keeps nanosecond precision on top of the millisecond time value.
	 */
	public Timestamp createTime;

	public Timestamp updateTime;
	
	@ItemType(GeneralFormFieldDTO.class)
	public List<GeneralFormFieldDTO> formFields;
	
	@ItemType(PostApprovalFormItem.class)
	public List<PostApprovalFormItem> values;

	public Timestamp getCreateTime() {
		return createTime;
	}

	public List<GeneralFormFieldDTO> getFormFields() {
		return formFields;
	}

	public Long getFormOriginId() {
		return formOriginId;
	}

	public Long getFormVersion() {
		return formVersion;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public String getModuleType() {
		return moduleType;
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

	public Byte getStatus() {
		return status;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public List<PostApprovalFormItem> getValues() {
		return values;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setFormFields(List<GeneralFormFieldDTO> formFields) {
		this.formFields = formFields;
	}

	public void setFormOriginId(Long formOriginId) {
		this.formOriginId = formOriginId;
	}

	public void setFormVersion(Long formVersion) {
		this.formVersion = formVersion;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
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

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	public void setValues(List<PostApprovalFormItem> values) {
		this.values = values;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
