/*
 * Holds one page of TalentDTO items with a nextPageAnchor Long, in the same shape as
 * ListTalentRequestResponse; @ItemType names the list's element class and toString renders JSON
 * through StringHelper.
 */
package com.taltevo.rest.talent;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListTalentResponse {

    public Long nextPageAnchor;

    @ItemType(TalentDTO.class)
    public List<TalentDTO> talents;

    public ListTalentResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<TalentDTO> getTalents() {
        return talents;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTalents(List<TalentDTO> talents) {
        this.talents = talents;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Keeps the caller's list reference itself, and stores a null anchor or a null list as given.
     */
    public ListTalentResponse(Long nextPageAnchor, List<TalentDTO> talents) {
        this.nextPageAnchor = nextPageAnchor;
        this.talents = talents;
    }
}
