/*
 * Holds no state; its single method, toString, calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Payment expectancy as carried in REST payloads.
 */
public class PaymentExpectancyDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
