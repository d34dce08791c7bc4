/*
 * Carries a ListPushMessageResponse as the payload of a RestResponseBase envelope.
 */
package com.taltevo.rest.pushmessage.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pushmessage.ListPushMessageResponse;

public class PushmessageListPushMessageRestResponse extends RestResponseBase {

    /**
     * The field is public, so callers may set it directly or through setResponse with the same
     * effect.
     */
    public ListPushMessageResponse response;

    public PushmessageListPushMessageRestResponse() {
    }

    public ListPushMessageResponse getResponse() {
        return this.response;
    }

    public void setResponse(ListPushMessageResponse response) {
        this.response = response;
    }

}
