/*
 * Request naming a notice by id within an organization, plus a showType byte; all three are
 * nullable public fields with setters only, and none is checked.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class GetEnterpriseNoticeCommand {
    public Long organizationId;

    public Long id;

    public Byte showType;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShowType(Byte showType) {
        this.showType = showType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
