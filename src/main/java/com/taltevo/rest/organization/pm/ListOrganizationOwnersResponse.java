/*
 * Page of organization owners: the owner list, a nextPageAnchor for the next request, and a
 * totalNum count. It does not extend RestResponseBase, so it is a payload placed inside an
 * envelope rather than a full response.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationOwnerDTO;

import java.util.List;

public class ListOrganizationOwnersResponse {
    
    @ItemType(OrganizationOwnerDTO.class)
    public List<OrganizationOwnerDTO> owners;
    public Long nextPageAnchor;
    /**
     * totalNum is set on its own and is not derived from the owners list in this class, so the two
     * can differ.
     */
    public Long totalNum;
    public ListOrganizationOwnersResponse() {
        
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<OrganizationOwnerDTO> getOwners() {
        return owners;
    }
    
    public Long getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setOwners(List<OrganizationOwnerDTO> owners) {
        this.owners = owners;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

}
