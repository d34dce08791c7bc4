/*
 * Setter-only request bean asking for the forms and their values at one flow node of a flow case,
 * within a namespace and an organization. toString renders JSON via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GetGeneralFormsAndValuesByFlowNodeCommand {
    public Integer namespaceId;

    public Long organizationId;

    public Long flowCaseId;

    public Long currentFlowNodeId;

    /**
     * Byte selector sent exactly as given, null included; nothing here checks its range.
     */
    public Byte queryType;

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setCurrentFlowNodeId(Long currentFlowNodeId) {
        this.currentFlowNodeId = currentFlowNodeId;
    }

    public void setQueryType(Byte queryType) {
        this.queryType = queryType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
