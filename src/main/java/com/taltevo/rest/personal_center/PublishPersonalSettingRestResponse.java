/*
 * Wraps a CreatePersonalCenterSettingsResponse as the payload of the publish reply, on top of the
 * shared RestResponseBase fields.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class PublishPersonalSettingRestResponse extends RestResponseBase {
	public CreatePersonalCenterSettingsResponse response;

	public PublishPersonalSettingRestResponse() {

	}

	public CreatePersonalCenterSettingsResponse getResponse() {
		return response;
	}

	public void setResponse(CreatePersonalCenterSettingsResponse response) {
		this.response = response;
	}
}
