/*
 * Request for one page of regions under a parent id, paged by anchor and size. Every field is a
 * boxed type, so each one can be left null instead of defaulting to zero. toString hands the whole
 * object to StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class ListRegionsCommand {
    public Long parentId;
    public Long nextPageAnchor;
    public Integer pageSize;

    public ListRegionsCommand() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
