/*
 * Holds a list of ParkingHubDTO entries plus a Long anchor for paging, as plain public fields
 * mirrored by accessors; both start null.
 */
package com.taltevo.rest.parking;

import com.taltevo.discover.ItemType;

import java.util.List;

public class SearchParkingHubsResponse {
    /**
     * Generic erasure drops ParkingHubDTO from the list type at runtime, so this annotation names
     * the element class explicitly.
     */
    @ItemType(ParkingHubDTO.class)
    public List<ParkingHubDTO> hubList;
    /**
     * A Long rather than long, so it can be null.
     */
    public Long nextPageAnchor;
    
    public SearchParkingHubsResponse() {
    }
    public List<ParkingHubDTO> getHubList() {
        return hubList;
    }
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
    
    public void setHubList(List<ParkingHubDTO> hubList) {
        this.hubList = hubList;
    }
    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    
    
}
