/*
 * Wraps one RelocationInfoDTO, which holds contact and organization details, as the payload of a
 * RestResponseBase subclass.
 */
package com.taltevo.rest.relocation;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: RelocationInfoDTO</li>
 * </ul>
 */
public class GetRelocationUserInfoRestResponse extends RestResponseBase {

	public RelocationInfoDTO response;

	public RelocationInfoDTO getResponse() {
		return response;
	}

	public void setResponse(RelocationInfoDTO response) {
		this.response = response;
	}
	
}
