/*
 * Carries the input for adding an organization as a mutable bean whose public fields can also be
 * reached through getters and setters. Contactor, mobile and orgName are marked @NotNull, so bean
 * validation rejects a request that lacks any of them. The other fields stay optional. toString
 * renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class AddNewOrganizationInZuolinCommand {
    /**
     * The community, namespace and organization type carry no constraint and may arrive as null,
     * so callers must handle their absence.
     */
    public Long communityId;

    @NotNull
    public String contactor;

    @NotNull
    public String mobile;

    public Integer namespaceId;

    @NotNull
    public String orgName;

    public String organizationType;

    public Long getCommunityId() {
        return communityId;
    }

    public String getContactor() {
        return contactor;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    @Override
    public String toString(){
        // Serializes every field, including the mobile number, whenever the command is logged or
        // concatenated into a string.
        return StringHelper.toJsonString(this);
    }
}
