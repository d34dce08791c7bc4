/*
 * Returns one page of punch rule maps from the parent punch package together with the next-page
 * anchor; toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.techpark.punch.PunchRuleMapDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 分页锚点</li>
 * <li>punchRuleMaps: RuleMap列表 {@link com.taltevo.rest.techpark.punch.PunchRuleMapDTO}</li>
 * </ul>
 */
public class ListPunchRuleMapsResponse {
	public Long nextPageAnchor;
    /**
     * Names the same class as the list's type parameter, so a change to one needs the same change
     * to the other.
     */
    @ItemType(PunchRuleMapDTO.class)
    public List<PunchRuleMapDTO> punchRuleMaps;
	
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	
	public List<PunchRuleMapDTO> getPunchRuleMaps() {
		return punchRuleMaps;
	}
	
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	
	public void setPunchRuleMaps(List<PunchRuleMapDTO> punchRuleMaps) {
		this.punchRuleMaps = punchRuleMaps;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
