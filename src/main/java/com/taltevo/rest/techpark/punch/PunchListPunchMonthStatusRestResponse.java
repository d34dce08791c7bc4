/*
 * Keeps a member's month listing in a private field with a getter and setter, added to
 * RestResponseBase.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of ListPunchMonthStatusResponse.
 */
public class PunchListPunchMonthStatusRestResponse extends RestResponseBase {
    private ListPunchMonthStatusResponse response;

    public ListPunchMonthStatusResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchMonthStatusResponse response) {
        this.response = response;
    }
}
