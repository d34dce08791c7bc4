/*
 * Returns one page of matching TagDTO records and the anchor for fetching the following page.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchTagResponse {

	@ItemType(TagDTO.class)
	public List<TagDTO> tags;

	/**
	 * Long anchor rather than an offset; it stays null unless a setter is called.
	 */
	public Long nextPageAnchor;

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<TagDTO> getTags() {
		return tags;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTags(List<TagDTO> tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
