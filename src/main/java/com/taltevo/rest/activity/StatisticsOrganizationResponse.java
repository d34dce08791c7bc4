/*
 * Declares no fields, and toString returns what StringHelper.toJsonString builds from this object.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the statistics organization call.
 */
public class StatisticsOrganizationResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
