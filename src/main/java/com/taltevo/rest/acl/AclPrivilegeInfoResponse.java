/*
 * Declares no fields, so its only behavior is toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Payload of the acl privilege info call.
 */
public class AclPrivilegeInfoResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
