/*
 * Request holder for fetching a launch ad. It carries app, current organisation and namespace ids
 * as public fields that are also reachable through getters and setters, and toString renders the
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.launchad;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetLaunchAdCommand {
    public Long appId;
    public Long currentOrgId;

    @NotNull
    public Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentOrgId() {
        return currentOrgId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentOrgId(Long currentOrgId) {
        this.currentOrgId = currentOrgId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {

        return StringHelper.toJsonString(this);
    }



}
