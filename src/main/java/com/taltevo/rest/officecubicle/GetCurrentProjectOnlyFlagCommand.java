/*
 * Request parameters pairing a required namespaceId with an optional orgId.
 */
package com.taltevo.rest.officecubicle;

import javax.validation.constraints.NotNull;

public class GetCurrentProjectOnlyFlagCommand {
    /**
     * Bean validation rejects the command when namespaceId is null; orgId has no constraint and
     * may be absent.
     */
    @NotNull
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
