/*
 * Carries one recharge order as a flat bean: every field is public and has a matching getter and
 * setter, and nothing here computes or checks any value. toString renders the instance through
 * StringHelper.toJsonString. The status and rechargeType fields are Byte codes, the same type as
 * the codes of ParkingRechargeOrderStatus and ParkingRechargeType. The fromCode methods of those
 * enums turn such a code into a constant, or into null.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ParkingRechargeOrderDTO {
    public String contact;

    /**
     * Boxed Byte, so it is null until set. Passing null to ParkingRechargeType.fromCode returns
     * null rather than throwing.
     */
    public Byte rechargeType;

    public Integer monthCount;

    public Long startPeriod;

    public Long endPeriod;

    public Integer parkingTime;

    /**
     * Raw Byte code with no enum bound to the field. ParkingRechargeOrderStatus.fromCode returns
     * null both for a null status and for a code outside 0 to 5.
     */
    public Byte status;

    public String plateNumber;

    /**
     * Compare prices with compareTo, not equals: BigDecimal equals also checks scale, so 10.0 and
     * 10.00 are not equal under equals but compare as 0.
     */
    public BigDecimal price;

    public String parkingLotName;

    public String orderNo;

    public String bizOrderNo;

    public Long paidTime;

    public Byte payMode;

    public String paidType;

    /**
     * Boxed Long, so it is null until set; unboxing a null id into a long throws
     * NullPointerException.
     */
    public Long id;

    public Integer delayTime;

    public Byte invoiceFlag;

    public String errorDescription;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Byte getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Byte rechargeType) {
        this.rechargeType = rechargeType;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public Long getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(Long startPeriod) {
        this.startPeriod = startPeriod;
    }

    public Long getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(Long endPeriod) {
        this.endPeriod = endPeriod;
    }

    public Integer getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(Integer parkingTime) {
        this.parkingTime = parkingTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public Long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(Long paidTime) {
        this.paidTime = paidTime;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * The text comes entirely from StringHelper.toJsonString; this class adds no format of its
     * own.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
