/*
 * Names one node a case can be sent to, by id and node name; FlowButtonDTO lists these in
 * goToProcessFlowCase.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Flow case go to process as carried in REST payloads.
 */
public class FlowCaseGoToProcessDTO {

    public String flowNodeName;
    public Long id;

    public String getFlowNodeName() {
        return flowNodeName;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
