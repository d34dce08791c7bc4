/*
 * Only toString is declared, returning StringHelper.toJsonString for the instance.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class GetCubicleForOrderResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
