/*
 * Holds a community id and paging values as nullable wrappers with plain accessors and no
 * validation; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Asks for a page of the enterprises settled in a community.
 */
public class ListEnterpriseDetailCommand {

    public Long communityId;
    public Long pageAnchor;
    /**
     * An Integer, so null is allowed; nothing in this class bounds it, so any default or limit
     * comes from the code that reads it.
     */
    public Integer pageSize;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
