/*
 * REST envelope that wraps a VideoConfAccountPreferentialRuleDTO payload with the shared
 * RestResponseBase fields; it adds nothing beyond the accessor pair.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class GetVideoConfAccountPreferentialRuleRestResponse  extends RestResponseBase {
    public VideoConfAccountPreferentialRuleDTO response;

    public VideoConfAccountPreferentialRuleDTO getResponse() {
        return response;
    }

    public void setResponse(VideoConfAccountPreferentialRuleDTO response) {
        this.response = response;
    }
}
