/*
 * Holds one page of shop search results as a list of CommunityMapShopDetailDTO, with a
 * nextPageAnchor for continuing the search. The list's ItemType annotation repeats its element
 * class next to the generic type.
 */
package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchCommunityMapShopsResponse {

	public Long nextPageAnchor;

	@ItemType(CommunityMapShopDetailDTO.class)
	public List<CommunityMapShopDetailDTO> shops;

	public SearchCommunityMapShopsResponse() {}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<CommunityMapShopDetailDTO> getShops() {
		return shops;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setShops(List<CommunityMapShopDetailDTO> shops) {
		this.shops = shops;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
