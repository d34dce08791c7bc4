/*
 * Extends RestResponseBase with one public response field carrying the updated shop as a
 * CommunityMapShopDetailDTO, reachable directly or through its accessors.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

public class UpdateCommunityMapShopRestResponse extends RestResponseBase {

	public CommunityMapShopDetailDTO response;

	public CommunityMapShopDetailDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityMapShopDetailDTO response) {
		this.response = response;
	}
}
