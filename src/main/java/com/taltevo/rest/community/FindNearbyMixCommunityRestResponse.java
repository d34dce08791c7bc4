/*
 * Has the same shape as FindDefaultCommunityRestResponse: the RestResponseBase envelope plus one
 * CommunityInfoDTO in response, with a setter for filling it.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with the community nearest to a place (null when none).
 */
public class FindNearbyMixCommunityRestResponse extends RestResponseBase {

    public CommunityInfoDTO response;

    public CommunityInfoDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityInfoDTO response) {
        this.response = response;
    }
}
