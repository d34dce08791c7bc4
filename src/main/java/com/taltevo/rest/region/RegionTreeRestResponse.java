/*
 * Wraps a RegionTreeResponse as the payload of a RestResponseBase subclass, exposed both as a
 * public field and through the accessors.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: RegionTreeResponse</li>
 * </ul>
 */
public class RegionTreeRestResponse extends RestResponseBase {

	public RegionTreeResponse response;

	public RegionTreeResponse getResponse() {
		return response;
	}

	public void setResponse(RegionTreeResponse response) {
		this.response = response;
	}
	
}
