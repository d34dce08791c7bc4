/*
 * Carries the keyword and paging inputs for listing layouts. No field is annotated, so any of them
 * may be null, and the class relies on Java's implicit no-argument constructor.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.util.StringHelper;

public class ListLaunchPadLayoutAdminCommand {
	public String keyword;
	public Long pageOffset;
	public Integer pageSize;

	public String getKeyword() {
		return keyword;
	}

	public Long getPageOffset() {
		return pageOffset;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPageOffset(Long pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
