/*
 * Keeps the department day statistics in a private field with a getter and setter, alongside the
 * members RestResponseBase provides.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of PunchDailyStatisticsByDepartmentResponse.
 */
public class PunchDailyStatisticsByDepartmentRestResponse extends RestResponseBase {
    private PunchDailyStatisticsByDepartmentResponse response;

    public PunchDailyStatisticsByDepartmentResponse getResponse() {
        return response;
    }

    public void setResponse(PunchDailyStatisticsByDepartmentResponse response) {
        this.response = response;
    }
}
