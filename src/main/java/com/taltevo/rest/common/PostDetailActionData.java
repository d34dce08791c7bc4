/*
 * A read-only holder. forumId and topicId are boxed Longs with getters only, and they read null
 * when unset.
 */
package com.taltevo.rest.common;

/**
 * Action payload for a forum post: its forum and topic ids.
 */
public class PostDetailActionData {

    public Long forumId;

    public Long topicId;

    public Long getForumId() {
        return forumId;
    }

    public Long getTopicId() {
        return topicId;
    }
}
