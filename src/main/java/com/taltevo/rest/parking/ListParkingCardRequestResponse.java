/*
 * Holds one page of ParkingCardRequestDTO entries together with a next-page anchor and a total
 * count. The two-argument constructor fills only the anchor and the list, so totalNum stays null
 * unless setTotalNum is called.
 */
package com.taltevo.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListParkingCardRequestResponse {
    
    public Long nextPageAnchor;
    
    public Long totalNum;
    
    /**
     * The annotation carries the element class, because the List's generic parameter is erased at
     * runtime.
     */
    @ItemType(ParkingCardRequestDTO.class)
    public List<ParkingCardRequestDTO> requests;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ParkingCardRequestDTO> getRequests() {
        return requests;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRequests(List<ParkingCardRequestDTO> requests) {
        this.requests = requests;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListParkingCardRequestResponse() {

    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getRequests.
     */
    public ListParkingCardRequestResponse(Long nextPageAnchor, List<ParkingCardRequestDTO> requests) {
        super();
        this.nextPageAnchor = nextPageAnchor;
        this.requests = requests;
    }
}
