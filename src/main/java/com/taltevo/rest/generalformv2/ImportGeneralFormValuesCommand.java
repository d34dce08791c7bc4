/*
 * Holds three boxed ids (community, form and organization) as the input for importing general form
 * values; each may be null, and toString serialises the whole object through the JSON helper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class ImportGeneralFormValuesCommand {

    public Long communityId;

    public Long formId;

    public Long organizationId;

    /**
     * The no-argument constructor leaves every id null until a setter runs or the public fields
     * are filled directly.
     */
    public ImportGeneralFormValuesCommand() {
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

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
