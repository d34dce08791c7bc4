/*
 * Adds a getter-only response field to RestResponseBase. The payload is assigned directly to the
 * public field and is null until then.
 */
package com.taltevo.rest.wifi;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListWifiSettingResponse.
 */
public class ListWifiSettingRestResponse extends RestResponseBase {

    public ListWifiSettingResponse response;

    public ListWifiSettingResponse getResponse() {
        return response;
    }
}
