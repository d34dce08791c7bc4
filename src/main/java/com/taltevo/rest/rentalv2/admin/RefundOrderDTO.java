/*
 * Declares no fields; toString gives the JSON produced by StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class RefundOrderDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
