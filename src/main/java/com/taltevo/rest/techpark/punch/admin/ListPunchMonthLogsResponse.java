/*
 * Returns one page of per-user month punch summaries plus a Long anchor for fetching the next
 * page, and prints itself as JSON.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 分页锚点</li>
 * <li>userLogs: 用户打卡汇总列表 {@link com.taltevo.rest.techpark.punch.admin.UserMonthLogsDTO}</li>
 * </ul>
 */
public class ListPunchMonthLogsResponse {
	public Long nextPageAnchor;
    /**
     * Names the same class as the list's type parameter; keep both in step when the element type
     * changes.
     */
    @ItemType(UserMonthLogsDTO.class)
    public List<UserMonthLogsDTO> userLogs;
	
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	
	public List<UserMonthLogsDTO> getUserLogs() {
		return userLogs;
	}
	
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	
	public void setUserLogs(List<UserMonthLogsDTO> userLogs) {
		this.userLogs = userLogs;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
	
}
