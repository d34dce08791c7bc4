/*
 * Pairs a community id with its display name, both nullable.
 * FindRentalSitesCommandResponse.communityList holds these, and toString renders each as JSON
 * through StringHelper.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * A community that has bookable resources, for the address filter.
 */
public class CommunityDTO {
    public Long communityId;
    public String communityName;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
