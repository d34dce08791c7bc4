/*
 * Carries a list of rental sites together with one contact number, exposed both as public fields
 * and through getters and setters, and renders itself as JSON through StringHelper.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FindRentalSitesStatusCommandResponse {
    
    /**
     * Names RentalSiteDTO as the element type of the list.
     */
    @ItemType(RentalSiteDTO.class)
    public List<RentalSiteDTO> sites;

    public String contactNum;
    
    public String getContactNum() {
        return contactNum;
    }

    
    public List<RentalSiteDTO> getSites() {
        return sites;
    }

    
    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    
    public void setSites(List<RentalSiteDTO> sites) {
        this.sites = sites;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
