/*
 * Holds one MeetingTemplateDTO as the payload of a RestResponseBase subclass, exposed through a
 * public field and its accessors.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class GetMeetingTemplateByIdRestResponse extends RestResponseBase {

    public MeetingTemplateDTO response;

    public MeetingTemplateDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingTemplateDTO response) {
        this.response = response;
    }
}
