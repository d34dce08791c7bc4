/*
 * Wraps a SmartCardVerifyResponse in the RestResponseBase envelope, the same payload type
 * SmartCardVerifyRestResponse uses; response is null until it is set.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class SmartCardBarcodeVerifyRestResponse extends RestResponseBase {

    public SmartCardVerifyResponse response;

    public SmartCardVerifyResponse getResponse() {
        return response;
    }

    public void setResponse(SmartCardVerifyResponse response) {
        this.response = response;
    }

}
