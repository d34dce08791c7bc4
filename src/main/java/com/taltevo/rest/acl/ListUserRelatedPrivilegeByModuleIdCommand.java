/*
 * Request command holding a module id and an organization id as public boxed Long fields with
 * matching accessors; both stay null until set, and toString renders the pair through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Asks for the privilege ids the current user holds in a module of an organization.
 */
public class ListUserRelatedPrivilegeByModuleIdCommand {

    public Long moduleId;
    public Long organizationId;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
