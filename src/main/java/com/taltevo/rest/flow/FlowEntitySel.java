/*
 * Pairs an entity id with a flow entity type string in a mutable bean with public fields,
 * accessors and JSON output from toString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowEntitySel {
    public Long entityId;
    public String flowEntityType;

    public Long getEntityId() {
        return entityId;
    }

    public String getFlowEntityType() {
        return flowEntityType;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setFlowEntityType(String flowEntityType) {
        this.flowEntityType = flowEntityType;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so printed output is JSON rather than the
        // default class-and-hash form.
        return StringHelper.toJsonString(this);
    }

    /**
     * Leaves both fields null until they are set.
     */
    public FlowEntitySel() {
    }

    public FlowEntitySel(Long entityId, String flowEntityType) {
        this.entityId = entityId;
        this.flowEntityType = flowEntityType;
    }

}
