/*
 * Holds one page of BuildingDTO results and the Long nextPageAnchor returned with it. BuildingDTO
 * is not imported, so it is the type from this same package. PropertyListBuildingsRestResponse
 * carries this object as its payload.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBuildingsForThirdPartyResponse {

    public Long nextPageAnchor;
    public List<BuildingDTO> results;

    public ListBuildingsForThirdPartyResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<BuildingDTO> getResults() {
        return results;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setResults(List<BuildingDTO> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
