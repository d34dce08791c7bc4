/*
 * Wraps a SendWelfaresResponse payload in the shared RestResponseBase envelope; the response field
 * is null until set.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class SendWelfareRestResponse extends RestResponseBase {

    public SendWelfaresResponse response;

    public SendWelfaresResponse getResponse() {
        return response;
    }

    public void setResponse(SendWelfaresResponse response) {
        this.response = response;
    }
}
