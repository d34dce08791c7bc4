/*
 * The event carries only the flow case id, set at construction and readable by field or getter.
 */
package com.taltevo.android.oa.approval.event;

/**
 * Tells open flow case pages that the supervisors of a flow case changed.
 */
public class UpdateSupervisorEvent {
    public long flowCaseId;

    public UpdateSupervisorEvent(long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public long getFlowCaseId() {
        return flowCaseId;
    }
}
