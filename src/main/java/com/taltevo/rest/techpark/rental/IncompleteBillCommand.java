/*
 * Request parameters naming one rental bill by id, together with the site type and the owner (type
 * and id) it belongs to; the class only holds values, validates nothing, and prints itself as
 * JSON.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.util.StringHelper;

public class IncompleteBillCommand {
    /**
     * Id of the bill the request acts on; null unless a caller sets it.
     */
    public Long rentalBillId;
    
    public String siteType;
    
    public String ownerType;
    
    public Long ownerId;
    
    
    
    
    
    
    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
