/*
 * Query inputs for listing privileges, made of a role id plus an owner id and owner type. All
 * three are nullable wrappers with plain accessors.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

public class ListPrivilegesByRoleIdCommand {
    public Long ownerId;

    public String ownerType;

    public Long roleId;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the command's string form comes from that helper
     * and not from Object's default.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
