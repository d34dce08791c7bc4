/*
 * Wraps a NotifyDoorMessageResponse as the response payload, the same payload type as the door
 * lock response.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

public class NotifyMessageRestResponse extends RestResponseBase {

    public NotifyDoorMessageResponse response;

    public NotifyMessageRestResponse() {

    }

    public NotifyDoorMessageResponse getResponse() {
        return response;
    }

    public void setResponse(NotifyDoorMessageResponse response) {
        this.response = response;
    }
}
