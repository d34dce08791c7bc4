/*
 * Holds no declared fields. toString returns StringHelper.toJsonString(this) with no further
 * formatting.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the statistics tag call.
 */
public class StatisticsTagResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
