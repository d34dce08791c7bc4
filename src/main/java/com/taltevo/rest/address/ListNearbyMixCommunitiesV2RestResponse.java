/*
 * Puts the V2 page type in the response field over RestResponseBase. The communities are read at
 * response.dtos, exactly as in the first version's envelope.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListNearbyMixCommunitiesCommandV2Response.
 */
public class ListNearbyMixCommunitiesV2RestResponse extends RestResponseBase {

    public ListNearbyMixCommunitiesCommandV2Response response;

    public ListNearbyMixCommunitiesCommandV2Response getResponse() {
        return response;
    }

    public void setResponse(ListNearbyMixCommunitiesCommandV2Response response) {
        this.response = response;
    }
}
