/*
 * Wraps a single BannerDTO as the response payload on top of RestResponseBase.
 */
package com.taltevo.rest.banner;

import com.taltevo.rest.RestResponseBase;

public class GetBannerByIdCommandRestResponse extends RestResponseBase {	
	public BannerDTO response;

	public BannerDTO getResponse() {
		return response;
	}

	public void setResponse(BannerDTO response) {
		this.response = response;
	}

}
