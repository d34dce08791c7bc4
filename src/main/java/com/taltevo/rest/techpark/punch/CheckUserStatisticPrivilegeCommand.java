/*
 * Carries an organization id and an app id, both nullable Long values in private fields with plain
 * accessors; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks which punch statistics the user may see.
 */
public class CheckUserStatisticPrivilegeCommand {
    private Long orgId;
    private Long appId;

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
