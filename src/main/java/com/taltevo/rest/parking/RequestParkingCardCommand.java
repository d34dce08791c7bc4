/*
 * Request bean for a parking-card application. It holds the owner and parking lot, the requesting
 * enterprise, the plate and plate-owner details, car details, card type, address, invoice type,
 * attachments and an identity card value. Every field is public with a getter and setter, and
 * nothing here validates or defaults any of them. toString renders the bean via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Applies for a monthly card for a plate.
 */
public class RequestParkingCardCommand {
    /**
     * A plain String rather than ParkingOwnerType, so any text is accepted;
     * ParkingOwnerType.getCode yields the string form of a known kind.
     */
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Boxed Long, so an absent enterprise stays null; unboxing it into a long throws
     * NullPointerException.
     */
    public Long requestorEnterpriseId;
    public String plateNumber;
    public String plateOwnerEntperiseName;
    public String plateOwnerName;
    public String plateOwnerPhone;
    public Long carSerieId;
    public String carSerieName;
    public String carBrand;
    public String carColor;
    /**
     * cardTypeId is a String while the other ids are Long, so it passes through as text with no
     * numeric parsing here.
     */
    public String cardTypeId;
    public Long addressId;
    /**
     * invoiceType is a Long, not a Byte like the enum codes in this package, so it cannot be
     * handed to their fromCode methods directly.
     */
    public Long invoiceType;
    /**
     * Stored and returned by reference with no copy; null when the caller sends none.
     */
    public List<AttachmentDescriptor> attachments;
    /**
     * Kept as a String, so leading zeros or letters in the value survive unchanged.
     */
    public String identityCard;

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

    public Long getRequestorEnterpriseId() {
        return requestorEnterpriseId;
    }

    public void setRequestorEnterpriseId(Long requestorEnterpriseId) {
        this.requestorEnterpriseId = requestorEnterpriseId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateOwnerEntperiseName() {
        return plateOwnerEntperiseName;
    }

    public void setPlateOwnerEntperiseName(String plateOwnerEntperiseName) {
        this.plateOwnerEntperiseName = plateOwnerEntperiseName;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public Long getCarSerieId() {
        return carSerieId;
    }

    public void setCarSerieId(Long carSerieId) {
        this.carSerieId = carSerieId;
    }

    public String getCarSerieName() {
        return carSerieName;
    }

    public void setCarSerieName(String carSerieName) {
        this.carSerieName = carSerieName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
