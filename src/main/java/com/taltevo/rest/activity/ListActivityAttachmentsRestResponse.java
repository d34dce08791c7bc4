/*
 * Wraps a ListActivityAttachmentsResponse in the response field, on top of RestResponseBase. The
 * field is public, so the getter and setter are only one way to reach it.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class ListActivityAttachmentsRestResponse extends RestResponseBase {

    public ListActivityAttachmentsResponse response;

    public ListActivityAttachmentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityAttachmentsResponse response) {
        this.response = response;
    }

}
