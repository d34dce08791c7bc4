/*
 * Write-only request bean: setters fill the filter and paging fields and toString serializes them
 * through StringHelper. There are no getters, so values can be read back only through the public
 * fields.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the query topics by category call: one page of a forum's topics of a content or action category.
 */
public class QueryTopicByCategoryCommand {

    public Long forumId;
    public Long communityId;
    public Long contentCategory;
    public Long actionCategory;
    /**
     * Free string; nothing here checks it against the PostEntityTag codes.
     */
    public String entityTag;
    public Long pageAnchor;
    /**
     * Integer page size with no bounds enforced here; null leaves it unset.
     */
    public Integer pageSize;
    /**
     * Byte sent as given; TopicPublishStatus.PUBLISHED carries code 1, but nothing here requires
     * that value.
     */
    public Byte publishStatus;

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public void setActionCategory(Long actionCategory) {
        this.actionCategory = actionCategory;
    }

    public void setEntityTag(String entityTag) {
        this.entityTag = entityTag;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPublishStatus(Byte publishStatus) {
        this.publishStatus = publishStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
