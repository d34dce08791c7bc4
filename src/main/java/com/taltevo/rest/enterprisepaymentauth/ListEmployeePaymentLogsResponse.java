/*
 * Has no fields; toString hands this object unchanged to StringHelper.toJsonString for its text
 * form.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list employee payment logs call.
 */
public class ListEmployeePaymentLogsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
