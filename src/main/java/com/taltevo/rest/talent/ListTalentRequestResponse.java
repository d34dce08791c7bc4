/*
 * Holds one page of TalentRequestDTO items plus a nextPageAnchor Long for paging; @ItemType
 * records the list's element class, and toString gives JSON through StringHelper.
 */
package com.taltevo.rest.talent;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListTalentRequestResponse {

    public Long nextPageAnchor;

    @ItemType(TalentRequestDTO.class)
    public List<TalentRequestDTO> talentRequests;

    public ListTalentRequestResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<TalentRequestDTO> getTalentRequests() {
        return talentRequests;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTalentRequests(List<TalentRequestDTO> talentRequests) {
        this.talentRequests = talentRequests;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Stores the list reference as passed, without copying it, so later changes to that list show
     * through this response.
     */
    public ListTalentRequestResponse(Long nextPageAnchor, List<TalentRequestDTO> talentRequests) {
        this.nextPageAnchor = nextPageAnchor;
        this.talentRequests = talentRequests;
    }
}
