/*
 * Returns a MeetingRecordDetailInfoDTO as the payload of a RestResponseBase subclass, through a
 * public field mirrored by its getter and setter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class CreateMeetingRecordRestResponse extends RestResponseBase {

    public MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
