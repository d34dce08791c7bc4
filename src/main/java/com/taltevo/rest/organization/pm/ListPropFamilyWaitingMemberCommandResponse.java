/*
 * Response for one offset-paged list of FamilyDTO records from the family package, paired with the
 * next offset. It can be built empty and filled via setters, or built whole with the two-argument
 * constructor.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageOffset: 下一页的页码</li>
 * <li>members: 成员列表</li>
 * </ul>
 */
public class ListPropFamilyWaitingMemberCommandResponse {

	public Integer nextPageOffset;

	@ItemType(FamilyDTO.class)
	public List<FamilyDTO> members;

	public ListPropFamilyWaitingMemberCommandResponse() {
	}

	public List<FamilyDTO> getMembers() {
		return members;
	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public void setMembers(List<FamilyDTO> members) {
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
	 * Stores both arguments as given, so a null list stays null.
	 */
	public ListPropFamilyWaitingMemberCommandResponse(Integer nextPageOffset,
			List<FamilyDTO> members) {
		super();
		this.nextPageOffset = nextPageOffset;
		this.members = members;
	}

}
