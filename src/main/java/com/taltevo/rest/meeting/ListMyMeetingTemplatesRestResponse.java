/*
 * Holds a ListMyMeetingTemplateResponse as the payload of a RestResponseBase subclass, through a
 * public field mirrored by its accessor pair.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListMyMeetingTemplatesRestResponse extends RestResponseBase {

    public ListMyMeetingTemplateResponse response;

    public ListMyMeetingTemplateResponse getResponse() {
        return response;
    }

    public void setResponse(ListMyMeetingTemplateResponse response) {
        this.response = response;
    }
}
