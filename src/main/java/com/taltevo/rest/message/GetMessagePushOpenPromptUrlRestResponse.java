/*
 * Adds a GetMessagePushOpenPromptUrlResponse payload to RestResponseBase, so the url sits at
 * response.url. The payload stays null until it is set.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;

public class GetMessagePushOpenPromptUrlRestResponse extends RestResponseBase {

    public GetMessagePushOpenPromptUrlResponse response;

    public GetMessagePushOpenPromptUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetMessagePushOpenPromptUrlResponse response) {
        this.response = response;
    }
}
