/*
 * REST envelope that pairs the shared fields of RestResponseBase with a CountScoresResponse
 * payload in the public response field.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class CountScoresRestResponse extends RestResponseBase {
    public CountScoresResponse response;

    public CountScoresRestResponse() {
    }

    public CountScoresResponse getResponse() {
        return response;
    }

    public void setResponse(CountScoresResponse response) {
        this.response = response;
    }
}
