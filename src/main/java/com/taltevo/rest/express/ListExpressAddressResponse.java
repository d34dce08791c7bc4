/*
 * No fields are declared; toString hands this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list express address call.
 */
public class ListExpressAddressResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
