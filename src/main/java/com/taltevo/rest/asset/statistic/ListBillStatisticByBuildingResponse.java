/*
 * Wraps one page of per-building statistic rows together with the anchor value used to request the
 * following page.
 */
package com.taltevo.rest.asset.statistic;

import java.util.List;

public class ListBillStatisticByBuildingResponse {
    /**
     * The list is kept by reference, not copied, so later changes to the caller's list show up
     * here.
     */
    public List<ListBillStatisticByBuildingDTO> listBillStatisticByBuildingDTOs;
    /**
     * The anchor is a boxed Long and may be null. This class gives null no meaning of its own.
     */
    public Long nextPageAnchor;

    public List<ListBillStatisticByBuildingDTO> getListBillStatisticByBuildingDTOs() {
        return listBillStatisticByBuildingDTOs;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setListBillStatisticByBuildingDTOs(List<ListBillStatisticByBuildingDTO> listBillStatisticByBuildingDTOs) {
        this.listBillStatisticByBuildingDTOs = listBillStatisticByBuildingDTOs;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

}
