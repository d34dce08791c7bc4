/*
 * Response for one anchor-paged list of PropInvitedUserDTO records plus a total page count. Its
 * getMembers and setMembers accessors read and write the users field.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPropInvitedUserCommandResponse {

	public Integer pageCount;
	
	/**
	 * This is a Long, like the other anchor-paged responses here, whereas offset-paged responses
	 * use an Integer nextPageOffset.
	 */
	public Long nextPageAnchor;

	@ItemType(PropInvitedUserDTO.class)
	public List<PropInvitedUserDTO> users;

	public ListPropInvitedUserCommandResponse() {
	}

	public List<PropInvitedUserDTO> getMembers() {
		return users;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Integer getPageCount() {
		return pageCount;
	}

	public void setMembers(List<PropInvitedUserDTO> users) {
		this.users = users;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setPageCount(Integer pageCount) {
		this.pageCount = pageCount;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Sets only the anchor and the users; pageCount stays null until setPageCount is called.
	 */
	public ListPropInvitedUserCommandResponse(Long nextPageAnchor, List<PropInvitedUserDTO> users) {
		super();
		this.nextPageAnchor = nextPageAnchor;
		this.users = users;
	}
}
