/*
 * Has no fields; toString returns StringHelper.toJsonString applied to this instance.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get activity detail by id call.
 */
public class GetActivityDetailByIdResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
