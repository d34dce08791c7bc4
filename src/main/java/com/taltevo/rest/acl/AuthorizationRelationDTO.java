/*
 * No fields are declared, so toString only passes this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Authorization relation as carried in REST payloads.
 */
public class AuthorizationRelationDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
