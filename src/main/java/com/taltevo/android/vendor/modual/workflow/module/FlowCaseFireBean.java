/*
 * Gathers what is needed to fire one flow button: the case and its flow, the owner and module, the
 * button with its step type, and the nodes involved. It has plain getters and setters, with
 * toString giving the JSON form from StringHelper. Three choice flags are primitive bytes that
 * read 0 when never set. subjectRequiredFlag and gotoNodeType are boxed and read null, so callers
 * must test the two kinds differently.
 */
package com.taltevo.android.vendor.modual.workflow.module;

import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * What a flow button needs to fire: the case, the button and its step, and whether a processor, a subject or a branch must still be chosen.
 */
public class FlowCaseFireBean implements Serializable {

    /**
     * Because the class is Serializable, every field type, FlowStepType included, must be
     * serializable too. Otherwise writing the bean fails with NotSerializableException.
     */
    public Long flowCaseId;
    public Long flowMainId;
    public Integer flowVersion;
    public Long moduleId;
    public String moduleType;
    public Long stepCount;
    public Long currentNodeId;
    public Long ownerId;
    public String ownerType;
    public Long referId;
    public Long organizationId;
    public Long buttonId;
    public FlowStepType flowStepType;
    /**
     * Primitive flag: 0 both when never set and when set to 0, so these three fields have no
     * separate not-set state.
     */
    public byte needProcessor;
    public byte needSubject;
    public String flowUserType;
    public byte needSelectBranch;
    public Long conditionNodeId;
    /**
     * Boxed, unlike the three flags: null means not set, and unboxing it into a byte without a
     * check throws NullPointerException.
     */
    public Byte subjectRequiredFlag;
    public Byte gotoNodeType;
    public String gotoNodeName;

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

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getReferId() {
        return referId;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public FlowStepType getFlowStepType() {
        return flowStepType;
    }

    public void setFlowStepType(FlowStepType flowStepType) {
        this.flowStepType = flowStepType;
    }

    /**
     * Returns a primitive, so no null check is needed here, unlike getSubjectRequiredFlag and
     * getGotoNodeType.
     */
    public byte getNeedProcessor() {
        return needProcessor;
    }

    public void setNeedProcessor(byte needProcessor) {
        this.needProcessor = needProcessor;
    }

    public byte getNeedSubject() {
        return needSubject;
    }

    public void setNeedSubject(byte needSubject) {
        this.needSubject = needSubject;
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }

    public byte getNeedSelectBranch() {
        return needSelectBranch;
    }

    public void setNeedSelectBranch(byte needSelectBranch) {
        this.needSelectBranch = needSelectBranch;
    }

    public Long getConditionNodeId() {
        return conditionNodeId;
    }

    public void setConditionNodeId(Long conditionNodeId) {
        this.conditionNodeId = conditionNodeId;
    }

    /**
     * May return null. Check it or compare it as a Byte before unboxing.
     */
    public Byte getSubjectRequiredFlag() {
        return subjectRequiredFlag;
    }

    public void setSubjectRequiredFlag(Byte subjectRequiredFlag) {
        this.subjectRequiredFlag = subjectRequiredFlag;
    }

    /**
     * Also boxed and null until set, with the same unboxing risk as subjectRequiredFlag.
     */
    public Byte getGotoNodeType() {
        return gotoNodeType;
    }

    public void setGotoNodeType(Byte gotoNodeType) {
        this.gotoNodeType = gotoNodeType;
    }

    public String getGotoNodeName() {
        return gotoNodeName;
    }

    public void setGotoNodeName(String gotoNodeName) {
        this.gotoNodeName = gotoNodeName;
    }

    @Override
    public String toString() {
        // Returns the JSON text of all fields from StringHelper.toJsonString instead of the
        // default identity string.
        return StringHelper.toJsonString(this);
    }
}
