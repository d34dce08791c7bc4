/*
 * Wraps a department month response in the common RestResponseBase envelope by adding one response
 * field.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of PunchMonthlyStatisticsByDepartmentResponse.
 */
public class PunchMonthlyStatisticsByDepartmentRestResponse extends RestResponseBase {
    /**
     * Null until setResponse is called; the getter returns the same reference.
     */
    private PunchMonthlyStatisticsByDepartmentResponse response;

    public PunchMonthlyStatisticsByDepartmentResponse getResponse() {
        return response;
    }

    public void setResponse(PunchMonthlyStatisticsByDepartmentResponse response) {
        this.response = response;
    }
}
