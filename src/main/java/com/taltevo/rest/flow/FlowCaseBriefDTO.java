/*
 * Carries a brief view of a flow case: ids for namespace, module, owner and organization, the flow
 * main id and version, applicant and processor, progress counters, status, and lists of entities
 * and buttons. The constructor fills the current lane and all four lists with empty objects so
 * callers can add to them at once; every other field starts null. Getters hand back the stored
 * references and setters replace them without copying. toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class FlowCaseBriefDTO {
    /**
     * The public fields and the getters and setters expose the same state, so a write through
     * either one is seen by the other.
     */
    public Long id;
    public Integer namespaceId;
    public String moduleType;
    public Long moduleId;
    public String ownerType;
    public Long ownerId;
    public Long organizationId;
    public String moduleName;
    public String moduleLink;

    /**
     * flowMainId and flowVersion are boxed, so a missing value is null rather than zero.
     */
    public Long flowMainId;
    public Integer flowVersion;

    public Long applyUserId;
    public String applyUserName;
    public Long processUserId;
    public String processUserName;
    public String title;
    public String content;

    /**
     * createTime uses java.sql.Timestamp, which keeps nanoseconds beside the millisecond time.
     */
    public Timestamp createTime;
    public Long stepCount;
    public Long currentNodeId;
    /**
     * Direct use of this field raises a compiler deprecation warning. Its getter and setter are
     * not marked and still read and write it.
     */
    @Deprecated
    public Long currentNodeFormOriginId;
    /**
     * Same as currentNodeFormOriginId: only the field is deprecated, and its accessors are
     * unmarked.
     */
    @Deprecated
    public Long currentNodeFormVersion;
    public Long formValueId;
    public Long referId;
    public String referType;
    public String contactAvatar;

    /**
     * status is a boxed Byte, so it can be null, and no mapping to named states is done here.
     */
    public Byte status;

    public Integer evaluateScore;
    public Long rejectCount;
    public String caseType;
    public String currNodeParams;

    /**
     * Starts as a new FlowLaneLogDTO from the constructor, not null, until setCurrentLane replaces
     * it.
     */
    public FlowLaneLogDTO currentLane;
    
    public Byte allowApplierUpdate;

    /**
     * ItemType records the element class of each list, which the generic type alone does not keep
     * at runtime because of erasure.
     */
    @ItemType(FlowCaseEntity.class)
    public List<FlowCaseEntity> entities;

    @ItemType(FlowButtonDTO.class)
    public List<FlowButtonDTO> buttons;

    /**
     * buttons, moreButtons and allButtons are three independent lists, and nothing here keeps
     * allButtons in step with the other two.
     */
    @ItemType(FlowButtonDTO.class)
    public List<FlowButtonDTO> moreButtons;

    @ItemType(FlowButtonDTO.class)
    public List<FlowButtonDTO> allButtons;
    /**
     * supervisor, customObject and lastStepTime have no initializer and start null.
     */
    public FlowCaseSupervisorDTO supervisor;
    public String customObject;
    public Timestamp lastStepTime;

    /**
     * Without these initializations, adding entities or buttons to a fresh object would throw a
     * NullPointerException; with them, new FlowCaseBriefDTO().getButtons().size() is 0.
     */
    public FlowCaseBriefDTO() {
        currentLane = new FlowLaneLogDTO();
        entities = new ArrayList<>();
        buttons = new ArrayList<>();
        moreButtons = new ArrayList<>();
        allButtons = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object.
     */
    public List<FlowButtonDTO> getAllButtons() {
        return allButtons;
    }

    public Byte getAllowApplierUpdate() {
        return allowApplierUpdate;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public List<FlowButtonDTO> getButtons() {
        return buttons;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public String getContent() {
        return content;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCurrNodeParams() {
        return currNodeParams;
    }

    public FlowLaneLogDTO getCurrentLane() {
        return currentLane;
    }

    public Long getCurrentNodeFormOriginId() {
        return currentNodeFormOriginId;
    }

    public Long getCurrentNodeFormVersion() {
        return currentNodeFormVersion;
    }

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public String getCustomObject() {
        return customObject;
    }

    public List<FlowCaseEntity> getEntities() {
        return entities;
    }

    public Integer getEvaluateScore() {
        return evaluateScore;
    }

    public Long getFlowMainId() {
        return flowMainId;
    }

    public Integer getFlowVersion() {
        return flowVersion;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public Long getId() {
        return id;
    }

    public Timestamp getLastStepTime() {
        return lastStepTime;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleLink() {
        return moduleLink;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public List<FlowButtonDTO> getMoreButtons() {
        return moreButtons;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getProcessUserId() {
        return processUserId;
    }

    public String getProcessUserName() {
        return processUserName;
    }

    public Long getReferId() {
        return referId;
    }

    public String getReferType() {
        return referType;
    }

    public Long getRejectCount() {
        return rejectCount;
    }

    /**
     * Returns the stored Byte as is; null means it was never set.
     */
    public Byte getStatus() {
        return status;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public FlowCaseSupervisorDTO getSupervisor() {
        return supervisor;
    }

    public String getTitle() {
        return title;
    }

    public void setAllButtons(List<FlowButtonDTO> allButtons) {
        this.allButtons = allButtons;
    }

    public void setAllowApplierUpdate(Byte allowApplierUpdate) {
        this.allowApplierUpdate = allowApplierUpdate;
    }

    public void setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    /**
     * Stores the given list reference. Passing null undoes the empty list set by the constructor,
     * and a later getButtons().add(...) would throw.
     */
    public void setButtons(List<FlowButtonDTO> buttons) {
        this.buttons = buttons;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCurrNodeParams(String currNodeParams) {
        this.currNodeParams = currNodeParams;
    }

    /**
     * Passing null here leaves currentLane null, so callers can no longer rely on the
     * constructor's non-null lane.
     */
    public void setCurrentLane(FlowLaneLogDTO currentLane) {
        this.currentLane = currentLane;
    }

    public void setCurrentNodeFormOriginId(Long currentNodeFormOriginId) {
        this.currentNodeFormOriginId = currentNodeFormOriginId;
    }

    public void setCurrentNodeFormVersion(Long currentNodeFormVersion) {
        this.currentNodeFormVersion = currentNodeFormVersion;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    /**
     * Replaces the entities list by reference, so later changes to the caller's list show through
     * this object.
     */
    public void setEntities(List<FlowCaseEntity> entities) {
        this.entities = entities;
    }

    public void setEvaluateScore(Integer evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastStepTime(Timestamp lastStepTime) {
        this.lastStepTime = lastStepTime;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleLink(String moduleLink) {
        this.moduleLink = moduleLink;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * The same reference rule as setButtons applies: the list is shared, not copied, and null is
     * accepted.
     */
    public void setMoreButtons(List<FlowButtonDTO> moreButtons) {
        this.moreButtons = moreButtons;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setProcessUserId(Long processUserId) {
        this.processUserId = processUserId;
    }

    public void setProcessUserName(String processUserName) {
        this.processUserName = processUserName;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    public void setReferType(String referType) {
        this.referType = referType;
    }

    /**
     * rejectCount and stepCount are stored as given, with no range or non-negative check.
     */
    public void setRejectCount(Long rejectCount) {
        this.rejectCount = rejectCount;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public void setSupervisor(FlowCaseSupervisorDTO supervisor) {
        this.supervisor = supervisor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passes this whole object to StringHelper.toJsonString, so the text is whatever that helper
     * produces for it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
