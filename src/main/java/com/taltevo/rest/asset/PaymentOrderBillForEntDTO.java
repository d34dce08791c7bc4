/*
 * Declares only toString, which passes this fieldless object on to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Payment order bill for ent as carried in REST payloads.
 */
public class PaymentOrderBillForEntDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
