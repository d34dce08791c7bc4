/*
 * Returns one page of punch rule groups with the offset for the next page and a total count, and
 * prints itself as JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageOffset: 下一页偏移</li>
 * <li>punchGroups: 规则组列表 {@link com.taltevo.rest.techpark.punch.admin.PunchGroupDTO}</li>
 * <li>totalCount: 总数</li>
 * </ul>
 */
public class ListPunchGroupsResponse {
	public Integer nextPageOffset;
    /**
     * Names the same class as the list's type parameter, so a change to one needs the same change
     * to the other.
     */
    @ItemType(PunchGroupDTO.class)
	public List<PunchGroupDTO> punchGroups;
	public Integer totalCount;

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}
	
	public List<PunchGroupDTO> getPunchGroups() {
		return punchGroups;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setPunchGroups(List<PunchGroupDTO> punchGroups) {
		this.punchGroups = punchGroups;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
