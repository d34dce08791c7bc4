/*
 * Same ListRemindResponse page shape as the self listing, carried beside RestResponseBase.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the reminds shared with the caller.
 */
public class ListShareRemindsRestResponse extends RestResponseBase {

    public ListRemindResponse response;

    public ListRemindResponse getResponse() {
        return response;
    }

    public void setResponse(ListRemindResponse response) {
        this.response = response;
    }
}
