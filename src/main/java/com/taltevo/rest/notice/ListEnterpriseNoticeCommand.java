/*
 * Paged list request scoped to an organization; pageOffset and pageSize are nullable Integers with
 * no defaults, so a caller that leaves them unset sends null, not zero.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class ListEnterpriseNoticeCommand {
    public Long organizationId;

    public Integer pageOffset;

    public Integer pageSize;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
