/*
 * Requests a launch pad layout by id, with an organization id alongside; both fields are public as
 * well as having accessors.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

public class GetLaunchPadLayoutCommand {

    public Long id;

    /**
     * Nullable Long; nothing here ties it to id.
     */
    public Long organizationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
