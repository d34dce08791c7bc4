/*
 * Response for one offset-paged list of PropOwnerDTO owners and the offset for the next page;
 * toString emits JSON via StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageOffset: 下一页的页码</li>
 * <li>members: 成员列表</li>
 * </ul>
 */
public class ListPropOwnerCommandResponse {

	public Integer nextPageOffset;

	@ItemType(PropOwnerDTO.class)
	public List<PropOwnerDTO> members;

	public ListPropOwnerCommandResponse() {
	}

	public List<PropOwnerDTO> getMembers() {
		return members;
	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public void setMembers(List<PropOwnerDTO> members) {
		this.members = members;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Stores both arguments as given, so a handler can build the reply in one expression instead
	 * of an empty instance plus two setter calls.
	 */
	public ListPropOwnerCommandResponse(Integer nextPageOffset,
			List<PropOwnerDTO> members) {
		super();
		this.nextPageOffset = nextPageOffset;
		this.members = members;
	}

}
