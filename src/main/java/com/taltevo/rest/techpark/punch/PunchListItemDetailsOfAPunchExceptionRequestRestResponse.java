/*
 * Keeps the list of request details for an exception-request line in a private field with a getter
 * and setter, inside RestResponseBase.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of ListPunchExceptionRequestItemDetailResponse.
 */
public class PunchListItemDetailsOfAPunchExceptionRequestRestResponse extends RestResponseBase {
    private ListPunchExceptionRequestItemDetailResponse response;

    public ListPunchExceptionRequestItemDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchExceptionRequestItemDetailResponse response) {
        this.response = response;
    }
}
