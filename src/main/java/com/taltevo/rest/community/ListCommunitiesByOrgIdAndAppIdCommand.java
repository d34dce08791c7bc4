/*
 * Mutable request bean pairing an organization id with an app id. Both are boxed Longs, so one
 * that is unset stays null, and toString renders both through StringHelper.
 * ListCommunitiesByOrgIdAndAppIdResponse is the matching payload.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Asks for the communities (projects) an app of an organization covers.
 */
public class ListCommunitiesByOrgIdAndAppIdCommand {

    public Long orgId;
    public Long appId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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
