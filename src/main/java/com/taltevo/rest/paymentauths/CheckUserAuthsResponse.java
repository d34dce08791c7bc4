/*
 * No fields are declared; toString delegates to StringHelper.toJsonString for JSON text.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.util.StringHelper;

public class CheckUserAuthsResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
