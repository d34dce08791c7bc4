/*
 * Carries one page of RentalBillDTO results together with the anchor for the next page.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FindRentalBillsCommandResponse {

    /**
     * Long wrapper, so the field can be left null.
     */
    public Long nextPageAnchor;

    /**
     * Records RentalBillDTO as the list's element class, because generic erasure removes that type
     * from the field at runtime.
     */
    @ItemType(RentalBillDTO.class)
    public List<RentalBillDTO> rentalBills;

    public FindRentalBillsCommandResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<RentalBillDTO> getRentalBills() {
        return rentalBills;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRentalBills(List<RentalBillDTO> rentalBills) {
        this.rentalBills = rentalBills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
