/*
 * Carries the parameters for listing a user's topics within one community: a community ID, plus a
 * paging anchor and a page size. Each field is a nullable wrapper, so an omitted value remains
 * null. toString emits the object as JSON through StringHelper.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * 获取用户帖子列表的参数
 * <ul>
 * <li>communityId: 小区ID</li>
 * <li>pageAnchor: 锚</li>
 * <li>pageSize: 页面大小</li>
 * </ul>
 */
public class ListUserRelatedTopicCommand {
    public Long communityId;

    public Long pageAnchor;

    public Integer pageSize;

    public ListUserRelatedTopicCommand() {
    }

    public Long getCommunityId() {
        return this.communityId;
    }

    public Long getPageAnchor() {
        return this.pageAnchor;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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
