/*
 * Holds one page of CommunityDTO results with a Long nextPageAnchor. CommunityDTO resolves to this
 * same package because it is not imported. PropertyListCommunitiesRestResponse wraps this object
 * as its response.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunitiesForThirdPartyResponse {

    public Long nextPageAnchor;
    public List<CommunityDTO> results;

    public ListCommunitiesForThirdPartyResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<CommunityDTO> getResults() {
        return results;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setResults(List<CommunityDTO> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
