/*
 * Request parameters for looking up a rental rule: an owner given by id and type, plus a site
 * type. Nothing is validated here, any field may be null, and toString serializes the whole object
 * to JSON.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.util.StringHelper;

public class GetRentalTypeRuleCommand {
    public Long ownerId;          // 场所的所有者owner的类型的id
    public String ownerType;        // 场所的所有者owner的类型：如community，organization，platform等owner类型
    /**
     * Site type string, kept exactly as the caller supplies it.
     */
    public String siteType;
    
 
    
    public Long getOwnerId() {
        return ownerId;
    }
    
    public String getOwnerType() {
        return ownerType;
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
    
    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
