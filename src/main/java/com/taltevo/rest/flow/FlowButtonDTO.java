/*
 * Describes a flow button: which step it takes, where it sends the case, which inputs it needs
 * before firing, and the processes it can jump to. Only buttonName and id have setters; the other
 * public fields are assigned directly, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Flow button as carried in REST payloads.
 */
public class FlowButtonDTO {

    public String buttonName;
    public Long id;
    /**
     * flowStepType holds a string code that FlowStepType.fromCode maps back to a constant,
     * ignoring case, and gives null when the code is unknown.
     */
    public String flowStepType;
    /**
     * gotoNodeType is read through FlowNodeRejectType.fromCode, where 1, 2 and 3 are the known
     * codes and any other value gives null; like the other Byte fields it is boxed and can be
     * null.
     */
    public Byte gotoNodeType;
    public Byte needProcessor;
    public Byte needSubject;
    public Byte needSelectBranch;
    public Long conditionNodeId;
    public Byte subjectRequiredFlag;
    public String gotoNodeName;
    public String param;
    public Byte formRouteType;
    @ItemType(FlowCaseGoToProcessDTO.class)
    public List<FlowCaseGoToProcessDTO> goToProcessFlowCase;

    public String getButtonName() {
        return buttonName;
    }

    public Long getId() {
        return id;
    }

    public String getFlowStepType() {
        return flowStepType;
    }

    public Byte getGotoNodeType() {
        return gotoNodeType;
    }

    public Byte getNeedProcessor() {
        return needProcessor;
    }

    public Byte getNeedSubject() {
        return needSubject;
    }

    public Byte getNeedSelectBranch() {
        return needSelectBranch;
    }

    public Long getConditionNodeId() {
        return conditionNodeId;
    }

    public Byte getSubjectRequiredFlag() {
        return subjectRequiredFlag;
    }

    public String getGotoNodeName() {
        return gotoNodeName;
    }

    public String getParam() {
        return param;
    }

    public Byte getFormRouteType() {
        return formRouteType;
    }

    public List<FlowCaseGoToProcessDTO> getGoToProcessFlowCase() {
        return goToProcessFlowCase;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
