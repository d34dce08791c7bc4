/*
 * Carries a flow ID together with the new name and description for updating that flow, stored
 * exactly as set with no validation.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class UpdateFlowNameCommand {
    public Long flowId;
    public String newFlowName;
    public String newFlowDesc;

    public Long getFlowId() {
        return flowId;
    }

    public String getNewFlowDesc() {
        return newFlowDesc;
    }

    public String getNewFlowName() {
        return newFlowName;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setNewFlowDesc(String newFlowDesc) {
        this.newFlowDesc = newFlowDesc;
    }

    public void setNewFlowName(String newFlowName) {
        this.newFlowName = newFlowName;
    }

    /**
     * Renders all three fields as JSON via StringHelper, so the output follows any field added
     * later.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
