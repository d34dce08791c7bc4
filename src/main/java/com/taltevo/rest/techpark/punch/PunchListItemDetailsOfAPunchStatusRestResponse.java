/*
 * Keeps the days behind a punch-status line in a private field with a getter and setter, added to
 * what RestResponseBase carries.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of ListPunchStatusItemDetailResponse.
 */
public class PunchListItemDetailsOfAPunchStatusRestResponse extends RestResponseBase {
    private ListPunchStatusItemDetailResponse response;

    public ListPunchStatusItemDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchStatusItemDetailResponse response) {
        this.response = response;
    }
}
