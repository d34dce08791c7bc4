/*
 * Wraps one launch pad layout in the common response base. response is public, is read and written
 * by the getter and setter, and remains null until assigned.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;

/**
 * <ul>
 * <li>response: 版本布局 {@link com.taltevo.rest.launchpad.LaunchPadLayoutDTO}</li>
 * </ul>
 */
public class LaunchpadGetLaunchPadLayoutRestResponse  extends RestResponseBase {
	
    public LaunchPadLayoutDTO response;

    public LaunchpadGetLaunchPadLayoutRestResponse (){}

	public LaunchPadLayoutDTO getResponse() {
		return response;
	}

	public void setResponse(LaunchPadLayoutDTO response) {
		this.response = response;
	}


}
