/*
 * One page of GroupDTO results plus the anchor for the next page.
 */
package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list group command call.
 */
public class ListGroupCommandResponse {

    public Long nextPageAnchor;
    /**
     * Tags the list with GroupDTO so the element type stays available despite generic erasure.
     */
    @ItemType(GroupDTO.class)
    public List<GroupDTO> groups;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<GroupDTO> getGroups() {
        return groups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
