/*
 * Returns a LaunchPadConfigDTO inside the RestResponseBase envelope, held in the response field as
 * the call's payload.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpadbase.LaunchPadConfigDTO;

public class UpdateLaunchPadConfigRestResponse extends RestResponseBase{
	public LaunchPadConfigDTO response;

	public LaunchPadConfigDTO getResponse() {
		return response;
	}

	public void setResponse(LaunchPadConfigDTO response) {
		this.response = response;
	}
	
}
