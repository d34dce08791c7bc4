/*
 * Wraps a ListMyMeetingRecordsResponse as the payload of a RestResponseBase subclass, exposed
 * through the public field and its accessors.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListMyMeetingRecordsRestResponse extends RestResponseBase {

    public ListMyMeetingRecordsResponse response;

    public ListMyMeetingRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingRecordsResponse response) {
        this.response = response;
    }
}
