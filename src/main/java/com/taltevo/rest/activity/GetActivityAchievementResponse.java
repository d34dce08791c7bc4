/*
 * Empty response type; its single method renders it via StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get activity achievement call.
 */
public class GetActivityAchievementResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
