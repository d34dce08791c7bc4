/*
 * A read-only holder. The tag string and the boxed forumEntryId have getters only, and both read
 * null when absent.
 */
package com.taltevo.rest.common;

/**
 * Action payload for a post list: the tag and the forum entry it lists.
 */
public class PostListActionData {

    public String tag;

    public Long forumEntryId;

    public String getTag() {
        return tag;
    }

    public Long getForumEntryId() {
        return forumEntryId;
    }
}
