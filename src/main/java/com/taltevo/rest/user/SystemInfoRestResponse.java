/*
 * Wraps a SystemInfoResponse in the RestResponseBase envelope, the same way LogonRestResponse
 * wraps its payload; response is null until it is set.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a SystemInfoResponse.
 */
public class SystemInfoRestResponse extends RestResponseBase {

    public SystemInfoResponse response;

    public SystemInfoResponse getResponse() {
        return response;
    }

    public void setResponse(SystemInfoResponse response) {
        this.response = response;
    }
}
