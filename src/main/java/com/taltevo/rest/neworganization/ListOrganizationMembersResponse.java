/*
 * Wraps the member list. Unlike most holders here, it has no toString override.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * The members of an organisation.
 */
public class ListOrganizationMembersResponse {

    @ItemType(OrganizationMemberDetailDTO.class)
    public List<OrganizationMemberDetailDTO> members;

    public List<OrganizationMemberDetailDTO> getMembers() {
        return members;
    }

    public void setMembers(List<OrganizationMemberDetailDTO> members) {
        this.members = members;
    }
}
