/*
 * Wraps one page of per-community statistic rows together with the anchor value used to request
 * the following page.
 */
package com.taltevo.rest.asset.statistic;

import java.util.List;

public class ListBillStatisticByCommunityResponse {

    /**
     * The setter stores the given list by reference without copying, and both null and empty lists
     * are accepted.
     */
    public List<ListBillStatisticByCommunityDTO> listBillStatisticByCommunityDTOs;

    /**
     * The anchor is a boxed Long that may be null, and nothing here checks its value.
     */
    public Long nextPageAnchor;

    public List<ListBillStatisticByCommunityDTO> getListBillStatisticByCommunityDTOs() {
        return listBillStatisticByCommunityDTOs;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setListBillStatisticByCommunityDTOs(List<ListBillStatisticByCommunityDTO> listBillStatisticByCommunityDTOs) {
        this.listBillStatisticByCommunityDTOs = listBillStatisticByCommunityDTOs;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

}
