/*
 * Request that identifies a moment to delete by moment id, app id and organization id. It has
 * setters only.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class DeleteMomentCommand {
    /**
     * The three ids are public boxed Longs, so any id left unset is null.
     */
    public Long appId;

    public Long momentId;

    public Long organizationId;

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
