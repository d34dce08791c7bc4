/*
 * Holds an organization id and display name as a plain bean. The fields are public and also
 * reachable through getters and setters. toString renders the whole object as JSON via
 * StringHelper.
 */
package com.taltevo.rest.userauth.business_value;

import com.taltevo.util.StringHelper;

/**
 * The organization an authentication form is filled in for.
 */
public class UserAuthGeneralFormV2BusinessValueOrganizationInfo {

    /**
     * Boxed Long, so an id that was never set stays null rather than zero.
     */
    public Long organizationId;
    public String organizationName;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
