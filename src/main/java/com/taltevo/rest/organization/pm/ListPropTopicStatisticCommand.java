/*
 * Request for topic statistics in a community and a category over a time range given as text.
 * Unlike the listing commands in this package, it carries no paging fields.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

/**
 * 
 * <ul>
 * <li>categoryId: 帖子类型Id</li>
 * <li>communityId: 小区Id</li>
 * <li>endStrTime: 结束时间</li>
 * <li>startStrTime: 开始时间</li>
 * </ul>
 */
public class ListPropTopicStatisticCommand {

	public Long categoryId;
	
	public Long communityId;
	
	/**
	 * endStrTime and startStrTime are raw strings that are neither parsed nor ordered here, so
	 * this class does not catch a start that falls after the end.
	 */
	public String endStrTime;
	
	public String startStrTime;
	
	public ListPropTopicStatisticCommand() {
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getEndStrTime() {
		return endStrTime;
	}

	public String getStartStrTime() {
		return startStrTime;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setEndStrTime(String endStrTime) {
		this.endStrTime = endStrTime;
	}

	public void setStartStrTime(String startStrTime) {
		this.startStrTime = startStrTime;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
