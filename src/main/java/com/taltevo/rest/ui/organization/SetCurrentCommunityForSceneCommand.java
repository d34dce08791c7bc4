/*
 * Holds one community id as a public boxed Long with accessors, printed through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.util.StringHelper;

/**
 * Makes a community the current one and asks for its scenes.
 */
public class SetCurrentCommunityForSceneCommand {

    /**
     * Null when unset; nothing here checks that the id exists.
     */
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
