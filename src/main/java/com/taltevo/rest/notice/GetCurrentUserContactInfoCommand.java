/*
 * Request carrying one organization id, writable by field or setter, with toString delegated to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class GetCurrentUserContactInfoCommand {
    public Long organizationId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
