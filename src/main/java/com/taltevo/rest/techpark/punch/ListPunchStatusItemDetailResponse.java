/*
 * Holds the list that the item-detail query fills. The setter stores the reference as given and
 * the getter returns that same reference, so later changes to the list show through this response.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The days behind one punch-status line.
 */
public class ListPunchStatusItemDetailResponse {
    private List<PunchStatusItemDetailDTO> details;

    public List<PunchStatusItemDetailDTO> getDetails() {
        return details;
    }

    public void setDetails(List<PunchStatusItemDetailDTO> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
