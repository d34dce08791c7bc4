/*
 * Request parameters for listing the items of one rental site, identified by site id and site
 * type, with an optional enterprise community id; values are held as given and serialized to JSON
 * by toString.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.util.StringHelper;

public class ListRentalSiteItemsCommand {
    public Long rentalSiteId;
    public String siteType;
    
    /**
     * Boxed Long, so an absent id stays null rather than becoming 0.
     */
    public Long enterpriseCommunityId;
    

    public Long getEnterpriseCommunityId() {
        return enterpriseCommunityId;
    }

    
    public void setEnterpriseCommunityId(Long enterpriseCommunityId) {
        this.enterpriseCommunityId = enterpriseCommunityId;
    }


    public Long getRentalSiteId() {
        return rentalSiteId;
    }
    
    public String getSiteType() {
        return siteType;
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
