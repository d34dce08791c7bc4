/*
 * Query fields for listing approval settings by module id and type and by owner id and type. All
 * four are nullable public fields with plain accessors.
 */
package com.taltevo.rest.community_approve;

public class ListCommunityApproveCommand {

    //审批的模块id
    public Long moduleId;
    //审批的模块类型
    public String moduleType;

    /**
     * The owner fields are boxed in the same way as the module fields, so any of the four can be
     * left null.
     */
    public Long ownerId;
    public String ownerType;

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
}
