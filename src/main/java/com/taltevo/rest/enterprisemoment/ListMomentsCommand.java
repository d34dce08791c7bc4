/*
 * Request that lists moments for an organization and app. It can be narrowed by tag id and paged
 * by size and anchor, and it has setters only.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class ListMomentsCommand {
    public Long organizationId;

    public Long appId;

    /**
     * The tag id is a boxed Long, so it can be left null. What null means is decided outside this
     * class.
     */
    public Long tagId;

    /**
     * The page size and anchor are not validated here, so any Integer or Long is accepted as
     * given.
     */
    public Integer pageSize;

    public Long pageAnchor;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
