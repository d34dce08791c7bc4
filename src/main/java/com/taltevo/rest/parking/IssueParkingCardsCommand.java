/*
 * Bundles a card count for a parking lot and owner with an optional flow id and status byte. The
 * three identifiers and the count are marked @NotNull for Bean Validation. The accessors only read
 * or write the public fields, so no range is enforced for count or status.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class IssueParkingCardsCommand {
    
    @NotNull
    public Long parkingLotId;
    
    @NotNull
    public String ownerType;
    
    @NotNull
    public Long ownerId;
    
    @NotNull
    public Integer count;
    
    public Long flowId;
    
    public Byte status;
    
    

    public Integer getCount() {
        return count;
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }


    public Byte getStatus() {
        return status;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }


    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public IssueParkingCardsCommand() {

    }

}
