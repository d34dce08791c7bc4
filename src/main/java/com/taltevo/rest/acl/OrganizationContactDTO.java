/*
 * Fieldless payload class; toString delegates its whole output to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Organization contact as carried in REST payloads.
 */
public class OrganizationContactDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
