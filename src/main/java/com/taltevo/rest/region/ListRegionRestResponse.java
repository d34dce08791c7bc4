/*
 * Adds one list-valued response field to RestResponseBase, reachable both directly and through
 * plain accessors.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * REST envelope carrying a list of RegionDTO.
 */
public class ListRegionRestResponse extends RestResponseBase {

    public List<RegionDTO> response;

    public List<RegionDTO> getResponse() {
        return response;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show here.
     */
    public void setResponse(List<RegionDTO> response) {
        this.response = response;
    }
}
