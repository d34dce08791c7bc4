/*
 * Carries the data for an activity form update: the new list of field definitions and the form
 * name, plus identifiers for the original form, its module, organization and owner. Values pass
 * through unchecked, so every field may be null.
 */
package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateActivityFormCommand{
	/**
	 * ItemType names GeneralFormFieldDTO as the list's element class, since the generic type is
	 * erased at runtime and cannot be read from the List alone.
	 */
	@ItemType(GeneralFormFieldDTO.class)
	public List<GeneralFormFieldDTO> formFields;
	public String formName;
	public Long formOriginId;
	public Long moduleId;
	public String moduleType;
	public Long organizationId;
	public Long ownerId;
	public String ownerType;

	public List<GeneralFormFieldDTO> getFormFields() {
		return formFields;
	}

	public String getFormName() {
		return formName;
	}

	public Long getFormOriginId() {
		return formOriginId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public String getModuleType() {
		return moduleType;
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

	public void setFormFields(List<GeneralFormFieldDTO> formFields) {
		this.formFields = formFields;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public void setFormOriginId(Long formOriginId) {
		this.formOriginId = formOriginId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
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

	@Override
    public String toString() {
        // Serializes the whole command, including each form field entry, to JSON through
        // StringHelper.
        return StringHelper.toJsonString(this);
    }
}
