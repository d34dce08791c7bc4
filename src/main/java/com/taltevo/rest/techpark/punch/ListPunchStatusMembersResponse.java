/*
 * Returns one page of members together with the statistics line they fall under. nextPageOffset is
 * an Integer and so may be null, and what null means for paging is decided by the code that fills
 * this response.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A page of members under one punch-status line.
 */
public class ListPunchStatusMembersResponse {
    /**
     * Describes the line this page belongs to and is returned alongside the members.
     */
    private PunchStatusStatisticsItemDTO currentItem;
    /**
     * The setter stores the list reference as given, without copying it.
     */
    private List<PunchMemberDTO> punchMemberDTOS;
    private Integer nextPageOffset;

    public PunchStatusStatisticsItemDTO getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(PunchStatusStatisticsItemDTO currentItem) {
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
