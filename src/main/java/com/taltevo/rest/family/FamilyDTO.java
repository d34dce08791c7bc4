/*
 * Summarises a family with its name, avatar URL, community name, member count and address id as
 * public fields read through getters. There are no setters, so values are assigned to the fields
 * directly. memberCount is boxed and may be null.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Family as carried in REST payloads.
 */
public class FamilyDTO {

    public String communityName;
    public Integer memberCount;
    public String avatarUrl;
    public String name;
    public Long addressId;

    public String getCommunityName() {
        return communityName;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public Long getAddressId() {
        return addressId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
