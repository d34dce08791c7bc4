/*
 * Empty response type rendered by StringHelper.toJsonString; a same-named class exists in the
 * parent acl package.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list organization system administrator call.
 */
public class ListOrganizationSystemAdministratorResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
