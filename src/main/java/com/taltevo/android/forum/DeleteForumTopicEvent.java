/*
 * Carries the forum and topic ids of a deleted topic; PostHandler sends 0 for any id the delete
 * command lacked.
 */
package com.taltevo.android.forum;

/**
 * Posted on the EventBus once a topic has been deleted, so lists showing it can drop it.
 */
public class DeleteForumTopicEvent {

    public final long forumId;
    public final long topicId;

    public DeleteForumTopicEvent(long forumId, long topicId) {
        this.forumId = forumId;
        this.topicId = topicId;
    }

    public long getForumId() {
        return forumId;
    }

    public long getTopicId() {
        return topicId;
    }
}
