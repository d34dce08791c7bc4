/*
 * Declares no fields. toString hands the bare object to StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list apartments in community call.
 */
public class ListApartmentsInCommunityResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
