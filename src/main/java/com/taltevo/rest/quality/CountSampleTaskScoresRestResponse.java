/*
 * REST envelope that wraps a CountSampleTaskScoresResponse in the public response field, alongside
 * the common fields RestResponseBase supplies.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class CountSampleTaskScoresRestResponse extends RestResponseBase{
    public CountSampleTaskScoresResponse response;

    public CountSampleTaskScoresRestResponse() {
    }

    public CountSampleTaskScoresResponse getResponse() {
        return response;
    }

    public void setResponse(CountSampleTaskScoresResponse response) {
        this.response = response;
    }
}
