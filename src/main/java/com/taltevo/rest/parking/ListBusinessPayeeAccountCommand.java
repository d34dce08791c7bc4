/*
 * Gathers a namespace id, a parking lot, an owner type and id, a business type string and paging
 * values into a mutable holder. Its toString renders the holder through StringHelper.toJsonString.
 * No field carries a validation constraint, so any of them may arrive null and must be checked by
 * the consumer.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class ListBusinessPayeeAccountCommand {
    public Integer namespaceId;
    public Long parkingLotId;
    public String ownerType;
    public Long ownerId;
    public String businessType;
    
    /**
     * pageAnchor and pageSize are stored exactly as given. No default page size or upper bound is
     * applied here, so a null, zero or negative pageSize reaches the consumer unchanged.
     */
    public Long pageAnchor;
    
    public Integer pageSize;
    
    
    public String getBusinessType() {
        return businessType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }
    
    public ListBusinessPayeeAccountCommand() {
        
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
