/*
 * Request body of two ids, forum and topic. With setters only, readers use the public fields, and
 * toString renders both as JSON.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the like and cancel like topic calls.
 */
public class LikeTopicCommand {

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
