/*
 * Returns one page of punch rule DTOs with a Long anchor for the next page, and prints itself as
 * JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.techpark.punch.PunchRuleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 分页锚点</li>
 * <li>punchRuleDTOs: 规则列表 {@link com.taltevo.rest.techpark.punch.PunchRuleDTO}</li>
 * </ul>
 */
public class ListPunchRulesResponse {
	/**
	 * Boxed, so null can stand for an anchor that was never set.
	 */
	public Long nextPageAnchor;
    /**
     * Names the same class as the list's type parameter; keep both in step.
     */
    @ItemType(PunchRuleDTO.class)
	public List<PunchRuleDTO> punchRuleDTOs;
	
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	
	public List<PunchRuleDTO> getPunchRuleDTOs() {
		return punchRuleDTOs;
	}
	
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	
	public void setPunchRuleDTOs(List<PunchRuleDTO> punchRuleDTOs) {
		this.punchRuleDTOs = punchRuleDTOs;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
