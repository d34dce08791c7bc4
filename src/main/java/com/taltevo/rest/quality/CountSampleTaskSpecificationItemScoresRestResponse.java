/*
 * REST envelope for the specification item score count: RestResponseBase provides the shared
 * response fields, and the public response field carries the
 * CountSampleTaskSpecificationItemScoresResponse payload.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class CountSampleTaskSpecificationItemScoresRestResponse extends RestResponseBase {
    public CountSampleTaskSpecificationItemScoresResponse response;

    public CountSampleTaskSpecificationItemScoresRestResponse() {
    }

    public CountSampleTaskSpecificationItemScoresResponse getResponse() {
        return response;
    }

    public void setResponse(CountSampleTaskSpecificationItemScoresResponse response) {
        this.response = response;
    }
}
