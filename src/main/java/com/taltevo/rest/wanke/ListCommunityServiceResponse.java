/*
 * Holds one page of community service records and the anchor for the page after it, and renders
 * itself through StringHelper.toJsonString.
 */
package com.taltevo.rest.wanke;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunityServiceResponse {
	
	public Long nextPageAnchor;
	
	/**
	 * The annotation repeats the element class, which the list's generic type loses to erasure at
	 * runtime.
	 */
	@ItemType(CommunityServiceDTO.class)
	public List<CommunityServiceDTO> requests;
	
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<CommunityServiceDTO> getRequests() {
		return requests;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setRequests(List<CommunityServiceDTO> requests) {
		this.requests = requests;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
