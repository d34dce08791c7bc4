/*
 * Extends RestResponseBase with a single response field holding a CommunityMapBuildingDetailDTO,
 * reachable directly or through its getter and setter.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

public class GetCommunityMapBuildingDetailByIdRestResponse extends RestResponseBase {

	public CommunityMapBuildingDetailDTO response;

	public CommunityMapBuildingDetailDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityMapBuildingDetailDTO response) {
		this.response = response;
	}
}
