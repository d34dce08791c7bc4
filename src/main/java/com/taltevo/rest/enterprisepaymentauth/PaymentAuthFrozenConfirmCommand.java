/*
 * Bundles the inputs for confirming a frozen payment. It has the same identity, amount, merchant
 * order, app key, app id and signature fields as PaymentAuthCheckAndFrozenCommand. It adds a
 * business order number, a payment timestamp and a payment type. Every field can be set through
 * its public field or its setter, and the class does no checking, so any of them may be null when
 * it arrives. toString hands the whole object to StringHelper for text output.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

public class PaymentAuthFrozenConfirmCommand {
    public Integer  namespaceId;
    public Long     organizationId;
    public Long     userId;
    public Long     payAmount;
    public Long     merchantOrderId;
    public String   bizOrderNum;
    public Long     payDateTime;
    /**
     * A plain Integer that no enum in this package decodes, so any value, including null, is kept
     * as given.
     */
    public Integer  paymentType;
    public String   appkey;
    public Long     appId;
    public String   signature;

    
    /**
     * Leaves every field null; callers must set each value they need, since no field gets a
     * default.
     */
    public PaymentAuthFrozenConfirmCommand() {
        
    }


    public Long getAppId() {
        return appId;
    }

    
    public String getAppkey() {
        return appkey;
    }

    
    public String getBizOrderNum() {
        return bizOrderNum;
    }

    
    public Long getMerchantOrderId() {
        return merchantOrderId;
    }

    
    public Integer getNamespaceId() {
        return namespaceId;
    }

    
    public Long getOrganizationId() {
        return organizationId;
    }

    
    public Long getPayAmount() {
        return payAmount;
    }

    
    public Long getPayDateTime() {
        return payDateTime;
    }

    
    public Integer getPaymentType() {
        return paymentType;
    }

    
    public String getSignature() {
        return signature;
    }

    
    public Long getUserId() {
        return userId;
    }

    
    public void setAppId(Long appId) {
        this.appId = appId;
    }

    
    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    
    public void setBizOrderNum(String bizOrderNum) {
        this.bizOrderNum = bizOrderNum;
    }

    
    public void setMerchantOrderId(Long merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    
    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    
    public void setPayDateTime(Long payDateTime) {
        this.payDateTime = payDateTime;
    }

    
    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    
    public void setSignature(String signature) {
        this.signature = signature;
    }

    
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
