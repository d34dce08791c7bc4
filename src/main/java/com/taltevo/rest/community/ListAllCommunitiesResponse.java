/*
 * Read-only holder of the community list. communities has a getter only and is null when it is
 * never filled, so readers need a null check before iterating.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list all communities call: the communities, which ListAllCommunitiesRequest keeps in
 * CommunityCache.
 */
public class ListAllCommunitiesResponse {

    public List<CommunityInfoDTO> communities;

    public List<CommunityInfoDTO> getCommunities() {
        return communities;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
