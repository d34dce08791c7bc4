/*
 * Pairs a list of WarehouseRequestDetailsDTO entries with a Long anchor for the next page. Both
 * are public fields with getters and setters, and toString renders the page as JSON via
 * StringHelper.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of warehouse requests; a null nextPageAnchor means there are no more pages.
 */
public class SearchRequestsResponse {

    @ItemType(WarehouseRequestDetailsDTO.class)
    public List<WarehouseRequestDetailsDTO> requestDTOs;

    /**
     * Boxed Long, which is what lets it be null on the last page.
     */
    public Long nextPageAnchor;

    public List<WarehouseRequestDetailsDTO> getRequestDTOs() {
        return requestDTOs;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setRequestDTOs(List<WarehouseRequestDetailsDTO> requestDTOs) {
        this.requestDTOs = requestDTOs;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
