/*
 * Carries a paged query for pending approvals in one group. groupId must not be null, while
 * pageAnchor and pageSize are optional boxed values. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListGroupWaitingApprovalsCommand {
	@NotNull
	public Long groupId;
	public Long pageAnchor;
	public Integer pageSize;

	public Long getGroupId() {
		return groupId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
