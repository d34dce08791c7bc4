/*
 * Identifies a parking lot and its owner. All three fields are marked @NotNull for Bean
 * Validation, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListCardTypeCommand {
    
    @NotNull
    public String ownerType;
    
    @NotNull
    public Long ownerId;
    
    @NotNull
    public Long parkingLotId;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getParkingLotId() {
        return parkingLotId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListCardTypeCommand() {

    }
    
    public ListCardTypeCommand(String ownerType, Long ownerId, Long parkingLotId) {
        super();
        this.setOwnerType(ownerType);
        this.setOwnerId(ownerId);
        this.setParkingLotId(parkingLotId);
    }

}
