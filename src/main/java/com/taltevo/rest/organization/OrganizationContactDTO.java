/*
 * Empty of fields; toString alone forwards to StringHelper.toJsonString.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class OrganizationContactDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
