/*
 * One payment method: a type code, a validationType code, a nested PaymentParamsDTO and a
 * free-form extendInfo string. The codes are nullable Integers, and extendInfo stays a raw String
 * here, so any structure inside it must be parsed by the caller.
 */
package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

public class PayMethodDTO {
    /**
     * Held by reference; the getter returns null when nothing was set, and no default object is
     * created.
     */
    public PaymentParamsDTO paymentParams;

    public Integer paymentType;

    public String extendInfo;

    public Integer validationType;

    public PaymentParamsDTO getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(PaymentParamsDTO paymentParams) {
        this.paymentParams = paymentParams;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public Integer getValidationType() {
        return validationType;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
