/*
 * Wraps a GetHotlineListResponse in the shared RestResponseBase envelope, using the same payload
 * type as GetHotlineListRestResponse.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetHotlineListAdminRestResponse extends RestResponseBase{

	public GetHotlineListResponse response;

	public GetHotlineListResponse getResponse() {
		return response;
	}

	public void setResponse(GetHotlineListResponse response) {
		this.response = response;
	}
}
