/*
 * Returns a page of PunchMemberDTO entries with a total member count and the offset for the next
 * page, in private fields with plain accessors.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A page of the members of a department, and how many there are in all.
 */
public class ListPunchMembersResponse {
    /**
     * A Long total kept apart from the page list, so its value need not equal the list's size.
     */
    private Long memberCount;
    private List<PunchMemberDTO> punchMemberDTOS;
    private Integer nextPageOffset;

    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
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
