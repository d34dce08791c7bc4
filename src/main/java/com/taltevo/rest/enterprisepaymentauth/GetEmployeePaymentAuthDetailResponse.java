/*
 * Declares no fields; its only method, toString, hands this object to StringHelper.toJsonString
 * for rendering.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get employee payment auth detail call.
 */
public class GetEmployeePaymentAuthDetailResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
