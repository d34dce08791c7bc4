/*
 * Holds one page of TagDTO results for a hot tag listing, with an offset for asking for the next
 * page.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAllHotTagResponse {

	/**
	 * Records TagDTO as the element type, which the list's generic type does not carry at runtime.
	 */
	@ItemType(TagDTO.class)
	public List<TagDTO> tags;

	/**
	 * An Integer offset, unlike the Long anchor used by SearchTagResponse.
	 */
	public Integer nextPageOffset;

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public List<TagDTO> getTags() {
		return tags;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setTags(List<TagDTO> tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
