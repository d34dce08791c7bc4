/*
 * Carries four values, a pay URL and the merchant, order and general order ids, as public nullable
 * fields with plain accessors that neither copy nor validate.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class CreateParkingGeneralOrderResponse {
    
    public String payUrl;
    public Long merchantId;
    public Long orderId;
    public Long generalOrderId;

    public Long getGeneralOrderId() {
        return generalOrderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setGeneralOrderId(Long generalOrderId) {
        this.generalOrderId = generalOrderId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
    
    /**
     * Delegates to StringHelper.toJsonString, so the text form is whatever JSON that helper builds
     * from this object rather than a hand-written field list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
