/*
 * Carries the parameters of an employee payment authorization status query: the calling app
 * (appId, appkey, signature), the namespace, organization and user, and the merchant order with
 * its payAmount. All fields are public nullable wrappers with plain accessors.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

public class GetEmployeePaymentAuthStatusCommand {
    public Long appId;
    public String appkey;
    public Long merchantOrderId;
    public Integer namespaceId;
    public Long organizationId;
    /**
     * payAmount is a whole-number Long, unlike the BigDecimal limit amounts used by the other
     * command classes in this package.
     */
    public Long payAmount;
    public String signature;
    public Long userId;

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
    /**
     * toString serializes every field, including appkey and signature, into the JSON string.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
