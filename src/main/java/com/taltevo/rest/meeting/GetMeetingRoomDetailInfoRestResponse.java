/*
 * Wraps a MeetingRoomDetailInfoDTO as the payload of a RestResponseBase subclass, through a public
 * field mirrored by its getter and setter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class GetMeetingRoomDetailInfoRestResponse extends RestResponseBase {

    public MeetingRoomDetailInfoDTO response;

    public MeetingRoomDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRoomDetailInfoDTO response) {
        this.response = response;
    }
}
