/*
 * Adds a MeetingRecordDetailInfoDTO payload to the errorCode and errorDescription inherited from
 * RestResponseBase, so check the code before reading response.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the changed meeting minutes.
 */
public class UpdateMeetingRecordRestResponse extends RestResponseBase {

    public MeetingRecordDetailInfoDTO response;

    public MeetingRecordDetailInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingRecordDetailInfoDTO response) {
        this.response = response;
    }
}
