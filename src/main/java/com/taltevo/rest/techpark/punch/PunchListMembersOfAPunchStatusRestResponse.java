/*
 * Keeps one page of members for a status line in a private field with a getter and setter, on top
 * of RestResponseBase.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of ListPunchStatusMembersResponse.
 */
public class PunchListMembersOfAPunchStatusRestResponse extends RestResponseBase {
    private ListPunchStatusMembersResponse response;

    public ListPunchStatusMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchStatusMembersResponse response) {
        this.response = response;
    }
}
