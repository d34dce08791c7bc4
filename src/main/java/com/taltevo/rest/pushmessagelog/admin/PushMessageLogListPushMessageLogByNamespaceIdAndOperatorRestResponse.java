/*
 * Wraps a PushMessageLogReturnDTO in the RestResponseBase envelope, so the caller reads the
 * payload from the response field or from getResponse.
 */
package com.taltevo.rest.pushmessagelog.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pushmessagelog.PushMessageLogReturnDTO;

public class PushMessageLogListPushMessageLogByNamespaceIdAndOperatorRestResponse extends RestResponseBase {

    /**
     * Public and mutable, so setResponse and direct assignment write the same value.
     */
    public PushMessageLogReturnDTO response;

    public PushMessageLogListPushMessageLogByNamespaceIdAndOperatorRestResponse() {
    }

    public PushMessageLogReturnDTO getResponse() {
        return this.response;
    }

    public void setResponse(PushMessageLogReturnDTO response) {
        this.response = response;
    }

}
