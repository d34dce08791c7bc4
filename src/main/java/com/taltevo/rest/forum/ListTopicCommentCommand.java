/*
 * Carries the parameters of a request for a topic's comment list: the forum and topic IDs, plus a
 * paging anchor and a page size. Each field is a nullable wrapper type, so a value that was never
 * set stays null rather than zero. toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * 获取topic评论列表的参数
 * <ul>
 * <li>forumId: 论坛ID</li>
 * <li>topicId: topic ID</li>
 * <li>pageAnchor: 锚</li>
 * <li>pageSize: 页面大小</li>
 * </ul>
 */
public class ListTopicCommentCommand {
    public Long forumId;

    public Long topicId;

    public Long pageAnchor;

    public Integer pageSize;

    public ListTopicCommentCommand() {

    }

    public Long getForumId() {
        return this.forumId;
    }

    public Long getPageAnchor() {
        return this.pageAnchor;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public Long getTopicId() {
        return this.topicId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
