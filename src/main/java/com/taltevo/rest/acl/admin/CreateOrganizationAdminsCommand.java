/*
 * Batches several CreateOrganizationAdminCommand entries under one organization id; each entry
 * also carries its own organizationId, and nothing in these classes checks that the two agree.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrganizationAdminsCommand {

    private Long organizationId;
    /**
     * Stays null until setCommands is called; the setter stores the given list reference without
     * copying it.
     */
    private List<CreateOrganizationAdminCommand> commands;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<CreateOrganizationAdminCommand> getCommands() {
        return commands;
    }

    public void setCommands(List<CreateOrganizationAdminCommand> commands) {
        this.commands = commands;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
