/*
 * Setter-only request bean that submits the values of one general form. The namespace, owner,
 * source and current organization give its context. formFieldsConfigId and the formOriginId and
 * formVersion pair are the same fields that GetFormFieldsConfigCommand and
 * GetGeneralFormByOriginIdAndVersionCommand carry. flowCaseId, flowNodeId and flowNextStepFlag
 * link it to a flow, and CreateOrUpdateGeneralFormValuesWithFlowCommand sends a list of these
 * beans.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PostGeneralFormValCommand {
    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public String sourceType;

    public Long sourceId;

    public Long currentOrganizationId;

    public Long flowCaseId;

    public Long formFieldsConfigId;

    public Long formOriginId;

    public Long formVersion;

    /**
     * Byte flag sent as given, null included; nothing here checks its value.
     */
    public Byte flowNextStepFlag;

    /**
     * Keep the ItemType class equal to the list's element class; each item holds one field name,
     * type and value as strings.
     */
    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> values;

    public Long flowNodeId;

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setCurrentOrganizationId(Long currentOrganizationId) {
        this.currentOrganizationId = currentOrganizationId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFormFieldsConfigId(Long formFieldsConfigId) {
        this.formFieldsConfigId = formFieldsConfigId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public void setFlowNextStepFlag(Byte flowNextStepFlag) {
        this.flowNextStepFlag = flowNextStepFlag;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
