/*
 * Request holding one organization id, set directly or via its setter; no getter exists, and
 * toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class EnterpriseNoticeMarkAsReadCommand {
    public Long organizationId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
