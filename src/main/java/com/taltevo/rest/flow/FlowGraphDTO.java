/*
 * Carries a whole flow graph for one flowId as four lists: lanes, nodes, links and conditions.
 * Plain accessors read and replace each list reference, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowGraphDTO {
	
	public Long flowId;
    @ItemType(FlowLaneDTO.class)
    public List<FlowLaneDTO> lanes;
    @ItemType(FlowNodeDTO.class)
    public List<FlowNodeDTO> nodes;

    @ItemType(FlowLinkDTO.class)
    public List<FlowLinkDTO> links;

    @ItemType(FlowConditionDTO.class)
    public List<FlowConditionDTO> conditions;

    public FlowGraphDTO() {
    }
    public List<FlowConditionDTO> getConditions() {
        return conditions;
    }
    public Long getFlowId() {
        return flowId;
    }
    public List<FlowLaneDTO> getLanes() {
        return lanes;
    }
    public List<FlowLinkDTO> getLinks() {
        return links;
    }
    public List<FlowNodeDTO> getNodes() {
        return nodes;
    }
    /**
     * Setters store the caller's list itself rather than a copy, so later changes to that list
     * show through this object.
     */
    public void setConditions(List<FlowConditionDTO> conditions) {
        this.conditions = conditions;
    }
    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }
    public void setLanes(List<FlowLaneDTO> lanes) {
        this.lanes = lanes;
    }
    public void setLinks(List<FlowLinkDTO> links) {
        this.links = links;
    }
    public void setNodes(List<FlowNodeDTO> nodes) {
        this.nodes = nodes;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
