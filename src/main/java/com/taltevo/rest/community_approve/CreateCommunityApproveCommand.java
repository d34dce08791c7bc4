/*
 * Carries the fields for creating an approval setting: a name, a form origin, module,
 * organization, owner and project identifiers, and a starting status byte. Every field is public
 * and also has a plain getter and setter. The class does no validation, so nulls and status bytes
 * outside the known codes pass through unchanged.
 */
package com.taltevo.rest.community_approve;

public class CreateCommunityApproveCommand {
    //审批设置名称
    public String approveName;
    //审批form_origin_id
    public Long formOriginId;
    //审批的模块id
    public Long moduleId;
    //审批的模块类型
    public String moduleType;
    //公司俱乐部id
    public Long organizationId;
    //审批所属ownerId
    public Long ownerId;
    //审批所属ownerType
    public String ownerType;
    //项目id
    public Long projectId;
    //项目类型
    public String projectType;
    /**
     * 审批状态，0：删除，1：无效，2：有效
     * @see {@link com.taltevo.rest.community_approve.CommunityApproveStatus}
     *
     */
    public Byte status;

    public String getApproveName() {
        return approveName;
    }

    public Long getFormOriginId() {
        return formOriginId;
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
     * status is a nullable Byte. To map it with CommunityApproveStatus.fromCode it must be
     * non-null, because unboxing null throws NullPointerException. A code such as 5 maps to null.
     */
    public Byte getStatus() {
        return status;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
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
     * Accepts any Byte, including null or codes other than 0, 1 and 2.
     */
    public void setStatus(Byte status) {
        this.status = status;
    }
}
