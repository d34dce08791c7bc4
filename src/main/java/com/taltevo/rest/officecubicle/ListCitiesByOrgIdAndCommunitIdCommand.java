/*
 * Request parameters made of appId, communityId and namespaceId, all public, unvalidated and
 * possibly null, each with a matching getter and setter.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class ListCitiesByOrgIdAndCommunitIdCommand {
    public Long appId;

    public Long communityId;

    public Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        // Serializes the three fields to JSON through StringHelper for logging.
        return StringHelper.toJsonString(this);
    }
}
