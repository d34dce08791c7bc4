/*
 * Describes what opening a card involves: the plate and its owner, the lot, the card type and
 * number, the chosen rate, the amounts and the validity span. It is a plain holder: public fields,
 * setters that assign without checks and a toString that defers to StringHelper.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * What opening a card costs and covers.
 */
public class OpenCardInfoDTO {
    /**
     * Boxed Byte; null when unset, with no decoding done in this class.
     */
    public Byte orderType;
    public String plateNumber;
    public String cardType;
    public String plateOwnerName;
    public Long parkingLotId;
    public String parkingLotName;
    public String cardNumber;
    /**
     * Discount kept as text, so any arithmetic needs a parse first; a blank or non-numeric value
     * is not rejected here.
     */
    public String monthlyDiscount;
    /**
     * Opaque string identifying the chosen rate; this class neither builds nor checks it.
     */
    public String rateToken;
    public String rateName;
    /**
     * Amounts are BigDecimal: compare them with compareTo, because equals also weighs scale, so
     * 10.0 and 10.00 are not equal.
     */
    public BigDecimal payMoney;
    public BigDecimal price;
    /**
     * Both bounds are Long with no unit or ordering enforced here; an expireDate before openDate
     * is stored as given.
     */
    public Long openDate;
    public Long expireDate;

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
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

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public void setMonthlyDiscount(String monthlyDiscount) {
        this.monthlyDiscount = monthlyDiscount;
    }

    public String getRateToken() {
        return rateToken;
    }

    public void setRateToken(String rateToken) {
        this.rateToken = rateToken;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Long openDate) {
        this.openDate = openDate;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
