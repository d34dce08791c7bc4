/*
 * Wraps one Long result in the shared RestResponseBase envelope, and the public field and its
 * accessor pair read and write the same value.
 */
package com.taltevo.rest.pushmessage.admin;

import com.taltevo.rest.RestResponseBase;

public class PushmessageCreatePushMessageRestResponse extends RestResponseBase {

    public Long response;

    public PushmessageCreatePushMessageRestResponse() {
    }

    public Long getResponse() {
        return this.response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }

}
