package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list community map search types call.
 */
public class ListCommunityMapSearchTypesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
