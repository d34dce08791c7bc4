/*
 * Holds a parking lot id, an owner type and an owner id, plus an optional gate id. The accessors
 * read and write the public fields directly, so a value written to the field is what the getter
 * returns.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetWxParkingQrcodeCommand {
    
    /**
     * When a Bean Validation pass runs, it rejects the command if this field, ownerType or ownerId
     * is null. gateId has no constraint, so it may be omitted.
     */
    @NotNull
    public Long parkingLotId;
    
    @NotNull
    public String ownerType;
    
    @NotNull
    public Long ownerId;
    
    public Long gateId;
    
    public Long getGateId() {
        return gateId;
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


    public void setGateId(Long gateId) {
        this.gateId = gateId;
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

    public GetWxParkingQrcodeCommand() {

    }

}
