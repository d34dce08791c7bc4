/*
 * Holds a single SuggestCommunityDTO in the public response field over RestResponseBase. It can be
 * read directly or through getResponse.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a SuggestCommunityDTO.
 */
public class SuggestCommunityRestResponse extends RestResponseBase {

    public SuggestCommunityDTO response;

    public SuggestCommunityDTO getResponse() {
        return response;
    }

    public void setResponse(SuggestCommunityDTO response) {
        this.response = response;
    }
}
