/*
 * Carries the same three boxed ids as the import command (community, form and organization) to
 * request a listing of imported form values; the fields are public and any of them may be null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class ListUserImportGeneralFormValuesCommand {

    public Long communityId;

    public Long formId;

    public Long organizationId;

    public ListUserImportGeneralFormValuesCommand() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Serialises through the JSON helper, so logs show the field values rather than an identity
     * hash.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
