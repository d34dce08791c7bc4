/*
 * Request body holding just the flow case id whose track is wanted; nothing here checks the id for
 * null, and toString logs it as JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks for the track (lane logs) of one flow case.
 */
public class GetFlowCaseTrackCommand {

    public Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
