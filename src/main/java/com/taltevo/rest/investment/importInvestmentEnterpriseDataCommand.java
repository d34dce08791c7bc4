/*
 * Groups the scope identifiers for an enterprise data import: namespace, owner type and id,
 * organization and community. Every field is a nullable wrapper with no defaults or validation, so
 * readers must handle null themselves.
 */
package com.taltevo.rest.investment;

import com.taltevo.util.StringHelper;

public class importInvestmentEnterpriseDataCommand {
    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public Long orgId;

    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString(){
        // Delegates to StringHelper so log output lists each field by name instead of the
        // class-and-hash form Object.toString gives.
        return StringHelper.toJsonString(this);
    }
}
