/*
 * Holds an organization id plus paging inputs, a Long page anchor and an Integer page size, for a
 * user listing request; toString delegates to StringHelper.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

public class listUsersOfEnterpriseCommand {
    public Long organizationId;
    /**
     * All three fields are boxed and unannotated, so each may be null; nothing here bounds
     * pageSize, so 0 or a negative value passes through unchanged.
     */
    public Long pageAnchor;
    public Integer pageSize;
    
    public listUsersOfEnterpriseCommand() {
        super();
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
