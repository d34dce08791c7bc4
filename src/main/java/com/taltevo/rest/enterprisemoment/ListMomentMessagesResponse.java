/*
 * One page of moment messages with its next page anchor. Both are exposed only through getters.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMomentMessagesResponse {
    /**
     * The anchor is a Long, matching ListMomentMessagesCommand.pageAnchor, and may be null.
     */
    public Long nextPageAnchor;

    @ItemType(MomentMessageDTO.class)
    public List<MomentMessageDTO> momentMessages;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<MomentMessageDTO> getMomentMessages() {
        return momentMessages;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
