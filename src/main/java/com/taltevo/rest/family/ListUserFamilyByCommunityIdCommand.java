/*
 * Holds only a communityId, a boxed Long that stays null until set. The command itself carries no
 * user id.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Lists the signed-in user's families in one community.
 */
public class ListUserFamilyByCommunityIdCommand {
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
