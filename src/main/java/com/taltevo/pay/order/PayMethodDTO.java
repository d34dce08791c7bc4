/*
 * Holds a payment method's paymentParams, reachable through the public field and the getter;
 * toString renders it as JSON.
 */
package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

public class PayMethodDTO {
    public PaymentParamsDTO paymentParams;

    public PaymentParamsDTO getPaymentParams() {
        return paymentParams;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
