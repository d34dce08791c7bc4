/*
 * Request body locating a case and its current node within one flow and module, so that the nodes
 * before that node can be listed. Every field is a nullable wrapper with plain accessors, so any
 * value the client omits arrives as null, and this class applies no default or check. toString
 * renders the whole command as JSON through StringHelper for logging.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks for the nodes a case has passed before its current node (where a reject may send it).
 */
public class ListAheadFlowNodesCommand {

    public Long flowCaseId;
    public Long flowMainId;
    public Integer flowVersion;
    public Long currentNodeId;
    public Long moduleId;
    /**
     * moduleType is a free string set apart from the numeric moduleId, and nothing here limits its
     * values or ties it to that id.
     */
    public String moduleType;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFlowMainId() {
        return flowMainId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public Integer getFlowVersion() {
        return flowVersion;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion;
    }

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
