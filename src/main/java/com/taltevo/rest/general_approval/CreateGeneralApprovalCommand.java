/*
 * Carries the input for creating a general approval as a plain bean: each value sits in a public
 * field that its getter and setter read and write directly, with no checks or defaults. Ids and
 * flags use wrapper types, so anything the caller leaves out stays null rather than zero. The
 * scopes list holds GeneralApprovalScopeMapDTO entries, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateGeneralApprovalCommand {

    public String ownerType;

    public Long ownerId;

    public String approvalName;

    public Long projectId;

    public String projectType;

    public Long organizationId;

    public String approvalRemark;//审批描述

    public Byte modifyFlag;//修改标识

    public Byte deleteFlag;//删除标识

    public String iconUri;//图标

    public String approvalAttribute;

    public String moduleType;

    public Long moduleId;

    @ItemType(GeneralApprovalScopeMapDTO.class)
    public List<GeneralApprovalScopeMapDTO> scopes;

    /**
     * GeneralApprovalSupportType.fromCode takes a Byte like this one and returns null for null or
     * for any value other than 0, 1 or 2.
     */
    public Byte supportType;

    public String getApprovalAttribute() {
        return approvalAttribute;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public String getIconUri() {
        return iconUri;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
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

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * command.
     */
    public List<GeneralApprovalScopeMapDTO> getScopes() {
        return scopes;
    }

    public void setApprovalAttribute(String approvalAttribute) {
        this.approvalAttribute = approvalAttribute;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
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

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    /**
     * Keeps the caller's list reference as it is, and a null argument leaves scopes null.
     */
    public void setScopes(List<GeneralApprovalScopeMapDTO> scopes) {
        this.scopes = scopes;
    }

    public Byte getSupportType() {
        return supportType;
    }

    public void setSupportType(Byte supportType) {
        this.supportType = supportType;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
