/*
 * Selects recharge orders for a parking lot and owner, optionally narrowed by plate number and
 * paged by anchor and size. The three identifiers carry @NotNull for Bean Validation, while
 * plateNumber, pageAnchor and pageSize may be null. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListParkingRechargeOrdersCommand {
    
    @NotNull
    public Long parkingLotId;
    
    @NotNull
    public String ownerType;
    
    @NotNull
    public Long ownerId;
    
    public String plateNumber;
    
    /**
     * Neither paging value gets a default or a bound here, so a null pageAnchor or a zero or
     * negative pageSize reaches the consumer unchanged.
     */
    public Long pageAnchor;
    
    public Integer pageSize;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListParkingRechargeOrdersCommand() {

    }

}
