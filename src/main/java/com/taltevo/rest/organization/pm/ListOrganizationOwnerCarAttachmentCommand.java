/*
 * Request for the attachments of one car, named by carId within organizationId. Both fields are
 * @NotNull, and no owner id is needed.
 */
package com.taltevo.rest.organization.pm;

import javax.validation.constraints.NotNull;

public class ListOrganizationOwnerCarAttachmentCommand {
    @NotNull
    public Long carId;
    
    @NotNull
    public Long organizationId;

    public Long getCarId() {
        return carId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCarId(Long carId) {
        this.carId = carId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

}
