/*
 * Mutable holder for the fields of an online payment callback. Every field is a String, including
 * amount and time, so any parsing or conversion is left to whoever consumes the command. Fields
 * are public and also exposed through getters and setters, so callers can set them either way.
 */
package com.taltevo.rest.rentalv2;

import javax.validation.constraints.NotNull;

public class OnlinePayCallbackCommand {

    public String description;

    public String orderNo;

    public String orderType;

    public String payAccount;

    public String payAmount;

    public String payObj;

    /**
     * This is the only constrained field, so Bean Validation rejects the command only when
     * payStatus is null. Every other field may be absent.
     */
    @NotNull
    public String payStatus;

    public String payTime;

    public String vendorType;

    /**
     * The getters and setters below only read and write the matching field, with no conversion or
     * checks.
     */
    public String getDescription() {
        return description;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayObj() {
        return payObj;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayObj(String payObj) {
        this.payObj = payObj;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }
}
