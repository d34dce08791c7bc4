/*
 * Wraps a StatisticsActivityResponse as the response field of a RestResponseBase reply, with a
 * getter and setter.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class StatisticsActivityRestResponse extends RestResponseBase {

    public StatisticsActivityResponse response;

    public StatisticsActivityResponse getResponse() {
        return response;
    }

    public void setResponse(StatisticsActivityResponse response) {
        this.response = response;
    }
}
