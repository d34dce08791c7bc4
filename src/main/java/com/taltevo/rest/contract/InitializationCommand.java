/*
 * Holds a list of contract ids plus community, namespace and organisation identifiers in a request
 * bean whose public fields are mirrored by plain getters and setters.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class InitializationCommand {

    @NotNull
    public List<Long> contractIds;

    @NotNull
    public Long communityId;

    /**
     * Unlike the other three fields, orgId has no constraint, so null is a valid value.
     */
    public Long orgId;
    
    @NotNull
    public Integer namespaceId;

    public Long getCommunityId() {
        return communityId;
    }

    public List<Long> getContractIds() {
        return contractIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }
    
    public Long getOrgId() {
        return orgId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractIds(List<Long> contractIds) {
        this.contractIds = contractIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
