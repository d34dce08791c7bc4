/*
 * Wraps a NotifyDoorMessageResponse, the same payload type NotifyMessageRestResponse uses, as the
 * response of a RestResponseBase subclass.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

public class NotifyDoorLockRestResponse extends RestResponseBase {

    public NotifyDoorMessageResponse response;

    public NotifyDoorLockRestResponse() {

    }

    public NotifyDoorMessageResponse getResponse() {
        return response;
    }

    public void setResponse(NotifyDoorMessageResponse response) {
        this.response = response;
    }
}
