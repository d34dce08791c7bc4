/*
 * Write-only paging command for ListUserAuthRequest. pageAnchor is boxed, so it can be null, and
 * toString renders it as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Asks for one page of the user's keys, after the given anchor (null: the first page).
 */
public class ListUserAuthCommand {
    private Long pageAnchor;

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
