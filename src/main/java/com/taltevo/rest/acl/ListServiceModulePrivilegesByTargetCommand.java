/*
 * Query inputs for listing service module privileges held by one target, which is identified by a
 * type string and an id and scoped to an owner and a module id.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

public class ListServiceModulePrivilegesByTargetCommand {
    /**
     * targetType and targetId together identify the target, in the same type-plus-id shape as
     * ownerType and ownerId below.
     */
    public String targetType;
    public Long targetId;
    public Long ownerId;

    public String ownerType;

    public Long moduleId;

    public Long getModuleId() {
        return moduleId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Delegates to StringHelper.toJsonString instead of Object's default string form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
