/*
 * Wraps a StatisticsTagResponse as the payload of a REST reply alongside the shared fields from
 * RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class StatisticsTagRestResponse extends RestResponseBase {
    public StatisticsTagResponse response;

    public StatisticsTagResponse getResponse() {
        return response;
    }

    public void setResponse(StatisticsTagResponse response) {
        this.response = response;
    }
}
