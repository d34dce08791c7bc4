/*
 * Response for one offset-paged list of PropAddressMappingDTO entries. It can be filled field by
 * field through setters or in one step with the two-argument constructor, and toString emits JSON
 * via StringHelper.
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
public class ListPropAddressMappingCommandResponse {

	public Integer nextPageOffset;

	@ItemType(PropAddressMappingDTO.class)
	public List<PropAddressMappingDTO> members;

	/**
	 * Leaves both fields null; the two-argument constructor further down sets both at once.
	 */
	public ListPropAddressMappingCommandResponse() {
	}

	public List<PropAddressMappingDTO> getMembers() {
		return members;
	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public void setMembers(List<PropAddressMappingDTO> members) {
		this.members = members;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public ListPropAddressMappingCommandResponse(Integer nextPageOffset,
			List<PropAddressMappingDTO> members) {
		super();
		this.nextPageOffset = nextPageOffset;
		this.members = members;
	}

}
