/*
 * Request body selecting one flow case and the viewer role the detail is built for. Both fields
 * are nullable wrappers, so omitted values arrive as null, and toString logs them as JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks for the detail of one flow case as seen by a kind of flow user.
 */
public class GetFlowCaseDetailByIdV2Command {

    public Long flowCaseId;
    public String flowUserType;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
