/*
 * REST envelope that wraps a VideoConfAccountTrialRuleDTO payload with the shared RestResponseBase
 * fields; it adds only the accessor pair.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class GetVideoConfAccountTrialRuleRestResponse  extends RestResponseBase{
    public VideoConfAccountTrialRuleDTO response;

    public VideoConfAccountTrialRuleDTO getResponse() {
        return response;
    }

    public void setResponse(VideoConfAccountTrialRuleDTO response) {
        this.response = response;
    }
}
