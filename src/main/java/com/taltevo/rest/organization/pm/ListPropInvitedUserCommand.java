/*
 * Request for one offset-paged listing of invited users in a community, also carrying a
 * contactToken string; toString emits JSON through StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

/**
 *<ul>
 *<li>communityId: 小区Id</li>
 *<li>pageOffset: 当前页的索引</li>
 *<li>pageSize: 每页记录条数</li>
 *</ul>
 */
public class ListPropInvitedUserCommand {

	public Long communityId;

	/**
	 * contactToken has no entry in the class comment above and no constraint; it stays null unless
	 * set.
	 */
	public String contactToken;

	public Long pageOffset;

	public Long pageSize;

	public ListPropInvitedUserCommand() {
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getContactToken() {
		return contactToken;
	}

	public Long getPageOffset() {
		return pageOffset;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setContactToken(String contactToken) {
		this.contactToken = contactToken;
	}

	public void setPageOffset(Long pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
