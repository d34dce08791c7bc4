/*
 * Holds one page of moments together with a next-page anchor and a new-message count. The fields
 * are public and have getters but no setters, so values are assigned to the fields directly.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMomentsResponse {
    /**
     * The annotation repeats MomentDTO as the element class, because the erased List type does not
     * keep it at runtime.
     */
    @ItemType(MomentDTO.class)
    public List<MomentDTO> moments;

    public Long nextPageAnchor;

    public Integer newMessageCount;

    public List<MomentDTO> getMoments() {
        return moments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getNewMessageCount() {
        return newMessageCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
