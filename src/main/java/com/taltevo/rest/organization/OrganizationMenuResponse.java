/*
 * Holds no fields; its only behaviour is a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class OrganizationMenuResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
