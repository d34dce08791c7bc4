/*
 * REST envelope adding an add-device result payload to the RestResponseBase fields, and the
 * payload is null until set.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class AddDeviceRestResponse extends RestResponseBase {
    public AddDeviceResponse response;

    public AddDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(AddDeviceResponse response) {
        this.response = response;
    }
}
