/*
 * Holds one page of admin space search results as OfficeSpaceDTO items, plus the anchor for
 * requesting the next page. The ItemType annotation records that element class, since the List's
 * generic type is erased at runtime.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.officecubicle.OfficeSpaceDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchSpacesAdminResponse {

	/**
	 * 下一页锚点
	 */
	public Long nextPageAnchor;

	/**
	 * 工位列表，详情参考{@link com.taltevo.rest.officecubicle.OfficeSpaceDTO}
	 */
	@ItemType(OfficeSpaceDTO.class)
	public List<OfficeSpaceDTO> spaces;

	public SearchSpacesAdminResponse() {
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<OfficeSpaceDTO> getSpaces() {
		return spaces;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setSpaces(List<OfficeSpaceDTO> spaces) {
		this.spaces = spaces;
	}

	/**
	 * Delegates to StringHelper.toJsonString with the whole object.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
