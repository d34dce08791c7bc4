/*
 * Carries the id of the flow case that should be refreshed.
 */
package com.taltevo.android.oa.approval.event;

public class RefreshFlowCaseEvent {
    public long flowCaseId;

    public RefreshFlowCaseEvent(long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
