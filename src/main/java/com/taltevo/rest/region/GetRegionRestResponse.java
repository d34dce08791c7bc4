/*
 * Wraps a single RegionDTO as the payload of a RestResponseBase subclass, readable through the
 * public field or the accessors.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: RegionDTO</li>
 * </ul>
 */
public class GetRegionRestResponse extends RestResponseBase {

	public RegionDTO response;

	public RegionDTO getResponse() {
		return response;
	}

	public void setResponse(RegionDTO response) {
		this.response = response;
	}
	
}
