/*
 * Wraps a SmartCardVerifyResponse in the RestResponseBase envelope, with the same shape as
 * SmartCardBarcodeVerifyRestResponse; response starts null.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class SmartCardVerifyRestResponse extends RestResponseBase {

    public SmartCardVerifyResponse response;

    public SmartCardVerifyResponse getResponse() {
        return response;
    }

    public void setResponse(SmartCardVerifyResponse response) {
        this.response = response;
    }

}
