/*
 * Carries a single Long as the payload of a RestResponseBase subclass, settable through the public
 * field or the setter.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class CreateOrUpdateMeetingRoomRestResponse extends RestResponseBase {

    public Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
