package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list broadcasts call.
 */
public class ListBroadcastsResponse {

    public Integer count;

    public Integer getCount() {
        return count;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
