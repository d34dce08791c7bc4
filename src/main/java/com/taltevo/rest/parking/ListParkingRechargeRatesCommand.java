/*
 * Asks for rates for one plate in a parking lot of a given owner. The request can be narrowed by
 * card number, card type and a sourceRequestType byte. ownerType, ownerId, parkingLotId and
 * plateNumber are all @NotNull, so Bean Validation rejects a command without a plate. Because no
 * constructor is declared, Java supplies the public no-argument one.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListParkingRechargeRatesCommand {
    
    @NotNull
    public String ownerType;

    @NotNull
    public Long ownerId;
    
    @NotNull
    public Long parkingLotId;
    
    @NotNull
    public String plateNumber;
    
    /**
     * cardNo and cardType are free-form strings with no format check here, and either may be null.
     */
    public String cardNo;
    
    public String cardType;
    
    public Byte sourceRequestType;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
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

    public String getPlateNumber() {
        return plateNumber;
    }

    public Byte getSourceRequestType() {
        return sourceRequestType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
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

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSourceRequestType(Byte sourceRequestType) {
        this.sourceRequestType = sourceRequestType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
 

}
