/*
 * Request for one offset-paged listing of topics in a forum, with a status byte alongside;
 * toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>forumId: 论坛id</li>
 * <li>pageOffset: 当前页</li>
 * <li>pageSize: 每页最大显示数</li>
 * <li>status: 状态</li>
 * </ul>
 */
public class ListPmTopicStaticCommand {

	public Long forumId;

	/**
	 * pageOffset and pageSize are Long here, while other commands in this package use Integer, so
	 * callers must pass values of the matching boxed type.
	 */
	public Long pageOffset;

	public Long pageSize;

	public Byte status;

	public ListPmTopicStaticCommand() {
	}

	public Long getForumId() {
		return forumId;
	}

	public Long getPageOffset() {
		return pageOffset;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public Byte getStatus() {
		return status;
	}

	public void setForumId(Long forumId) {
		this.forumId = forumId;
	}

	public void setPageOffset(Long pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
