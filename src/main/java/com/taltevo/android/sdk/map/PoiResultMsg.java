/*
 * Wraps a list of places. The list is stored as passed, not copied, and may be null.
 */
package com.taltevo.android.sdk.map;

import java.util.List;

/**
 * One page of places found by a place search.
 */
public class PoiResultMsg {

    private final List<PoiMsg> poiInfoList;

    public PoiResultMsg(List<PoiMsg> poiInfoList) {
        this.poiInfoList = poiInfoList;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show through here.
     */
    public List<PoiMsg> getPoiInfoList() {
        return poiInfoList;
    }
}
