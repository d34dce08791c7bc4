/*
 * Scopes a launch pad request to a community, a family and an organization, each by a nullable
 * Long id; ListAllAppsCommand and ListBannersCommand both embed it.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class AppContext {
    /**
     * No field is required here; any combination of the three may be null.
     */
    public Long communityId;

    public Long familyId;

    public Long organizationId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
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
