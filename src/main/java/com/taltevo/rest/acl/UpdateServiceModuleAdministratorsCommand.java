/*
 * Holds a request to update service-module administrators: the owner, the organization, a list of
 * module ids, a flag byte and an optional target. Bean Validation requires owner type and id,
 * organization id and the module id list to be non-null; allFlag and the target pair carry no
 * constraint.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateServiceModuleAdministratorsCommand {

    @NotNull
    public String ownerType;
    
    @NotNull
    public Long ownerId;
    
    @NotNull
    @ItemType(value = Long.class)
    public List<Long> moduleIds;

    public Byte allFlag;
    
    @NotNull
    public Long organizationId;
    
    /**
     * targetId and targetType are set independently; nothing here requires both or neither.
     */
    public Long targetId;
    public String targetType;
    
    public UpdateServiceModuleAdministratorsCommand() {
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public List<Long> getModuleIds() {
        return moduleIds;
    }

    public Byte getAllFlag() {
        return allFlag;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setModuleIds(List<Long> moduleIds) {
        this.moduleIds = moduleIds;
    }

    public void setAllFlag(Byte allFlag) {
        this.allFlag = allFlag;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
    
}
