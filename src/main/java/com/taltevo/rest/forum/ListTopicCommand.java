/*
 * Filter and paging parameters for listing topics: the anchor, forum, visibility scope, community,
 * category exclusions, content category, tag and two Byte flags. Setters exist without getters, so
 * consumers read the public fields. Each field is a nullable wrapper, so any filter the client
 * omits stays null. excludeCategories is stored by reference with no check for null, empty or
 * repeated ids.
 */
package com.taltevo.rest.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Parameters of the list topic call.
 */
public class ListTopicCommand {

    public Long pageAnchor;
    public Long forumId;
    public Byte visibilityScope;
    public Long communityId;
    public Byte needTemporary;
    @ItemType(Long.class)
    public List<Long> excludeCategories;
    public Byte mobileClientFlag;
    public Long contentCategory;
    public String tag;

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNeedTemporary(Byte needTemporary) {
        this.needTemporary = needTemporary;
    }

    public void setExcludeCategories(List<Long> excludeCategories) {
        this.excludeCategories = excludeCategories;
    }

    public void setMobileClientFlag(Byte mobileClientFlag) {
        this.mobileClientFlag = mobileClientFlag;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
