/*
 * Declares no fields; toString returns StringHelper.toJsonString for this instance.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the activity time call.
 */
public class ActivityTimeResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
