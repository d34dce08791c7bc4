/*
 * Puts a ListPushMessageResultResponse payload inside the common RestResponseBase envelope, and
 * the payload can be reached through the public field or the getter and setter.
 */
package com.taltevo.rest.pushmessage.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pushmessage.ListPushMessageResultResponse;

public class PushmessageListPushMessageResultRestResponse extends RestResponseBase {

    public ListPushMessageResultResponse response;

    public PushmessageListPushMessageResultRestResponse() {
    }

    public ListPushMessageResultResponse getResponse() {
        return this.response;
    }

    public void setResponse(ListPushMessageResultResponse response) {
        this.response = response;
    }

}
