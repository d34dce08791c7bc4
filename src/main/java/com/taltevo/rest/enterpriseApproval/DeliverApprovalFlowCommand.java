/*
 * Request body for handing one flow case over to people given as two separate id lists, inner and
 * outer. Each list is annotated with its Long element type, and toString emits JSON through
 * StringHelper.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>
 *     审批内外部转交
 * </p>
 */
public class DeliverApprovalFlowCommand {
    /**
     * A single case, unlike DeliverApprovalFlowsCommand, which takes a list of cases and only
     * inner ids.
     */
    public Long flowCaseId;
    @ItemType(Long.class)
    public List<Long> innerIds;
    @ItemType(Long.class)
    public List<Long> outerIds;

    public DeliverApprovalFlowCommand() {

    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public List<Long> getInnerIds() {
        return innerIds;
    }

    public List<Long> getOuterIds() {
        return outerIds;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setInnerIds(List<Long> innerIds) {
        this.innerIds = innerIds;
    }

    public void setOuterIds(List<Long> outerIds) {
        // Stores the list reference as passed; the other setters do the same.
        this.outerIds = outerIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
