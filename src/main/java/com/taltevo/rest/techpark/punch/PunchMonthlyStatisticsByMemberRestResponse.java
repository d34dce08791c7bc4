/*
 * Wraps a member month response in the RestResponseBase envelope through a single response field.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of PunchMonthlyStatisticsByMemberResponse.
 */
public class PunchMonthlyStatisticsByMemberRestResponse extends RestResponseBase {
    /**
     * Starts null; setResponse stores the reference it is given.
     */
    private PunchMonthlyStatisticsByMemberResponse response;

    public PunchMonthlyStatisticsByMemberResponse getResponse() {
        return response;
    }

    public void setResponse(PunchMonthlyStatisticsByMemberResponse response) {
        this.response = response;
    }
}
