/*
 * Carries an owner id plus anchor-based paging inputs for listing attachments; toString renders it
 * as JSON via StringHelper.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>ownerId</li>
 *     <li>pageAnchor</li>
 *     <li>pageSize</li>
 * </ul>
 */
public class ListAttachmentsCommand {
    /**
     * No field here carries a validation constraint, so any of them may arrive null; the boxed
     * types keep a missing value distinct from 0.
     */
    public Long ownerId;
    public Long pageAnchor;
    public Integer pageSize;

    public ListAttachmentsCommand() {
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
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
