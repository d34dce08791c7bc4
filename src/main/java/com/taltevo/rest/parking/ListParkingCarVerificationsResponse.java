/*
 * Returns one page of plate verification records together with a nextPageAnchor of the same Long
 * type that ListParkingCarVerificationsCommand takes as pageAnchor.
 */
package com.taltevo.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListParkingCarVerificationsResponse {
    /**
     * Element class given explicitly because the List's generic argument is erased at run time.
     */
    @ItemType(ParkingCarVerificationDTO.class)
    public List<ParkingCarVerificationDTO> requests;

    /**
     * Null when unset; nothing here ties it to the size of requests.
     */
    public Long nextPageAnchor;

    public List<ParkingCarVerificationDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<ParkingCarVerificationDTO> requests) {
        this.requests = requests;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
