/*
 * Extends RestResponseBase with one public response field carrying a CommunityMapShopDetailDTO,
 * reachable directly or through its accessors.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

public class GetCommunityMapShopDetailByIdRestResponse extends RestResponseBase {

	public CommunityMapShopDetailDTO response;

	public CommunityMapShopDetailDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityMapShopDetailDTO response) {
		this.response = response;
	}
}
