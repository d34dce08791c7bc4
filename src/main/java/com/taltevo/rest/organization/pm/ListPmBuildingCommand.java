/*
 * Asks for buildings by namespaceId and orgId. Neither field is annotated @NotNull, so both may
 * arrive null.
 */
package com.taltevo.rest.organization.pm;

public class ListPmBuildingCommand {
    public Integer namespaceId;
    public Long orgId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
