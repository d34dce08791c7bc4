/*
 * Holds the input for enabling a rental site, with the same four fields as the disable command.
 * The fields are public and are also read and written directly by the getters and setters, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class EnableRentalSiteCommand {

    public Long ownerId;

    @NotNull
    public String ownerType;

    @NotNull
    public Long rentalSiteId;

    @NotNull
    public String siteType;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
