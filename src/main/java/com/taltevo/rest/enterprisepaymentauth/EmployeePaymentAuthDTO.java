/*
 * Declares no fields, so toString passes an object with no state of its own to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

/**
 * Employee payment auth as carried in REST payloads.
 */
public class EmployeePaymentAuthDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
