/*
 * Carries a MeetingRoomSimpleInfoDTO as the payload of a RestResponseBase subclass, readable
 * through the public field or its getter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class GetMeetingRoomSimpleInfoRestResponse extends RestResponseBase {

    public MeetingRoomSimpleInfoDTO response;

    public MeetingRoomSimpleInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRoomSimpleInfoDTO response) {
        this.response = response;
    }
}
