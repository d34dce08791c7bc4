/*
 * Holds the organization id and templateId as nullable Longs, the same shape as
 * DeleteMeetingTemplateCommand.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request for one meeting template by id.
 */
public class GetMeetingTemplateCommand {

    public Long organizationId;

    public Long templateId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
