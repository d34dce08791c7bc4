/*
 * Response for one anchor-paged list of PropertyMemberDTO members with a total page count. It is
 * built either empty with setters or in one step with the two-argument constructor, and toString
 * emits JSON via StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>pageCount: 总页数</li>
 * <li>nextPageAnchor: 下一页的页码</li>
 * <li>members: 成员列表</li>
 * </ul>
 */
public class ListPropMemberCommandResponse {

	public Integer pageCount;
	
	public Long nextPageAnchor;

	@ItemType(PropertyMemberDTO.class)
	public List<PropertyMemberDTO> members;

	public ListPropMemberCommandResponse() {
	}

	public List<PropertyMemberDTO> getMembers() {
		return members;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Integer getPageCount() {
		return pageCount;
	}

	public void setMembers(List<PropertyMemberDTO> members) {
		this.members = members;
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
	 * Only the anchor and the member list are set here. pageCount stays null until setPageCount is
	 * called, so a caller that wants the total must make both calls.
	 */
	public ListPropMemberCommandResponse(Long nextPageAnchor,
			List<PropertyMemberDTO> members) {
		super();
		this.nextPageAnchor = nextPageAnchor;
		this.members = members;
	}
}
