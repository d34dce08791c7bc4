/*
 * Returns the statistics line that was queried alongside a page of PunchMemberDTO entries and the
 * offset for the next page, in private fields with plain accessors; list references are stored as
 * given.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A page of members under one exception-request line.
 */
public class ListPunchExceptionRequestMembersResponse {
    private PunchExceptionRequestStatisticsItemDTO currentItem;
    private List<PunchMemberDTO> punchMemberDTOS;
    /**
     * An Integer, so it may be null; how the end of the data is signalled is not set by this
     * class.
     */
    private Integer nextPageOffset;

    public PunchExceptionRequestStatisticsItemDTO getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(PunchExceptionRequestStatisticsItemDTO currentItem) {
        this.currentItem = currentItem;
    }

    public List<PunchMemberDTO> getPunchMemberDTOS() {
        return punchMemberDTOS;
    }

    public void setPunchMemberDTOS(List<PunchMemberDTO> punchMemberDTOS) {
        this.punchMemberDTOS = punchMemberDTOS;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
