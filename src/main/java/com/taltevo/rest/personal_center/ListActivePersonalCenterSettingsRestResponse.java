/*
 * Holds a ListActivePersonalCenterSettingsResponse as the REST reply payload next to the
 * RestResponseBase fields. The payload stays null until setResponse is called.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class ListActivePersonalCenterSettingsRestResponse extends RestResponseBase {
    public ListActivePersonalCenterSettingsResponse response;

    public ListActivePersonalCenterSettingsRestResponse() {
    }

    public ListActivePersonalCenterSettingsResponse getResponse() {
        return this.response;
    }

    public void setResponse(ListActivePersonalCenterSettingsResponse response) {
        this.response = response;
    }
}
