/*
 * Declares no fields; toString gives the JSON form from StringHelper.toJsonString.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class GetPrintOrderResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
