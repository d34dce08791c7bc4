/*
 * Setter-only request bean asking for a form template by source type and source id, scoped by
 * namespace and owner. toString renders JSON via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GetTemplateBySourceIdCommand {
    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public String sourceType;

    public Long sourceId;

    /**
     * A flow case id held apart from sourceId and passed as given, null included.
     */
    public Long valuesOfFlowCaseId;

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

    public void setValuesOfFlowCaseId(Long valuesOfFlowCaseId) {
        this.valuesOfFlowCaseId = valuesOfFlowCaseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
