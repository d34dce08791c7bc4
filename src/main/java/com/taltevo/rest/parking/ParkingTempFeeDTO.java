/*
 * Every field is public and has a getter and setter, so the object is filled field by field.
 * Nothing here computes or checks the values, and toString renders it through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * The fee a temporary car owes, with its parking times.
 */
public class ParkingTempFeeDTO {
    public String plateNumber;
    /**
     * orderToken is an opaque String; nothing in this class builds or checks it.
     */
    public String orderToken;
    /**
     * price and originalPrice are independent BigDecimal values, and nothing here keeps one at or
     * below the other. Use compareTo to treat 5.0 and 5.00 as equal, since equals also compares
     * scale.
     */
    public BigDecimal price;
    public BigDecimal originalPrice;
    public Long entryTime;
    public Long payTime;
    /**
     * parkingTime and parkingTimeStr are set separately, so nothing here keeps the string in step
     * with the number.
     */
    public Integer parkingTime;
    public String parkingTimeStr;
    /**
     * remainingTime and delayTime are boxed Integer, null when unset; unboxing null throws
     * NullPointerException.
     */
    public Integer remainingTime;
    public Integer delayTime;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Integer getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(Integer parkingTime) {
        this.parkingTime = parkingTime;
    }

    public String getParkingTimeStr() {
        return parkingTimeStr;
    }

    public void setParkingTimeStr(String parkingTimeStr) {
        this.parkingTimeStr = parkingTimeStr;
    }

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Integer remainingTime) {
        this.remainingTime = remainingTime;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
