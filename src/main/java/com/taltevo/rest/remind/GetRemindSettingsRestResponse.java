/*
 * Wraps GetRemindSettingsResponse beside RestResponseBase, so the settings sit at
 * getResponse().getRemindTypes(), and either step may return null.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the remind time settings.
 */
public class GetRemindSettingsRestResponse extends RestResponseBase {

    public GetRemindSettingsResponse response;

    public GetRemindSettingsResponse getResponse() {
        return response;
    }

    public void setResponse(GetRemindSettingsResponse response) {
        this.response = response;
    }
}
