/*
 * Declares no fields; toString returns StringHelper.toJsonString called on this object.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list express company call.
 */
public class ListExpressCompanyResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
