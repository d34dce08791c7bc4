/*
 * Pairs an OrganizationDTO with a flag recording whether the user has chosen it in a selectable
 * list.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.rest.organization.OrganizationDTO;

public class CheckOrganizationDTO   {

    public OrganizationDTO organizationDTO;

    /**
     * Defaults to false until setChoosen is called.
     */
    public boolean isChoosen;

    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }

    public boolean isChoosen() {
        return isChoosen;
    }

    public void setChoosen(boolean choosen) {
        isChoosen = choosen;
    }
}
