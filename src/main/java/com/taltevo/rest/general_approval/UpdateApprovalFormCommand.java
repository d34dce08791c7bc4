/*
 * Carries the values for updating an approval form: the form's origin id and name, its field
 * definitions, and the organization, owner and module it belongs to. Fields are public and also
 * reachable through matching getters and setters, and toString gives a JSON rendering via
 * StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateApprovalFormCommand {

    /**
     * formOriginId is a boxed Long, so an absent id arrives as null rather than 0.
     */
    public Long formOriginId;
    public String formName;
    /**
     * ItemType declares GeneralFormFieldDTO as the element type of formFields.
     */
    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;
    public Long organizationId;
    public Long ownerId;
    public String moduleType;
    public Long moduleId;
    public String ownerType;

    /**
     * Explicit no-argument constructor, so the command can be built empty and then filled through
     * setters or public fields.
     */
    public UpdateApprovalFormCommand() {
    }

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
        return StringHelper.toJsonString(this);
    }
}
