/*
 * Describes a post as a banner's target using a forum entry id, forum id, post id, name and
 * subject. It holds the same fields as the activity target apart from the activity and category
 * ids. All fields are nullable and unchecked.
 */
package com.taltevo.rest.banner.targetdata;

import com.taltevo.util.StringHelper;

public class BannerPostTargetData {

    public Long forumEntryId;

    public Long forumId;

    public String name;

    public Long postId;

    public String subject;

    public BannerPostTargetData() {
    }

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public Long getForumId() {
        return forumId;
    }

    public String getName() {
        return name;
    }

    public Long getPostId() {
        return postId;
    }

    public String getSubject() {
        return subject;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Delegates to StringHelper.toJsonString, like the other data classes in this document.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
