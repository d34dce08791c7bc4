/*
 * Bundles a list of items with a hasMore value and a nextPageAnchor, all in public fields with
 * plain accessors.
 */
package com.taltevo.rest.openapi.jindi;

import com.taltevo.discover.ItemType;

import java.util.List;

public class JindiDataResponse {
    /**
     * The annotation names Object.class, matching the untyped List<Object>, so readers must cast
     * each element themselves.
     */
    @ItemType(Object.class)
    public List<Object> dataList;

    /**
     * Boxed Byte rather than a boolean, so it can be null as well as hold a number.
     */
    public Byte hasMore;

    public Long nextPageAnchor;

    public List<Object> getDataList() {
        return dataList;
    }

    public Byte getHasMore() {
        return hasMore;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDataList(List<Object> dataList) {
        this.dataList = dataList;
    }

    public void setHasMore(Byte hasMore) {
        this.hasMore = hasMore;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
