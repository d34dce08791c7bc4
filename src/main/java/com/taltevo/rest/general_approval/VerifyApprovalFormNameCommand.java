/*
 * Carries the values needed to check an approval form name: the candidate name plus the project,
 * owner and module identifiers that go with it. Members are public and mirrored by getters and
 * setters, and toString returns the JSON form via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * 校验审批表单名称是否重复
 */
public class VerifyApprovalFormNameCommand {

    /**
     * Each identifier pairs a Long id with a String type, here the project and below the owner and
     * module; the ids are boxed, so unset ones are null.
     */
    public Long projectId;
    public String projectType;
    public String formName;
    public Long ownerId;
    public String ownerType;
    public Long moduleId;
    public String moduleType;

    /**
     * Explicit no-argument constructor for creating the command empty before filling it.
     */
    public VerifyApprovalFormNameCommand() {
    }

    public String getFormName() {
        return formName;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
