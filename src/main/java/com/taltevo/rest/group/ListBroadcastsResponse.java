/*
 * One page of broadcasts, with a count and a nextPageAnchor for fetching the following page.
 */
package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list broadcasts call.
 */
public class ListBroadcastsResponse {

    public Integer count;
    /**
     * ItemType names BroadcastDTO as the element class, repeating the generic type that erasure
     * hides at runtime.
     */
    @ItemType(BroadcastDTO.class)
    public List<BroadcastDTO> broadcasts;
    public Long nextPageAnchor;

    public Integer getCount() {
        return count;
    }

    public List<BroadcastDTO> getBroadcasts() {
        return broadcasts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
