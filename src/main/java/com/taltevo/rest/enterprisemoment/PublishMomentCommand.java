/*
 * Carries the organization id, app id and text content for publishing a moment. Only setters are
 * exposed, and PublishMomentRestResponse holds a MomentDTO as its response.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class PublishMomentCommand {
    public Long organizationId;

    public Long appId;

    public String content;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
