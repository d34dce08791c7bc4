/*
 * Wraps a StatisticsSummaryResponse as the payload of a REST reply, next to the common fields
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class StatisticsSummaryRestResponse extends RestResponseBase {
    public StatisticsSummaryResponse response;

    public StatisticsSummaryResponse getResponse() {
        return response;
    }

    public void setResponse(StatisticsSummaryResponse response) {
        this.response = response;
    }
}
