/*
 * Wraps a MeetingRecordDetailInfoDTO as the payload of a RestResponseBase subclass, exposed
 * through the public field and its getter and setter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class GetMeetingRecordDetailRestResponse extends RestResponseBase {

    public MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
