/*
 * Read-only model of one page of keys; both lists hold DoorAuthLiteDTO, as named by @ItemType. To
 * fetch the next page, pass nextPageAnchor to ListUserAuthCommand.setPageAnchor. Either list stays
 * null when the reply leaves it out.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of the user's keys: the pinned ones first, then the rest; a null anchor means no further page.
 */
public class ListUserAuthResponse {
    @ItemType(DoorAuthLiteDTO.class)
    private List<DoorAuthLiteDTO> topAuths;
    @ItemType(DoorAuthLiteDTO.class)
    private List<DoorAuthLiteDTO> auths;
    private Long nextPageAnchor;

    public List<DoorAuthLiteDTO> getTopAuths() {
        return topAuths;
    }

    public List<DoorAuthLiteDTO> getAuths() {
        return auths;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
