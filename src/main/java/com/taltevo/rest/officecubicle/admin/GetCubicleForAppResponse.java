/*
 * Empty of fields, it overrides toString with StringHelper.toJsonString(this).
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class GetCubicleForAppResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
