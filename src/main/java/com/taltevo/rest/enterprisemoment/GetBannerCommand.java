/*
 * Request for an organization's banner, keyed by organization id alone.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class GetBannerCommand {
    public Long organizationId;

    /**
     * This is write-only. The value is read back only through the public field or toString.
     */
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
