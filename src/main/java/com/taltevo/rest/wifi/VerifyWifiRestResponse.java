/*
 * Puts a VerifyWifiResponse in RestResponseBase's response field, readable by getter and null
 * until assigned.
 */
package com.taltevo.rest.wifi;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a VerifyWifiResponse.
 */
public class VerifyWifiRestResponse extends RestResponseBase {

    public VerifyWifiResponse response;

    public VerifyWifiResponse getResponse() {
        return response;
    }
}
