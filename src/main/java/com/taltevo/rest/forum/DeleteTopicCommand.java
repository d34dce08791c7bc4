/*
 * Request body identifying a topic by forum id and topic id. Both are nullable wrappers with
 * accessors, and toString renders the pair as JSON for logs.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class DeleteTopicCommand {

    public Long forumId;

    public Long topicId;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
