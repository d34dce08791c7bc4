/*
 * Carries search results as a list of CommunityDoc from the community package, not CommunityDTO.
 * Code that reads both nearby and search replies therefore handles two element types.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityDoc;
import java.util.List;

/**
 * REST envelope carrying a list of CommunityDoc.
 */
public class SearchCommunitiesRestResponse extends RestResponseBase {

    public List<CommunityDoc> response;

    public List<CommunityDoc> getResponse() {
        return response;
    }

    public void setResponse(List<CommunityDoc> response) {
        this.response = response;
    }
}
