/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.util.StringHelper;

public class EnterprisePaymentAuthsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
