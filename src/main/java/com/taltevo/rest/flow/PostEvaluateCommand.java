/*
 * Request body for rating how a case was handled at one node: the case id, the node id and a list
 * of FlowEvaluateItemStar entries. The list reference is stored as given, with no check for null,
 * empty or duplicate items, and toString renders everything as JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Evaluates the handling of a flow case at a node: one star rating and comment an evaluation item.
 */
public class PostEvaluateCommand {

    public Long flowCaseId;
    public Long flowNodeId;
    public List<FlowEvaluateItemStar> stars;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public List<FlowEvaluateItemStar> getStars() {
        return stars;
    }

    public void setStars(List<FlowEvaluateItemStar> stars) {
        this.stars = stars;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
