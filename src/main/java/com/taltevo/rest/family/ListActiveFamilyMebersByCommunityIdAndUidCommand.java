/*
 * Pairs a communityId with a uid as the two values of one request. Both are boxed Longs, so either
 * stays null unless set. toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Lists the families the user is an active member of in a community.
 */
public class ListActiveFamilyMebersByCommunityIdAndUidCommand {
    public Long communityId;
    public Long uid;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
