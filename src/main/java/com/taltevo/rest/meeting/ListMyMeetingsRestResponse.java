/*
 * Carries a ListMyMeetingsResponse as the payload of a RestResponseBase subclass, readable through
 * the public field or its getter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListMyMeetingsRestResponse extends RestResponseBase {

    public ListMyMeetingsResponse response;

    public ListMyMeetingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingsResponse response) {
        this.response = response;
    }
}
