/*
 * Carries the parameters of a forum-topic action: a forum id, a community id and a visibility
 * scope byte, as public fields with accessors. It is Serializable, and toString defers to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class TopicByForumActionData implements Serializable {
    public static final long serialVersionUID = -742724365939053762L;

    public Long forumId;

    public Long communityId;

    /**
     * A Byte code that is not checked here; null means it was never set.
     */
    public Byte visibilityScope;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getForumId() {
        return forumId;
    }

    public Byte getVisibilityScope() {
        return visibilityScope;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    }
