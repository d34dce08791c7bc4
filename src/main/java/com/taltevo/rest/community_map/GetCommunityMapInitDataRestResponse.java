/*
 * Extends RestResponseBase with one public response field carrying a CommunityMapInitDataDTO,
 * readable and writable directly or through its accessors.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

public class GetCommunityMapInitDataRestResponse extends RestResponseBase {
	public CommunityMapInitDataDTO response;

	public CommunityMapInitDataDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityMapInitDataDTO response) {
		this.response = response;
	}
}
