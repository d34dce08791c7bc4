/*
 * One page of approval value records. dtos holds the records, and nextPageAnchor is a separate
 * nullable Long returned with them.
 */
package com.taltevo.rest.community_approve;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListCommunityApproveValResponse {
    @ItemType(CommunityApproveValDTO.class)
	public List<CommunityApproveValDTO> dtos;
	public Long nextPageAnchor;

	public List<CommunityApproveValDTO> getDtos() {
		return dtos;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public void setDtos(List<CommunityApproveValDTO> dtos) {
		this.dtos = dtos;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
}
