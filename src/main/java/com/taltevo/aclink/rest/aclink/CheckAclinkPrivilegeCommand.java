/*
 * Write-only command: callers set the owner, app, organization and privilege, and toString turns
 * them into JSON, because there are no getters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Asks whether the user holds one access-control privilege for an owner.
 */
public class CheckAclinkPrivilegeCommand {
    private Long ownerId;
    /**
     * A byte code such as the one AclinkValueOwnerType.getCode() gives: 0 for community, 1 for
     * enterprise.
     */
    private Byte ownerType;
    private Long appId;
    private Long organizationId;
    /**
     * A privilege code string, such as CommunityMonitorPrivilegeType.MONITOR.getCode(), which is
     * "monitor".
     */
    private String privilegeType;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
