/*
 * Wraps a list of ChargingStandardDTO entries with a Long anchor and a Byte defaultStatus; all
 * three are public, nullable fields with plain accessors and no checks.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListChargingStandardsResponse {

    public Long nextPageAnchor;

    /**
     * Boxed Byte, so null is a possible value distinct from zero; any reader that unboxes it must
     * handle that case first.
     */
    public Byte defaultStatus;

    @ItemType(ChargingStandardDTO.class)
    public List<ChargingStandardDTO> list;

    public Byte getDefaultStatus() {
        return defaultStatus;
    }

    public List<ChargingStandardDTO> getList() {
        return list;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDefaultStatus(Byte defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setList(List<ChargingStandardDTO> list) {
        this.list = list;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
