/*
 * Holds one page of address results as ApartmentDTO items plus a Long nextPageAnchor. ApartmentDTO
 * has no import, so it resolves to the type in this same package.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAddressesForThirdPartyResponse {

    public Long nextPageAnchor;
    public List<ApartmentDTO> results;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ApartmentDTO> getResults() {
        return results;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setResults(List<ApartmentDTO> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
