/*
 * Holds the fields of a payment callback: order number and type, paying account, amount, payer,
 * status, time and vendor, plus a description. Every field is a String, so amounts and times
 * arrive as text and any parsing happens in the code that reads them. Only payStatus carries a
 * validation constraint, and unlike the other commands here there is no toString override.
 */
package com.taltevo.rest.techpark.rental;

import javax.validation.constraints.NotNull;

public class OnlinePayCallbackCommand {
    public String description;
    public String orderNo;
    public String orderType;
    public String payAccount;
    public String payAmount;
    public String payObj;
    
    /**
     * Bean Validation rejects the object when payStatus is null, but only where validation is
     * actually run; an empty string still passes this check.
     */
    @NotNull
    public String payStatus;
    
    public String payTime;
    public String vendorType;
    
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
