/*
 * Wraps one RelocationRequestDTO as the payload of a RestResponseBase subclass, reachable through
 * the public field or the accessors.
 */
package com.taltevo.rest.relocation;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: RelocationRequestDTO</li>
 * </ul>
 */
public class GetRelocationRequestDetailRestResponse extends RestResponseBase {

	public RelocationRequestDTO response;

	public RelocationRequestDTO getResponse() {
		return response;
	}

	public void setResponse(RelocationRequestDTO response) {
		this.response = response;
	}
	
}
