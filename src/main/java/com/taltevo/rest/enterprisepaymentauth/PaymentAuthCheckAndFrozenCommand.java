/*
 * Bundles the inputs for an authorization check that also freezes an amount: namespace,
 * organization, user, amount, merchant order id, app key, app id and signature. Each value can be
 * set through its public field or its setter, and both paths write the same field. The class
 * performs no validation, defaulting or signing, so every field stays null until a caller assigns
 * it. toString turns the whole command into text through StringHelper.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

public class PaymentAuthCheckAndFrozenCommand {
    public Integer namespaceId;
    public Long organizationId;
    public Long userId;
    public Long payAmount;
    public Long merchantOrderId;
    public String appkey;
    public Long appId;
    /**
     * Stored exactly as supplied; nothing in this class computes or checks it against the other
     * fields.
     */
    public String signature;
    
    public PaymentAuthCheckAndFrozenCommand() {
    }

    public Long getAppId() {
        return appId;
    }
    
    public String getAppkey() {
        return appkey;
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
