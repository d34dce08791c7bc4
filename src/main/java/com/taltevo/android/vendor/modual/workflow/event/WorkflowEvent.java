/*
 * Wraps one FlowButtonDTO as an event object in a public field, which may be null if constructed
 * so.
 */
package com.taltevo.android.vendor.modual.workflow.event;

import com.taltevo.rest.flow.FlowButtonDTO;

/**
 * A flow button clicked on another screen, to be run by the open case detail without asking again.
 */
public class WorkflowEvent {

    public FlowButtonDTO mFlowButtonDTO;

    public WorkflowEvent(FlowButtonDTO flowButtonDTO) {
        mFlowButtonDTO = flowButtonDTO;
    }
}
