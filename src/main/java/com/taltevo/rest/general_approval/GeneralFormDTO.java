/*
 * Read-only view of a general form: getters expose the module, owner, flow node, origin id and
 * version, and formFields lists its fields as GeneralFormFieldDTO entries. There are no setters,
 * so the object is filled through its public fields. toString renders it as JSON via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * General form as carried in REST payloads.
 */
public class GeneralFormDTO {

    public Long moduleId;
    /**
     * Keep the ItemType class equal to the list's element type whenever either one changes.
     */
    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;
    public String formName;
    public String ownerType;
    public Long ownerId;
    public Long flowNodeId;
    /**
     * The same pair of fields that GetGeneralFormByOriginIdAndVersionCommand carries.
     */
    public Long formOriginId;
    public Long formVersion;

    public Long getModuleId() {
        return moduleId;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public String getFormName() {
        return formName;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getFlowNodeId() {
        return flowNodeId;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
