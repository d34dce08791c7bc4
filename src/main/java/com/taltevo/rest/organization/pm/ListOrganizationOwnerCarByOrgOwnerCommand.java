/*
 * Request to list the cars of one organization owner. Its only two fields, orgOwnerId and
 * organizationId, are both @NotNull, and it has no paging values.
 */
package com.taltevo.rest.organization.pm;

import javax.validation.constraints.NotNull;

public class ListOrganizationOwnerCarByOrgOwnerCommand {
    @NotNull
    public Long orgOwnerId;
    
    @NotNull
    public Long organizationId;

    public ListOrganizationOwnerCarByOrgOwnerCommand() {
        super();
    }
    
    public Long getOrgOwnerId() {
        return orgOwnerId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrgOwnerId(Long orgOwnerId) {
        this.orgOwnerId = orgOwnerId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
