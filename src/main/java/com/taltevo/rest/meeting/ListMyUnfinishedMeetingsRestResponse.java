/*
 * Wraps a ListMyUnfinishedMeetingResponse as the payload of a RestResponseBase subclass, held in a
 * public field that the getter and setter share.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListMyUnfinishedMeetingsRestResponse extends RestResponseBase {

    public ListMyUnfinishedMeetingResponse response;

    public ListMyUnfinishedMeetingResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyUnfinishedMeetingResponse response) {
        this.response = response;
    }
}
