/*
 * Describes one parking card of a plate: its status and end time, the lot, the owner's name and
 * phone, the card type and number, renewal and online payment options, how many plate changes
 * remain and a free amount. Every field is public, nullable and set by plain assignment.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class ParkingCardDTO {
    /**
     * ParkingCardStatus.fromCode decodes it: 1 NORMAL, 2 EXPIRED, 3 SUPPORT_EXPIRED_RECHARGE; any
     * other value or null yields null rather than an error.
     */
    public Byte cardStatus;

    public Long endTime;

    /**
     * Discount held as a string, not a number, so callers must parse it before doing arithmetic.
     */
    public String monthlyDiscount;

    public Long parkingLotId;

    public String plateOwnerName;

    public String plateNumber;

    public String cardType;

    public String cardNumber;

    /**
     * Boxed Byte with no decoding in this class; null when unset.
     */
    public Byte expiredRechargeRuleType;

    /**
     * An id held as a String, unlike the Long ids elsewhere in this class.
     */
    public String cardTypeId;

    /**
     * If read through ParkingConfigFlag.fromCode, 1 gives SUPPORT, 0 NOTSUPPORT, anything else
     * null.
     */
    public Byte isSupportOnlinePaid;

    public String plateOwnerPhone;

    /**
     * Boxed Integer with no lower bound enforced; a negative or null count is stored as given.
     */
    public Integer remainingChangeTimes;

    /**
     * Text, not a number; empty or non-numeric content is not rejected here.
     */
    public String freeAmount;

    public String parkingLotName;

    public Byte getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Byte cardStatus) {
        this.cardStatus = cardStatus;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public void setMonthlyDiscount(String monthlyDiscount) {
        this.monthlyDiscount = monthlyDiscount;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Byte getExpiredRechargeRuleType() {
        return expiredRechargeRuleType;
    }

    public void setExpiredRechargeRuleType(Byte expiredRechargeRuleType) {
        this.expiredRechargeRuleType = expiredRechargeRuleType;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public Byte getIsSupportOnlinePaid() {
        return isSupportOnlinePaid;
    }

    public void setIsSupportOnlinePaid(Byte isSupportOnlinePaid) {
        this.isSupportOnlinePaid = isSupportOnlinePaid;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public Integer getRemainingChangeTimes() {
        return remainingChangeTimes;
    }

    public void setRemainingChangeTimes(Integer remainingChangeTimes) {
        this.remainingChangeTimes = remainingChangeTimes;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
