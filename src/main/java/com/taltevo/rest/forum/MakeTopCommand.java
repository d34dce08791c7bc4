/*
 * Carries a request to pin or unpin a topic in a forum, identified by the forum and topic IDs, and
 * serializes itself as JSON in toString.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>forumId: 论坛ID</li>
 * <li>topFlag: 是否置顶的flag，<b>0</b> - 取消置顶，<b>1</b> - 置顶</li>
 * <li>topicId: 帖子ID</li>
 * </ul>
 */
public class MakeTopCommand {
    public Long forumId;
    /**
     * Per the class doc, 0 clears pinning and 1 pins; nothing here checks that, so any other byte
     * or null is stored as given.
     */
    public Byte topFlag;
    public Long topicId;

    public MakeTopCommand() {

    }

    public Long getForumId() {
        return forumId;
    }

    public Byte getTopFlag() {
        return topFlag;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setTopFlag(Byte topFlag) {
        this.topFlag = topFlag;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
