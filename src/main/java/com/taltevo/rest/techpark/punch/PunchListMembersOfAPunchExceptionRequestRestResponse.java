/*
 * Keeps the members under an exception-request line in a private field with a getter and setter,
 * alongside RestResponseBase.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of ListPunchExceptionRequestMembersResponse.
 */
public class PunchListMembersOfAPunchExceptionRequestRestResponse extends RestResponseBase {
    private ListPunchExceptionRequestMembersResponse response;

    public ListPunchExceptionRequestMembersResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchExceptionRequestMembersResponse response) {
        this.response = response;
    }
}
