/*
 * Holds one page of rental bills plus the offset a caller passes to fetch the following page, with
 * getters, setters and JSON rendering.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListRentalBillsCommandResponse {
    /**
     * Starting offset for the next page; the class sets no value itself, so it stays null unless
     * the producer fills it.
     */
    public Integer nextPageOffset;
    
    @ItemType(RentalBillDTO.class)
    public List<RentalBillDTO> rentalBills;
    
    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    
    public List<RentalBillDTO> getRentalBills() {
        return rentalBills;
    }

    
    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    
    public void setRentalBills(List<RentalBillDTO> rentalBills) {
        this.rentalBills = rentalBills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
