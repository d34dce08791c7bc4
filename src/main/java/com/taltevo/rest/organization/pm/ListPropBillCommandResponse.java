/*
 * Response for one offset-paged list of PropBillDTO bills, with a total page count beside the next
 * offset.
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
public class ListPropBillCommandResponse {

	/**
	 * The two-argument constructor does not set pageCount, so it stays null unless setPageCount is
	 * called.
	 */
	public Integer pageCount;
	
	public Integer nextPageOffset;

	@ItemType(PropBillDTO.class)
	public List<PropBillDTO> members;

	public ListPropBillCommandResponse() {
	}

	public List<PropBillDTO> getMembers() {
		return members;
	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public Integer getPageCount() {
		return pageCount;
	}

	public void setMembers(List<PropBillDTO> members) {
		this.members = members;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setPageCount(Integer pageCount) {
		this.pageCount = pageCount;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Builds a response in one step. For example, new ListPropBillCommandResponse(2, bills) gives
	 * a page whose follow-up offset is 2.
	 */
	public ListPropBillCommandResponse(Integer nextPageOffset, List<PropBillDTO> members) {
		super();
		this.nextPageOffset = nextPageOffset;
		this.members = members;
	}
}
