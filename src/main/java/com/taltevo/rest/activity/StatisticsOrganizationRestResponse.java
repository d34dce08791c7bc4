/*
 * Wraps a StatisticsOrganizationResponse as the response field of a RestResponseBase reply, read
 * and written through a getter and setter.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class StatisticsOrganizationRestResponse extends RestResponseBase {
    public StatisticsOrganizationResponse response;


    public StatisticsOrganizationResponse getResponse() {
        return response;
    }

    public void setResponse(StatisticsOrganizationResponse response) {
        this.response = response;
    }
}
