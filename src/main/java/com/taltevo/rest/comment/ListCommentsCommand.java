/*
 * Request body for fetching one page of comments under a single owner token.
 */
package com.taltevo.rest.comment;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the list comments call.
 */
public class ListCommentsCommand {

    /**
     * Has the same Long type as ListCommentsResponse.nextPageAnchor, the value it is paired with
     * for paging.
     */
    public Long pageAnchor;
    public String ownerToken;
    /**
     * A boxed Integer, so it stays null when it is never set.
     */
    public Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
