/*
 * Envelope for the check reply: the fields of RestResponseBase plus the CheckWeigenDeviceResponse
 * payload, read and written through its accessors.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class CheckWeigenRestResponse extends RestResponseBase {
    private CheckWeigenDeviceResponse response;

    public CheckWeigenDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(CheckWeigenDeviceResponse response) {
        this.response = response;
    }
}
