/*
 * The DeviceMessages payload sits in the public response field of the RestResponseBase envelope,
 * and its anchor feeds the next RecentMessageCommand.
 */
package com.taltevo.rest.pusher;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.DeviceMessages;

/**
 * Reply to RecentMessageCommand: one page of device messages and the anchor of the next page.
 */
public class RecentMessagesRestResponse extends RestResponseBase {

    public DeviceMessages response;

    public DeviceMessages getResponse() {
        return response;
    }

    public void setResponse(DeviceMessages response) {
        this.response = response;
    }
}
