/*
 * Inputs for listing a service module's functions, with moduleId required through @NotNull and
 * organization, community and namespace ids as further scope. It has no toString override, unlike
 * its sibling commands, so it prints in Object's default form.
 */
package com.taltevo.rest.acl;

import javax.validation.constraints.NotNull;

public class ListServiceModulefunctionsCommand {

    @NotNull
    public Long moduleId;
    public Long organizationId;
    public Long communityId;
    public Integer namespaceId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
