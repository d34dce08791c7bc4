/*
 * Returns one page of rental bills together with a total count and an anchor for fetching the next
 * page, and prints as JSON through the shared helper.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListRentalBillsCommandResponse {
    public Long nextPageAnchor;
    /**
     * The ItemType annotation records RentalBillDTO as the element type, which erasure removes
     * from the List at runtime.
     */
    @ItemType(RentalBillDTO.class)
    public List<RentalBillDTO> rentalBills;
    public Long totalNum;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<RentalBillDTO> getRentalBills() {
        return rentalBills;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRentalBills(List<RentalBillDTO> rentalBills) {
        this.rentalBills = rentalBills;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
