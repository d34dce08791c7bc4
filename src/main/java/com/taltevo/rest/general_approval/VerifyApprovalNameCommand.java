/*
 * Carries the values for checking an approval name: the name, the approval's own id, and the owner
 * and module, each as a pair of id and type. Members are public and mirrored by getters and
 * setters, and toString renders JSON via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class VerifyApprovalNameCommand {

    /**
     * approvalId is a boxed Long and may be null when no approval id is supplied.
     */
    public Long approvalId;
    public String approvalName;
    public Long ownerId;
    public String ownerType;
    public Long moduleId;
    public String moduleType;

    /**
     * Explicit no-argument constructor, so the command can be created empty and filled later.
     */
    public VerifyApprovalNameCommand() {
    }

    public Long getApprovalId() {
        return approvalId;
    }

    public String getApprovalName() {
        return approvalName;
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

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
