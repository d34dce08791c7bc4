package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list all communities call.
 */
public class ListAllCommunitiesResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
