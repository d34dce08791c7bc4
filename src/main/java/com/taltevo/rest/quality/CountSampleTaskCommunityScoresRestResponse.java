/*
 * REST envelope for the community score count: RestResponseBase supplies the common fields, and
 * response holds the CountScoresResponse with its average, per-target scores and specifications.
 */
package com.taltevo.rest.quality;

import com.taltevo.rest.RestResponseBase;

public class CountSampleTaskCommunityScoresRestResponse extends RestResponseBase {
    public CountScoresResponse response;

    public CountSampleTaskCommunityScoresRestResponse() {
    }

    public CountScoresResponse getResponse() {
        return response;
    }

    public void setResponse(CountScoresResponse response) {
        this.response = response;
    }
}
