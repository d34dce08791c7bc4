/*
 * Collects the inputs for a parking recharge order: the owner and plate, the lot, rate and card
 * details, payment facts such as amount and pay time, timing values, a gate and the paying
 * enterprise. Five fields carry javax.validation @NotNull, so a Bean Validation run rejects the
 * command if any of them is null, while every other field may stay null. Fields are public and
 * also have plain getters and setters with no checks or conversion, so a direct write and a setter
 * call behave the same. toString turns the object into JSON through StringHelper.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class CreateParkingRechargeOrderCommand {
    
    @NotNull public String ownerType;
    @NotNull public Long ownerId;
    @NotNull public String plateNumber;

    @NotNull
    public Long parkingLotId;
    /**
     * The fields from here to gateId carry no constraint and may be absent. Because they are
     * wrapper types they read as null rather than zero, so unboxing one without a check throws
     * NullPointerException.
     */
    public String clientAppName;
    public String plateOwnerName;
    public String plateOwnerPhone;
    public String rateToken;
    public String rateName;
    public String cardNumber;
    public Long invoiceType;
    public Integer monthCount;

    public String orderToken;

    // 缴费类型
    public Integer paymentType;

    // 支付的时间
    public Long payTime;

    // 支付的金额
    public BigDecimal price;

    // API传递参数
    public String authCode;
    /**
     * Times are plain Long values, and this class fixes no unit or epoch for them or for delayTime
     * and parkingTime below.
     */
    public Long entryTime;
    public Long checkTime;
    public Integer delayTime;
    /**
     * Byte keeps orderType small but still nullable, and no range is checked here.
     */
    public Byte orderType;
    public Integer parkingTime;

    public Long gateId;

    /**
     * The paying enterprise is required, like the owner, plate and lot fields above.
     */
    @NotNull
    public Long payerEnterpriseId;

    /**
     * Accessors only read or assign the matching public field, with no copying, trimming or
     * validation.
     */
    public String getAuthCode() {
        return authCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public Long getGateId() {
        return gateId;
    }

    public Long getInvoiceType() {
        return invoiceType;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public Byte getOrderType() {
        return orderType;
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

    public Integer getParkingTime() {
        return parkingTime;
    }

    public Long getPayTime() {
        return payTime;
    }

    public Long getPayerEnterpriseId() {
        return payerEnterpriseId;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRateName() {
        return rateName;
    }

    public String getRateToken() {
        return rateToken;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public void setGateId(Long gateId) {
        this.gateId = gateId;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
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

    public void setParkingTime(Integer parkingTime) {
        this.parkingTime = parkingTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public void setPayerEnterpriseId(Long payerEnterpriseId) {
        this.payerEnterpriseId = payerEnterpriseId;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public void setRateToken(String rateToken) {
        this.rateToken = rateToken;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the text form is whatever JSON that helper makes
     * of this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
