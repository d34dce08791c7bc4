/*
 * Request for the moments dashboard, scoped by organization id and app id. Both values are public
 * boxed Longs with accessors.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class DashboardCommand {

    /**
     * The id is boxed, so a request that never sets it carries null rather than zero.
     */
    public Long organizationId;

    public Long appId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
