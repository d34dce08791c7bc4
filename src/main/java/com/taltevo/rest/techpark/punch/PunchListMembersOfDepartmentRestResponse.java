/*
 * Keeps ListPunchMembersResponse in a private field with a getter and setter, on top of
 * RestResponseBase.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of ListPunchMembersResponse.
 */
public class PunchListMembersOfDepartmentRestResponse extends RestResponseBase {
    private ListPunchMembersResponse response;

    public ListPunchMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchMembersResponse response) {
        this.response = response;
    }
}
