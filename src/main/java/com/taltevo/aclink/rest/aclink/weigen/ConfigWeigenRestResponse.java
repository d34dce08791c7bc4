/*
 * Envelope for the configuration reply: the fields of RestResponseBase plus the
 * ConfigWeigenDeviceResponse payload, reached through getResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class ConfigWeigenRestResponse extends RestResponseBase {
    private ConfigWeigenDeviceResponse response;

    public ConfigWeigenDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(ConfigWeigenDeviceResponse response) {
        this.response = response;
    }
}
