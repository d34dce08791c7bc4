/*
 * Query parameters for fetching one service module: a module id plus an owner id and owner type.
 * No field is validated, so each may arrive null; toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class GetServiceModuleCommand {

    public Long moduleId;
    public Long ownerId;
    public String ownerType;
    
    
    public Long getModuleId() {
        return moduleId;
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
