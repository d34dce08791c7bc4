/*
 * Carries four values for updating an active approval form: form origin id, form version,
 * namespace id and source id. Every field is public and boxed, so any of them may be null, and
 * none is checked here. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.invitation_card;

import com.taltevo.util.StringHelper;

public class UpdateInvitationApprovalActiveFormCommond {

    public Long formOriginId;

    /**
     * Boxed Long, so a missing version arrives as null rather than zero.
     */
    public Long formVersion;

    public Integer namespaceId;

    public Long sourceId;

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
