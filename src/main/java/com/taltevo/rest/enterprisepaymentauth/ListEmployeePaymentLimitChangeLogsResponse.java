/*
 * Declares no fields, so toString passes an object with no state of its own to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list employee payment limit change logs call.
 */
public class ListEmployeePaymentLimitChangeLogsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
