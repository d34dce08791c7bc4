/*
 * Wraps one RelocationConfigDTO as a RestResponseBase payload. Its shape matches the set-config
 * response class field for field.
 */
package com.taltevo.rest.relocation;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: RelocationConfigDTO</li>
 * </ul>
 */
public class AdminGetRelocationConfigRestResponse extends RestResponseBase {

	public RelocationConfigDTO response;

	public RelocationConfigDTO getResponse() {
		return response;
	}

	public void setResponse(RelocationConfigDTO response) {
		this.response = response;
	}
	
}
