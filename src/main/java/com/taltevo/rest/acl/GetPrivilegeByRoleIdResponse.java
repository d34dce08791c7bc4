/*
 * Empty payload type whose one method renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get privilege by role id call.
 */
public class GetPrivilegeByRoleIdResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
