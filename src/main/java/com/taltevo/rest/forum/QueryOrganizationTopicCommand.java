/*
 * Request bean for a paged query of an organization's topics. Every filter is a nullable Long with
 * a matching getter and setter, and no value is checked or defaulted, so unset filters travel as
 * null. toString renders the whole bean as JSON through StringHelper.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Asks for a page of the topics of an organization in a content category, in a community and forum.
 */
public class QueryOrganizationTopicCommand {

    public Long contentCategory;
    public Long organizationId;
    public Long communityId;
    public Long forumId;
    /**
     * Page anchor kept exactly as given, null included; nothing here validates it or ties it to a
     * page size.
     */
    public Long pageAnchor;

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
