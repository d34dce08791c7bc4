/*
 * Carries an organization id and a tagOnlyFlag byte as request values. Both are boxed, so an unset
 * one stays null, and only setters are exposed.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class ListTagsCommand {
    public Long organizationId;

    public Byte tagOnlyFlag;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setTagOnlyFlag(Byte tagOnlyFlag) {
        this.tagOnlyFlag = tagOnlyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
