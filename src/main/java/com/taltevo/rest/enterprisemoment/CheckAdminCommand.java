/*
 * Request that asks whether the caller is an admin, scoped by app id and organization id. It has
 * setters only.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class CheckAdminCommand {
    public Long appId;

    public Long organizationId;

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * This is the only way to read the values back besides the public fields, because there are no
     * getters.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
