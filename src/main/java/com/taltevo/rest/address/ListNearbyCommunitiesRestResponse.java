/*
 * Places a plain List of CommunityDTO directly in the response field, with no page wrapper, on top
 * of RestResponseBase.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * REST envelope carrying a list of CommunityDTO.
 */
public class ListNearbyCommunitiesRestResponse extends RestResponseBase {

    public List<CommunityDTO> response;

    public List<CommunityDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CommunityDTO> response) {
        this.response = response;
    }
}
