/*
 * Envelope for the static page reply: the fields of RestResponseBase plus the
 * StaticUrlWeigenResponse payload held in response.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class StaticUrlWeigenRestResponse extends RestResponseBase {
    private StaticUrlWeigenResponse response;

    public StaticUrlWeigenResponse getResponse() {
        return response;
    }

    public void setResponse(StaticUrlWeigenResponse response) {
        this.response = response;
    }
}
