/*
 * Returns a list of SiteStructureDTO items together with a nextPageAnchor, using public fields
 * plus getters and setters and no toString override.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.rentalv2.SiteStructureDTO;

import java.util.List;

public class GetStructureListResponse {

    /**
     * Has no element-type annotation, unlike the resource type response.
     */
    public List<SiteStructureDTO> siteStructures;

    public Long nextPageAnchor;


    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<SiteStructureDTO> getSiteStructures() {
        return siteStructures;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setSiteStructures(List<SiteStructureDTO> siteStructures) {
        this.siteStructures = siteStructures;
    }
}
