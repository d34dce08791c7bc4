/*
 * Carries a ListMeetingRoomSimpleInfoResponse as the payload of a RestResponseBase subclass,
 * through a public field and a matching getter and setter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListMeetingRoomSimpleInfosRestResponse extends RestResponseBase {

    public ListMeetingRoomSimpleInfoResponse response;

    public ListMeetingRoomSimpleInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeetingRoomSimpleInfoResponse response) {
        this.response = response;
    }
}
