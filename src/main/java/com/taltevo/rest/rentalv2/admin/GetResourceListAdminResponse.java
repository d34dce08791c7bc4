/*
 * Returns one page of RentalSiteDTO resources for an admin list, with a next page anchor and a
 * total count kept as separate nullable fields. The ItemType annotation names RentalSiteDTO as the
 * element class of the list, and toString prints the object as JSON via StringHelper.
 * AdminListResourceAbstractRestResponse carries this object as its payload.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetResourceListAdminResponse {

    public Long nextPageAnchor;

    public Integer totalNum;

    @ItemType(RentalSiteDTO.class)
    public List<RentalSiteDTO> rentalSites;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<RentalSiteDTO> getRentalSites() {
        return rentalSites;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRentalSites(List<RentalSiteDTO> rentalSites) {
        this.rentalSites = rentalSites;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
