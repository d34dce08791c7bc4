/*
 * Declares no fields; toString delegates to StringHelper.toJsonString, passing this object with no
 * state.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

/**
 * Payment pay log as carried in REST payloads.
 */
public class PaymentPayLogDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
