/*
 * Wraps one RelocationConfigDTO as a RestResponseBase payload, with the same single-field shape as
 * the get-config response.
 */
package com.taltevo.rest.relocation;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: RelocationConfigDTO</li>
 * </ul>
 */
public class AdminSetRelocationConfigRestResponse extends RestResponseBase {

	public RelocationConfigDTO response;

	public RelocationConfigDTO getResponse() {
		return response;
	}

	public void setResponse(RelocationConfigDTO response) {
		this.response = response;
	}
	
}
