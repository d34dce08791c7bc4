/*
 * Response for one anchor-paged list of PropAddressMappingDTO entries, returning an anchor instead
 * of an offset for the next request.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 下一页的页码</li>
 * <li>members: 成员列表</li>
 * </ul>
 */
public class ListPropApartmentCommandResponse {

	public Long nextPageAnchor;

	@ItemType(PropAddressMappingDTO.class)
	public List<PropAddressMappingDTO> mappings;

	public ListPropApartmentCommandResponse() {
	}

	/**
	 * getMembers and setMembers read and write the mappings field, so the bean property name
	 * members differs from the public field name mappings.
	 */
	public List<PropAddressMappingDTO> getMembers() {
		return mappings;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public void setMembers(List<PropAddressMappingDTO> mappings) {
		this.mappings = mappings;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Sets the anchor and the list in one call.
	 */
	public ListPropApartmentCommandResponse(Long nextPageAnchor,
			List<PropAddressMappingDTO> mappings) {
		super();
		this.nextPageAnchor = nextPageAnchor;
		this.mappings = mappings;
	}

}
