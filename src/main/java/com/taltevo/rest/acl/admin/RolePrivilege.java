/*
 * Fieldless payload class sharing its simple name with one in the acl package; toString uses
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

/**
 * Role privilege as carried in REST payloads.
 */
public class RolePrivilege {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
