/*
 * Request for listing lease issuers, filtered by namespace, community, category and a free-text
 * keyword, with anchor paging. All fields are boxed or String, so each may be null; toString
 * renders the object through StringHelper.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class ListLeaseIssuersCommand {
    public Integer namespaceId;

    public Long communityId;

    public Long categoryId;

    /**
     * No trimming or empty check happens here, so an empty string and null reach the reader as
     * distinct values.
     */
    public String keyword;

    /**
     * Null when the caller sends no anchor.
     */
    public Long pageAnchor;

    /**
     * Boxed; a missing size is null and no default is set in this class.
     */
    public Integer pageSize;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
