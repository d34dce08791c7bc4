/*
 * No fields; only toString, which calls StringHelper.toJsonString with itself.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class CommunityOrganizationTreeResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
