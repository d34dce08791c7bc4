/*
 * Typed reply that adds one CommunityInfoDTO to the RestResponseBase envelope. The response field
 * stays null until it is set.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a CommunityInfoDTO.
 */
public class FindDefaultCommunityRestResponse extends RestResponseBase {

    public CommunityInfoDTO response;

    public CommunityInfoDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityInfoDTO response) {
        this.response = response;
    }
}
