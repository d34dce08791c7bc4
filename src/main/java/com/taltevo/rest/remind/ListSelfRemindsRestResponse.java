/*
 * Wraps the same ListRemindResponse page type that the shared-remind listing uses, beside
 * RestResponseBase.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the caller's own reminds.
 */
public class ListSelfRemindsRestResponse extends RestResponseBase {

    public ListRemindResponse response;

    public ListRemindResponse getResponse() {
        return response;
    }

    public void setResponse(ListRemindResponse response) {
        this.response = response;
    }
}
