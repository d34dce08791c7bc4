/*
 * Request object for a paged verification list: owner and parking lot pick the scope, pageAnchor
 * and pageSize pick the page. The fields are public and the setters store values unchecked.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Paged list of the user's plate verifications in a parking lot.
 */
public class ListParkingCarVerificationsCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Boxed Long; null is possible and differs from 0, so code reading it must decide what a
     * missing anchor means.
     */
    public Long pageAnchor;
    /**
     * Boxed Integer with no range check here; zero, negative or null sizes pass through unchanged.
     */
    public Integer pageSize;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
