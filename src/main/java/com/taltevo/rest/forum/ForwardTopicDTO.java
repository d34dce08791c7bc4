/*
 * Shape of the embedded JSON for a forwarded topic: forum and topic ids, subject and content URL.
 * Only getters exist, so values arrive by direct write to the public fields.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Embedded JSON of a forwarded topic: where it is and what it shows.
 */
public class ForwardTopicDTO {

    public Long forumId;
    public Long topicId;
    public String subject;
    public String contentUrl;

    public Long getForumId() {
        return forumId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public String getSubject() {
        return subject;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
