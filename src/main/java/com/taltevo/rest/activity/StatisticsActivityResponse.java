/*
 * Has no fields of its own. Its toString output comes entirely from
 * StringHelper.toJsonString(this).
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the statistics activity call.
 */
public class StatisticsActivityResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
