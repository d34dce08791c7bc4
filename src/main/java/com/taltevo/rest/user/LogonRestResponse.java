/*
 * Wraps a LogonCommandResponse in the RestResponseBase envelope; the payload sits in response,
 * which stays null until it is set.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a LogonCommandResponse.
 */
public class LogonRestResponse extends RestResponseBase {

    public LogonCommandResponse response;

    public LogonCommandResponse getResponse() {
        return response;
    }

    public void setResponse(LogonCommandResponse response) {
        this.response = response;
    }
}
