/*
 * Response holding the list of OrganizationDTO found for a user. It is read through getDtos and
 * printed as JSON.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list user organizations call.
 */
public class ListUserOrganizationsResponse {

    /**
     * ItemType keeps the element class available at runtime despite generic erasure.
     */
    @ItemType(OrganizationDTO.class)
    public List<OrganizationDTO> dtos;

    public List<OrganizationDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
