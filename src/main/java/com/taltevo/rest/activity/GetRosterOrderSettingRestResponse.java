/*
 * Adds a RosterOrderSettingDTO payload to RestResponseBase; it starts out null until assigned.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetRosterOrderSettingRestResponse extends RestResponseBase {

	public RosterOrderSettingDTO response;

	public RosterOrderSettingDTO getResponse() {
		return response;
	}

	public void setResponse(RosterOrderSettingDTO response) {
		this.response = response;
	}
}
