/*
 * Request body naming a forum id and a topic id for a single topic. It has setters only, so
 * consumers read the public fields, and toString logs them.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the get topic call.
 */
public class GetTopicCommand {

    public Long forumId;
    public Long topicId;

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
