/*
 * Page of organization owner cars: the car list plus a nextPageAnchor, with no RestResponseBase
 * parent, so it is a payload rather than an envelope.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListOrganizationOwnerCarResponse {

    @ItemType(OrganizationOwnerCarDTO.class)
    public List<OrganizationOwnerCarDTO> cars;
    /**
     * The anchor is a boxed Long, so it may be null as well as hold a number.
     */
    public Long nextPageAnchor;
    
    public ListOrganizationOwnerCarResponse() {
        
    }
    
    public List<OrganizationOwnerCarDTO> getCars() {
        return cars;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setCars(List<OrganizationOwnerCarDTO> cars) {
        this.cars = cars;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    
}
