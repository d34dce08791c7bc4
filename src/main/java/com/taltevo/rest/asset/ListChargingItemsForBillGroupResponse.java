/*
 * Holds one page of ListChargingItemsForBillGroupDTO rows together with a Long anchor value; both
 * are plain public fields with pass-through accessors and no validation.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListChargingItemsForBillGroupResponse {

    public Long nextPageAnchor;

    /**
     * The annotation repeats the element class that erasure hides at runtime; keep it equal to the
     * list's type parameter when changing either.
     */
    @ItemType(ListChargingItemsForBillGroupDTO.class)
    public List<ListChargingItemsForBillGroupDTO> list;

    public List<ListChargingItemsForBillGroupDTO> getList() {
        return list;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setList(List<ListChargingItemsForBillGroupDTO> list) {
        this.list = list;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
