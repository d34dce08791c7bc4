/*
 * Wraps a ListApprovalRequestResponse as the payload of a RestResponseBase subclass; the payload
 * stays null until setResponse is called.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class ListApprovalRequestRestResponse extends RestResponseBase {
    public ListApprovalRequestResponse response;

    public ListApprovalRequestResponse getResponse() {
        return response;
    }

    public void setResponse(ListApprovalRequestResponse response) {
        this.response = response;
    }

}
