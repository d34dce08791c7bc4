/*
 * Holds one page of enterprise details and a Long anchor for a list response. Public fields and
 * accessors give the same access to the same two values.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListEnterpriseDetailResponse {
    
    /**
     * The annotation repeats EnterpriseDetailDTO because the generic element type is erased at run
     * time.
     */
    @ItemType(EnterpriseDetailDTO.class)
    public List<EnterpriseDetailDTO> details;
    
    /**
     * Stays null unless a setter or a direct field write fills it.
     */
    public Long nextPageAnchor;
    
    public List<EnterpriseDetailDTO> getDetails() {
        return details;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDetails(List<EnterpriseDetailDTO> details) {
        this.details = details;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    
}
