/*
 * Wraps a GetArchivesFormResponse as the payload of a RestResponseBase subclass. The payload is
 * public, starts null and is stored unchanged.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.archives.GetArchivesFormResponse}</li>
 * </ul>
 */
public class GetArchivesFormRestResponse extends RestResponseBase {
	
	public GetArchivesFormResponse response;

	public GetArchivesFormResponse getResponse() {
		return response;
	}

	public void setResponse(GetArchivesFormResponse response) {
		this.response = response;
	}
}
