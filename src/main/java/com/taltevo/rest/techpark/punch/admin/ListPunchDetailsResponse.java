/*
 * Carries one page of per-day punch detail records with the offset for the next page and a total
 * count; all three are boxed, so null marks a value that was never set.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * <ul>
 * <li>nextPageOffset: 下一页偏移</li>
 * <li>punchDayDetails: 员工打卡汇总列表 {@link com.taltevo.rest.techpark.punch.admin.PunchDayDetailDTO}</li>
 * <li>totalCount: 总数</li>
 * </ul>
 */
public class ListPunchDetailsResponse {
	public Integer nextPageOffset;
    /**
     * Names the same class as the list's type parameter; keep the two in step.
     */
    @ItemType(PunchDayDetailDTO.class)
	public List<PunchDayDetailDTO> punchDayDetails;
	public Integer totalCount;

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public List<PunchDayDetailDTO> getPunchDayDetails() {
		return punchDayDetails;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setPunchDayDetails(List<PunchDayDetailDTO> punchDayDetails) {
		this.punchDayDetails = punchDayDetails;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
