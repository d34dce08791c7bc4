/*
 * Puts a single RemindDTO in the response field beside RestResponseBase; the setter keeps the
 * given object, not a copy.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for one remind.
 */
public class GetRemindDetailRestResponse extends RestResponseBase {

    public RemindDTO response;

    public RemindDTO getResponse() {
        return response;
    }

    public void setResponse(RemindDTO response) {
        this.response = response;
    }
}
