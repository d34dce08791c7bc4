/*
 * Request holding a detail id and an organization id as public nullable Longs with setters;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class GetRelevantContactInfoCommand {
    public Long detailId;

    public Long organizationId;

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
