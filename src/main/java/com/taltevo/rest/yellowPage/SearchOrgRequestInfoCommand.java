/*
 * Request for an organisation's service records by orgId, with optional paging. Each field is a
 * public wrapper with plain accessors, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 *     <li>orgId：企业id</li>
 *     <li>pageSize：每页条数</li>
 *     <li>pageAnchor：页码</li>
 * </ul>
 */
public class SearchOrgRequestInfoCommand {
    @NotNull
    public Long orgId;

    public Integer pageSize;

    public Long pageAnchor;

    public Long getOrgId() {
        return orgId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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
