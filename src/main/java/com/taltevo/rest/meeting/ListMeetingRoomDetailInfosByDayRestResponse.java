/*
 * Wraps a ListMeetingRoomDetailInfoResponse as the payload of a RestResponseBase subclass, held in
 * a public field mirrored by its getter and setter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListMeetingRoomDetailInfosByDayRestResponse extends RestResponseBase {

    public ListMeetingRoomDetailInfoResponse response;

    public ListMeetingRoomDetailInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeetingRoomDetailInfoResponse response) {
        this.response = response;
    }
}
