/*
 * An empty payload type whose toString delegates to StringHelper.toJsonString on the instance.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Payload of the statistics summary call.
 */
public class StatisticsSummaryResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
