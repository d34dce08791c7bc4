/*
 * Command with one boxed eventLogId. WorkflowNodeFormViewerActivity fills it from its intent, with
 * 0 when no id was given. toString gives its JSON.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import com.taltevo.util.StringHelper;

/**
 * Asks for the form filled in at one flow event.
 */
public class GetFlowEventLogFormCommand {

    public Long eventLogId;

    public Long getEventLogId() {
        return eventLogId;
    }

    public void setEventLogId(Long eventLogId) {
        this.eventLogId = eventLogId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
