/*
 * Puts a ListNearbyMixCommunitiesCommandResponse in the response field over RestResponseBase. The
 * community list therefore sits one level deeper, at response.dtos.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListNearbyMixCommunitiesCommandResponse.
 */
public class ListNearbyMixCommunitiesRestResponse extends RestResponseBase {

    public ListNearbyMixCommunitiesCommandResponse response;

    public ListNearbyMixCommunitiesCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListNearbyMixCommunitiesCommandResponse response) {
        this.response = response;
    }
}
