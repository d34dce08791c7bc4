/*
 * Request with one organization id; unlike sibling commands the field is private, so it is
 * reachable only through the getter and setter.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class GetContactTopDepartmentCommand {

    private Long organizationId;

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
