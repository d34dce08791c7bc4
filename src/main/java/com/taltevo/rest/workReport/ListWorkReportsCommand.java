/*
 * Carries the owner type, owner id and module id as public fields with getters and setters. The
 * ids are boxed Longs, so any omitted value is null rather than zero. toString renders the command
 * as JSON via StringHelper.
 */
package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * Request for the active work report types of an owner in a module.
 */
public class ListWorkReportsCommand {

    public String ownerType;

    public Long ownerId;

    public Long moduleId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
