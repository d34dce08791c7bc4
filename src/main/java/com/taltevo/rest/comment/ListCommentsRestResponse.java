/*
 * Typed reply of the list comments call. It adds a ListCommentsResponse to the RestResponseBase
 * envelope, and that field stays null until set.
 */
package com.taltevo.rest.comment;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a ListCommentsResponse as the payload of the shared REST response envelope.
 */
public class ListCommentsRestResponse extends RestResponseBase {

    public ListCommentsResponse response;

    public ListCommentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommentsResponse response) {
        this.response = response;
    }
}
